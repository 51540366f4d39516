/*
 * Forwards a button click to the color settings activity's decreaseOpacity and keeps no state of
 * its own.
 */
package garnelix.Activity;

import android.view.View;

class OpacityDecreaseClickListener implements View.OnClickListener {
    final ColorSettingActivity activity;

    OpacityDecreaseClickListener(ColorSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.decreaseOpacity();
    }
}
