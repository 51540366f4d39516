/*
 * Binds a list of NoteItem objects to RecyclerView rows. onCreateViewHolder inflates
 * R.layout.list_item into an ItemViewHolder. onBindViewHolder writes the note's text and text
 * colour into the holder's TextView and paints the row in the note colour, with its alpha scaled
 * by the note's opacity. The list is raw and each entry is cast to NoteItem, so it must hold only
 * NoteItem objects.
 */
package aj.garnelix.adapter;

import aj.garnelix.R;
import garnelix.model.NoteItem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    private List items;
    Typeface typeface;

    /**
     * Holds only the row view inflated most recently; each createHolder call overwrites it.
     */
    private View inflatedView;

    public ItemAdapter(List items) {
        this.items = items;
    }

    // scales the colour's alpha channel by the given factor
    public static int withAlpha(int originalColor, float alpha) {
        // RGB stays the same and only alpha is scaled and rounded. For example, alpha 255 with
        // factor 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(originalColor) * alpha), Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ItemViewHolder(this, inflatedView);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        // position comes from RecyclerView, bounded by getItemCount, which returns items.size().
        NoteItem item = (NoteItem) items.get(position);
        String itemContent = item.getContent();
        int itemColor = item.getColor();
        float itemOpacity = item.getOpacity();
        int textColor = item.getTextColor();
        holder.contentText.setText(itemContent);
        holder.contentText.setTextColor(textColor);
        // Only the background alpha changes, so text drawn with textColor keeps its own opacity.
        holder.listContainer.setBackgroundColor(withAlpha(itemColor, itemOpacity));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
