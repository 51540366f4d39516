/*
 * Forwards a button click to the font settings activity's increaseSize and keeps no state of its
 * own.
 */
package garnelix.Activity;

import android.view.View;

class FontSizeIncreaseClickListener implements View.OnClickListener {
    final FontSettingActivity activity;

    FontSizeIncreaseClickListener(FontSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.increaseSize();
    }
}
