/*
 * Finishes a swipe delete: when the undo snackbar closes without its action, the swiped note is
 * deleted from the store by its row id.
 */
package garnelix.Activity;

import android.support.design.widget.Snackbar;

class DeleteSnackbarCallback extends Snackbar.Callback {
    final SwipeDeleteCallback owner;
    final garnelix.model.NoteItem item;

    DeleteSnackbarCallback(SwipeDeleteCallback owner, garnelix.model.NoteItem item){
        this.owner=owner;
        this.item=item;
    }

    @Override
    public void onShown(Snackbar snackbar) {

        super.onShown(snackbar);
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);

        // The note is removed from the store unless the undo action dismissed the snackbar
        switch(event){
            // Swipe, timeout and being replaced by a newer snackbar all count as accepting the
            // delete.
            case DISMISS_EVENT_SWIPE:
                // swiped away
                owner.activity.store.delete(item.getRowId());
                break;
            case DISMISS_EVENT_TIMEOUT:
                // timed out
                owner.activity.store.delete(item.getRowId());
                break;
            case DISMISS_EVENT_CONSECUTIVE:
                // replaced by another snackbar
                owner.activity.store.delete(item.getRowId());
                break;
            // DISMISS_EVENT_ACTION (the Undo button) and DISMISS_EVENT_MANUAL land here, so the
            // stored note survives and the next reload from the store shows it again.
            default:
                break;
        }

    }
}
