package garnelix.Activity;

import android.support.design.widget.Snackbar;
import android.support.design.widget.am;

/**
 * Holds the swiped note; only its row id is used, for the delete.
 */
class DeleteSnackbarCallback extends am {
    final SwipeDeleteCallback owner;
    final garnelix.model.NoteItem item;

    DeleteSnackbarCallback(SwipeDeleteCallback owner, garnelix.model.NoteItem item){
        this.owner=owner;
        this.item=item;
    }

    @Override
    public void a(Snackbar snackbar) {

        super.a(snackbar);
    }

    @Override
    public void a(Snackbar snackbar, int event) {
        super.a(snackbar, event);

        // The note is removed from the store unless the undo action dismissed the snackbar
        switch(event){
            case 0:
                // swiped away
                owner.activity.store.delete(item.getRowId());
                break;
            case 2:
                // timed out
                owner.activity.store.delete(item.getRowId());
                break;
            case 4:
                // replaced by another snackbar
                owner.activity.store.delete(item.getRowId());
                break;
            // Unlisted events keep the row, so UndoClickListener's reload brings the note back.
            default:
                break;
        }

    }
}
