/*
 * Shows stored notes in a two-column staggered grid, loaded from a NoteDao store. The items list
 * is shared: NoteListAdapter draws rows from it, SwipeDeleteCallback removes from it on swipe, and
 * onResume refills it from the store, which also restores a note whose delete was undone.
 * setupViews must run before setupAdapter, which needs the list and recycler view.
 */
package garnelix.Activity;

import aj.garnelix.R;
import aj.garnelix.SharedPreferences.SettingsActivity;
import aj.garnelix.database.NoteDao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity{

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by a NoteListAdapter in setupAdapter; other classes notify through this field.
     */
    RecyclerView.Adapter adapter;
    List items;

    garnelix.model.NoteItem item;

    NoteDao store;

    CoordinatorLayout rootLayout;
    /**
     * Written by SwipeDeleteCallback.onMove with the positions of a move.
     */
    Integer fromPosition;
    Integer toPosition;

    // Scales the color's alpha by the given factor (0.0: transparent, 1.0: unchanged)
    public static int withAlpha(int originalColor, float alpha) {
        // Color.BLACK has alpha 255; a factor of 0.3 gives 76.5, rounded to 77, with red, green
        // and blue kept.
        return Color.argb(Math.round(Color.alpha(originalColor) * alpha), Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor));
    }

    private void setupViews() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rootLayout = (CoordinatorLayout) findViewById(R.id.mainview);
        rootLayout.setBackgroundColor(withAlpha(Color.BLACK, 0.3f));
        items= new ArrayList();

        store = new NoteDao(getApplicationContext());
        // Replaces the empty list made just above with the store's notes.
        items = store.getAll();

        adapter= new aj.garnelix.adapter.ItemAdapter(items);
        recyclerView = (RecyclerView) findViewById(R.id.listview);
        item = new garnelix.model.NoteItem();
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // The recycler view gets the two-column vertical staggered grid.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    private void setupAdapter() {
        adapter= new NoteListAdapter(this, items);
        recyclerView.setAdapter(adapter);


        // The UP and DOWN drag with no swipe given here is overridden by
        // SwipeDeleteCallback.getMovementFlags.
        SwipeDeleteCallback swipeToDeleteCallback = new SwipeDeleteCallback(MainActivity.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        setupViews();
        setupAdapter();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent i = new Intent(this, SettingsActivity.class);
            startActivity(i);
            result = true;
        }
        else {
            if (id == R.id.newreminder) {
                startActivity(new Intent("example.myandroidtutorial.ADD_ITEM"));
            }
            // After starting the add screen, the newreminder case still takes its return value
            // from the superclass.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        // Clearing and refilling keeps the list object given to the adapter, so
        // notifyDataSetChanged shows the store's current notes.
        items.clear();
        items.addAll(store.getAll());
        adapter.notifyDataSetChanged();
        super.onResume();

    }

}
