/*
 * Undoes a swipe delete by rerunning the activity's onResume, which reloads the list from the
 * store.
 */
package garnelix.Activity;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final SwipeDeleteCallback callback;

    UndoClickListener(SwipeDeleteCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(View v) {

        callback.activity.onResume();


    }
}
