/*
 * Looks up a list row's content TextView and container LinearLayout once, when the holder is
 * built, so ItemAdapter.bindHolder can fill them without searching again.
 */
package aj.garnelix.adapter;

import aj.garnelix.R;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    final ItemAdapter adapter;
    public TextView contentText;
    public LinearLayout listContainer;


    public ItemViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        contentText = (TextView) view.findViewById(R.id.item_content);
        listContainer = (LinearLayout) view.findViewById(R.id.list);
        // Every holder built resets the adapter's shared typeface field to Typeface.DEFAULT.
        this.adapter.typeface = Typeface.DEFAULT;
    }
}
