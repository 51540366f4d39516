package garnelix.Activity;

import android.view.View;

/**
 * Holds no state; the size change lives in FontSettingActivity.decreaseSize.
 */
class FontSaveClickListener implements View.OnClickListener {
    final FontSettingActivity activity;

    FontSaveClickListener(FontSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.decreaseSize();
    }
}
