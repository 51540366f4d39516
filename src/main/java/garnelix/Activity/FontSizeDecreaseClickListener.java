/*
 * Forwards a button click to the font settings activity's decreaseSize and keeps no state of its
 * own.
 */
package garnelix.Activity;

import android.view.View;

class FontSizeDecreaseClickListener implements View.OnClickListener {
    final FontSettingActivity activity;

    FontSizeDecreaseClickListener(FontSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.decreaseSize();
    }
}
