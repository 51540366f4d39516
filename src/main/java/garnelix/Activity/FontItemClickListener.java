/*
 * Handles a palette cell tap for the font settings by making the cell's Integer color the font
 * color, applying it to the sample text and closing the dialog.
 */
package garnelix.Activity;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final FontPickerClickListener pickerListener;
    final android.support.v7.app.AlertDialog dialog;

    FontItemClickListener(FontPickerClickListener pickerListener, android.support.v7.app.AlertDialog dialog){
        this.pickerListener=pickerListener;
        this.dialog=dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        pickerListener.activity.fontColor=(Integer) parent.getItemAtPosition(position);
        // Applied as is, with no opacity scaling.
        pickerListener.activity.colorText.setTextColor(pickerListener.activity.fontColor);
        dialog.dismiss();

    }
}
