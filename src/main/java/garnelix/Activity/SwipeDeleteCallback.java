/*
 * Handles swipes on the main note list: a swiped note leaves the in-memory list at once and a
 * snackbar offers Undo. DeleteSnackbarCallback deletes it from the store when the snackbar closes;
 * Undo reloads the list from the store instead.
 */
package garnelix.Activity;

import aj.garnelix.R;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    final MainActivity activity;

    SwipeDeleteCallback(MainActivity activity, int dragDirs, int swipeDirs){
        super(dragDirs,swipeDirs);
        this.activity=activity;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Replaces the constructor's directions: no dragging, swiping toward the start or end
        // edge.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }



    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        final int position = viewHolder.getAdapterPosition();
        final garnelix.model.NoteItem item = (garnelix.model.NoteItem) activity.items.get(position);
        // Only the in-memory list changes; the store keeps the note until the snackbar closes.
        activity.items.remove(item);
        final Snackbar snackbar =
                Snackbar.make(activity.rootLayout, "Delete", Snackbar.LENGTH_LONG)
                        .setAction("Undo", new UndoClickListener(this));

        // Keeps the removed note so its row id is at hand on dismissal.
        snackbar.setCallback(new DeleteSnackbarCallback(this,item));


        snackbar.setActionTextColor(Color.parseColor("#F44336"));
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor("#90CAF9"));

        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#0D47A1"));

        snackbar.show();


        // Runs after the removal so the adapter's count already matches.
        activity.adapter.notifyItemRemoved(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only the adapter hears of the move; the positions are kept on the activity.
        activity.fromPosition = viewHolder.getAdapterPosition();
        activity.toPosition = target.getAdapterPosition();
        activity.adapter.notifyItemMoved(activity.fromPosition, activity.toPosition);
        return true;
    }



}
