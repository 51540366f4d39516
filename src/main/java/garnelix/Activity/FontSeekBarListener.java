/*
 * Mirrors a seek bar into the font settings activity: every progress change becomes the widget
 * font size and is shown in the size preview text.
 */
package garnelix.Activity;

import android.util.Log;
import android.widget.SeekBar;

class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FontSettingActivity activity;

    FontSeekBarListener(FontSettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar customSeekBar,
                                  int progress, boolean fromUser) {
        // Progress is the size itself, so a bar at 18 gives fontSize 18.
        activity.fontSize=progress;
        activity.sizePreview.setText("Widget Text Size : " + customSeekBar.getProgress());
        Log.i("SeekBarDemo", "Changing seekbar's progress");
    }

    @Override
    public void onStartTrackingTouch(SeekBar customSeekBar) {
        Log.i("SeekBarDemo", "Started tracking seekbar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar customSeekBar) {
        // Shows the progress already stored while dragging.
        activity.sizePreview.setText("Widget Text Size : " + customSeekBar.getProgress());


        Log.i("SeekBarDemo", "Stopped tracking seekbar");
    }
}
