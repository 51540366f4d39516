/*
 * Draws each palette colour as a swatch of ColorPalette.swatchSize pixels square. getView reuses
 * ArrayAdapter's stock TextView row, clears its text and fills its background with the colour at
 * the same position in colors.
 */
package garnelix.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class PaletteAdapter extends ArrayAdapter {
    final ArrayList colors;

    PaletteAdapter(Context context, int i, List list, ArrayList colors) {
        super(context, i, list);
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With the simple_list_item_1 layout, super.getView returns a TextView showing the
        // Integer's string form, which setText("") then blanks.
        TextView item = (TextView)super.getView(position, convertView, parent);
        item.setBackgroundColor((Integer)this.colors.get(position));
        item.setText("");
        // New params are set first so the cast below always finds GridView.LayoutParams. Width and
        // height then replace MATCH_PARENT with the swatch size.
        item.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.MATCH_PARENT));
        GridView.LayoutParams params = (GridView.LayoutParams)item.getLayoutParams();
        params.width = ColorPalette.swatchSize;
        params.height = ColorPalette.swatchSize;

        item.setLayoutParams(params);
        item.requestLayout();
        return item;
    }
}
