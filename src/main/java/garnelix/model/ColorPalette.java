/*
 * Builds a grid of colour swatches. buildColors makes an ordered list of colours, and
 * createPalette puts it in an auto-fit GridView through PaletteAdapter, which paints each cell.
 * swatchSize is shared with PaletteAdapter so grid columns and cells have the same pixel width.
 */
package garnelix.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

public class ColorPalette {
    static int swatchSize = 46;

    public static int hsvToColor(float h, float s, float v) {
        // Alpha is fixed at 255, so every generated colour is opaque.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    public static View createPalette(Context context) {
        GridView gv = new GridView(context);
        gv.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.MATCH_PARENT));
        gv.setNumColumns(GridView.AUTO_FIT);
        // Sizes are in pixels. STRETCH_COLUMN_WIDTH then spreads leftover width across the
        // auto-fit columns.
        gv.setColumnWidth(swatchSize);
        gv.setHorizontalSpacing(0);
        gv.setVerticalSpacing(0);
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gv.setBackgroundColor(Color.TRANSPARENT);
        gv.setPadding(5, 5, 5, 5);
        gv.setGravity(Gravity.CENTER);
        ArrayList colorsArrayList = buildColors();
        // The same list is both the adapter's data and its colour source, so grid cell i shows
        // colour i.
        ArrayAdapter colorAdapter = new PaletteAdapter(context, android.R.layout.simple_list_item_1, colorsArrayList, colorsArrayList);
        gv.setAdapter(colorAdapter);
        return gv;
    }

    /**
     * Returns 125 colours: 19 full hues, 57 tints, 38 shades and 11 greys, in that order. Hue 360
     * equals hue 0, so each hue loop yields red twice.
     */
    public static ArrayList buildColors() {
        ArrayList colors = new ArrayList<>();

        // Hues 0, 20, ..., 360 give 19 steps in each hue loop.
        for (int i = 0; i <= 360; i += 20) {
            int color = hsvToColor(i, 1, 1);
            colors.add(color);
        }

        for (int i = 0; i <= 360; i += 20) {
            int color = hsvToColor(i, 0.25f, 1);
            colors.add(color);

            color = hsvToColor(i, 0.5f, 1);
            colors.add(color);

            color = hsvToColor(i, 0.75f, 1);
            colors.add(color);
        }

        for (int i = 0; i <= 360; i += 20) {
            int color = hsvToColor(i, 1, 0.5f);
            colors.add(color);

            color = hsvToColor(i, 1, 0.75f);
            colors.add(color);
        }

        // Counted in tenths so that the last step, white, is not lost to float rounding.
        for (int i = 0; i <= 10; i++) {
            // With saturation 0 the hue is ignored, so values 0, 0.1, ..., 1.0 run from black to
            // white.
            int color = hsvToColor(0, 0, i / 10f);
            colors.add(color);
        }

        return colors;
    }
}
