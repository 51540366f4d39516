package garnelix.Activity;

import aj.garnelix.R;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.en;
import android.view.View;
import android.widget.TextView;

class SwipeDeleteCallback extends android.support.v7.widget.a.m {
    final MainActivity activity;

    SwipeDeleteCallback(MainActivity activity, int dragDirs, int swipeDirs){
        super(dragDirs,swipeDirs);
        this.activity=activity;
    }

    @Override
    public int a(RecyclerView recyclerView, en viewHolder) {
        return b(0, 48);
    }



    @Override
    public void a(en viewHolder, int direction) {
        // The holder's position indexes activity.items. It is read before the removal shifts later
        // entries.
        final int position = viewHolder.e();
        final garnelix.model.NoteItem item = (garnelix.model.NoteItem) activity.items.get(position);
        // Only the list changes here. The store row is deleted later by DeleteSnackbarCallback,
        // which leaves undo a row to reload.
        activity.items.remove(item);
        final Snackbar snackbar =
                Snackbar.a(activity.rootLayout, "Delete", 0)
                        .a("Undo", new UndoClickListener(this));

        // The callback keeps the removed note so its row id is still known after the list drops
        // it.
        snackbar.a(new DeleteSnackbarCallback(this,item));


        snackbar.a(Color.parseColor("#F44336"));
        View view = snackbar.a();
        view.setBackgroundColor(Color.parseColor("#90CAF9"));

        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#0D47A1"));

        snackbar.b();


        activity.adapter.c(position);
        activity.adapter.c();
    }

    @Override
    public boolean a(RecyclerView recyclerView, en viewHolder, en target) {
        activity.fromPosition = viewHolder.e();
        activity.toPosition = target.e();
        activity.adapter.a(activity.fromPosition, activity.toPosition);
        return true;
    }



}
