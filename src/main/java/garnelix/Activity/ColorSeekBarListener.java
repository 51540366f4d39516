/*
 * Keeps the color settings activity's opacity in step with a seek bar: each change stores the raw
 * progress, a 0 to 1 fraction and its text label, then repaints the preview.
 */
package garnelix.Activity;

import android.util.Log;
import android.widget.SeekBar;

class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ColorSettingActivity activity;

    ColorSeekBarListener(ColorSettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar customSeekBar,
                                  int progress, boolean fromUser) {
        activity.opacityProgress=progress;
        // Float division of progress by max: 50 of 100 gives 0.5, 0 gives 0, a full bar gives 1.0.
        activity.opacityValue = (float)customSeekBar.getProgress()/customSeekBar.getMax();
        activity.label=String.valueOf(activity.opacityValue);
        activity.preview.setBackgroundColor(ColorSettingActivity.withAlpha(activity.colorValue, activity.opacityValue));
        Log.i("SeekBarDemo", "Changing seekbar's progress");
    }

    @Override
    public void onStartTrackingTouch(SeekBar customSeekBar) {
        Log.i("SeekBarDemo", "Started tracking seekbar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar customSeekBar) {
        // Repaints with the values onProgressChanged already stored.
        activity.preview.setBackgroundColor(ColorSettingActivity.withAlpha(activity.colorValue,activity.opacityValue));


        Log.i("SeekBarDemo", "Stopped tracking seekbar");
    }
}
