package garnelix.Activity;

import android.view.View;

/**
 * Holds no state; the opacity change lives in ColorSettingActivity.decreaseOpacity.
 */
class ColorSaveClickListener implements View.OnClickListener {
    final ColorSettingActivity activity;

    ColorSaveClickListener(ColorSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.decreaseOpacity();
    }
}
