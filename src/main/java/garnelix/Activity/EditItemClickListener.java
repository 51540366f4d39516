/*
 * Opens the edit screen for a tapped note, passing its list position and the note itself as intent
 * extras, with a slide transition.
 */
package garnelix.Activity;

import android.content.Intent;
import android.view.View;

class EditItemClickListener implements View.OnClickListener {
    final NoteListAdapter owner;
    final int position;

    EditItemClickListener(NoteListAdapter owner, int position){
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // position was fixed when the row was bound, so this reads whatever note sits at that
        // index of the activity's list at click time.
        garnelix.model.NoteItem item= (garnelix.model.NoteItem) owner.activity.items.get(position);
        final Intent intent
                = new Intent
                ("example.myandroidtutorial.EDIT_ITEM");
        intent.putExtra("position", position);
        intent.putExtra("example.myandroidtutorial.Item",item);

        owner.activity.startActivity(intent);

        // 轉場動畫
        owner.activity.overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
