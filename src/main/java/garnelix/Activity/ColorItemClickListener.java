/*
 * Handles a tap on a palette cell by making that cell's Integer color the background color,
 * repainting the preview and closing the palette dialog.
 */
package garnelix.Activity;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final ColorPickerClickListener pickerListener;
    final android.support.v7.app.AlertDialog dialog;

    ColorItemClickListener(ColorPickerClickListener pickerListener, android.support.v7.app.AlertDialog dialog){
        this.pickerListener=pickerListener;
        this.dialog=dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        pickerListener.activity.colorValue=(Integer) parent.getItemAtPosition(position);
        // withAlpha scales the picked color's alpha by opacityValue, so the preview keeps the
        // opacity set on the seek bar.
        pickerListener.activity.preview.setBackgroundColor(ColorSettingActivity.withAlpha(pickerListener.activity.colorValue,pickerListener.activity.opacityValue));
        dialog.dismiss();

    }
}
