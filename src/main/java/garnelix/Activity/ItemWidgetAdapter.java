/*
 * Note adapter for the widget setup screen; each bound row gets a click listener that saves that
 * row's note as the widget's choice.
 */
package garnelix.Activity;

import aj.garnelix.adapter.ItemViewHolder;

import java.util.List;

class ItemWidgetAdapter extends aj.garnelix.adapter.ItemAdapter {
    final ItemAppWidgetConfigureActivity activity;

    ItemWidgetAdapter(ItemAppWidgetConfigureActivity activity, List items){
        super(items);
        this.activity=activity;
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        super.bindHolder(holder,position);
        // A new listener per bind carries the row's current position.
        holder.listContainer.setOnClickListener(new ItemWidgetSaveClickListener
                (this,position));
    }
}
