/*
 * Opens the color palette grid in a dialog when clicked, and hands that dialog to a
 * ColorItemClickListener so a cell tap both stores the color and closes it.
 */
package garnelix.Activity;

import android.view.View;
import android.widget.GridView;

class ColorPickerClickListener implements View.OnClickListener {
    final ColorSettingActivity activity;

    ColorPickerClickListener(ColorSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        GridView gridView;
        gridView =(GridView) garnelix.model.ColorPalette.createPalette(activity);
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        dialogBuilder.setView(gridView);
        final android.support.v7.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // Set after create() because the item listener needs the dialog reference.
        gridView.setOnItemClickListener(new ColorItemClickListener(this,dialog));


    }
}
