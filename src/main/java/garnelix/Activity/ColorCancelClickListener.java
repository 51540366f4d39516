package garnelix.Activity;

import android.view.View;

/**
 * Holds no state; the opacity change lives in ColorSettingActivity.increaseOpacity.
 */
class ColorCancelClickListener implements View.OnClickListener {
    final ColorSettingActivity activity;

    ColorCancelClickListener(ColorSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.increaseOpacity();
    }
}
