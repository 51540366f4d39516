/*
 * Opens the shared color palette grid in a dialog and routes a cell tap to a
 * FontItemClickListener, which sets the font color and closes that dialog.
 */
package garnelix.Activity;

import android.view.View;
import android.widget.GridView;

class FontPickerClickListener implements View.OnClickListener {
    final FontSettingActivity activity;

    FontPickerClickListener(FontSettingActivity activity){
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
        gridView.setOnItemClickListener(new FontItemClickListener(this,dialog));


    }
}
