/*
 * Main list adapter whose rows, once bound, open the edit screen for their note.
 */
package garnelix.Activity;

import aj.garnelix.adapter.ItemViewHolder;

import java.util.List;

class NoteListAdapter extends aj.garnelix.adapter.ItemAdapter {
    final MainActivity activity;

    NoteListAdapter(MainActivity activity, List items){
        super(items);
        this.activity=activity;
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        super.bindHolder(holder,position);
        // Set per bind so the listener carries that row's position.
        holder.listContainer.setOnClickListener(new EditItemClickListener(this,position));
    }
}
