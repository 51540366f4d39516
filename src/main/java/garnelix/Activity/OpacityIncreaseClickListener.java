/*
 * Forwards a button click to the color settings activity's increaseOpacity and keeps no state of
 * its own.
 */
package garnelix.Activity;

import android.view.View;

class OpacityIncreaseClickListener implements View.OnClickListener {
    final ColorSettingActivity activity;

    OpacityIncreaseClickListener(ColorSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.increaseOpacity();
    }
}
