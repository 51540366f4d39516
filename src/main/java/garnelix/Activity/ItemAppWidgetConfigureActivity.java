/*
 * Shown when a note widget is placed, listing saved notes so one can be chosen for the widget. The
 * static helpers store, read and remove the widget-to-note mapping in the private "ItemAppWidget"
 * preferences, with one key per widget id. ItemAppWidget reads this mapping to draw widgets and
 * clean them up. onCreate shows all notes in a two-column grid through ItemWidgetAdapter and
 * closes at once if the launching intent has no widget id.
 */
package garnelix.Activity;

import aj.garnelix.R;

import aj.garnelix.database.NoteDao;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ItemAppWidgetConfigureActivity extends Activity {
    NoteDao database;
   List notes;

    private RecyclerView list;
    private RecyclerView.Adapter adapter;
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    static long getWidgetNoteId(Context context, int appWidgetId){

        // Get note id of note widget.
        SharedPreferences preferences =
                context.getSharedPreferences("ItemAppWidget", Context.MODE_PRIVATE);

        // Example: widget 17 uses the key "appwidget_17", and a missing key gives 0.
        return preferences.getLong("appwidget_" + appWidgetId, 0);
    }

    static void saveWidgetNoteId(
            Context context, int appWidgetId, long noteId) {

        SharedPreferences.Editor editor =
                context.getSharedPreferences("ItemAppWidget", Context.MODE_PRIVATE).edit();
        editor.putLong("appwidget_" + appWidgetId, noteId);
        // commit writes synchronously, so the mapping is stored before the call returns.
        editor.commit();
    }

    static void deleteWidgetNoteId(Context context, int appWidgetId) {

        SharedPreferences.Editor editor =
                context.getSharedPreferences("ItemAppWidget", Context.MODE_PRIVATE).edit();
        // Removes only this widget's key; mappings for other widgets stay.
        editor.remove("appwidget_" + appWidgetId);
        editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Set first so that leaving before a note is picked reports cancellation, and the host
        // then drops the new widget.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.activity_main);


        list = (RecyclerView)findViewById(R.id.listview);
        //--instantiating the arraylist--
         notes = new ArrayList<>();
        database = new NoteDao(getApplicationContext());
        // Replaces the empty list created just above with every stored note.
        notes = database.getAll();

        list.setHasFixedSize(true);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ItemWidgetAdapter(this, notes);
        list.setAdapter(adapter);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If they gave us an intent without the widget id, just bail.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The result is still RESULT_CANCELED here, so the widget is not added.
            finish();
        }
    }
}
