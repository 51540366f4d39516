/*
 * Tests the note list screen: listing, adding, editing, and swipe-to-delete with undo. startMain
 * builds MainActivity and idles so the RecyclerView binds its rows. openEditor takes the intent
 * MainActivity started, checks where it resolves, and builds the editor from it. backToMain pauses
 * and resumes the same list instance; the tests then expect the list to show the store's current
 * content. Notes a test needs are added through AppTest.store before startMain.
 */
package garnelix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;
import garnelix.model.NoteItem;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class MainActivityTest extends AppTest {

    private ActivityController<MainActivity> main;
    private RecyclerView list;

    private MainActivity startMain() {
        // Kept as a controller so backToMain can pause and resume this same instance.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        list = main.get().findViewById(R.id.listview);
        return main.get();
    }

    /** Starts the editor with the intent that MainActivity sent, after checking where it goes. */
    private AddReminder openEditor(String action) {
        // Consumes the oldest started activity, so only one pending start is expected per call.
        Intent sent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(action, sent.getAction());
        assertEquals(AddReminder.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(sent, 0).activityInfo.name);
        return Robolectric.buildActivity(AddReminder.class, sent).setup().get();
    }

    private void backToMain() {
        main.pause().resume();
        idle();
    }

    @Test
    public void startListsStoredNotes() {
        store("buy milk");
        store("call home");
        startMain();

        assertEquals(2, list.getChildCount());
        // The second row must be laid out and visible on screen, not only bound.
        assertTrue(list.getChildAt(1).getGlobalVisibleRect(new Rect()));
        assertEquals("buy milk", rowText(list, 0));
        assertEquals("call home", rowText(list, 1));
    }

    @Test
    public void addSavesTheNoteWithTheEditorsSettings() {
        shadowOf(startMain()).clickMenuItem(R.id.newreminder);
        AddReminder editor = openEditor("example.myandroidtutorial.ADD_ITEM");
        ((EditText) editor.findViewById(R.id.editText)).setText("water plants");
        click(editor, "Save");

        assertTrue(editor.isFinishing());
        List notes = store().getAll();
        assertEquals(1, notes.size());
        NoteItem note = (NoteItem) notes.get(0);
        assertEquals("water plants", note.getContent());
        // These are the defaults the editor stores when no picker screen was used.
        assertEquals(0xff7fd5ff, note.getColor());
        assertEquals(0.3f, note.getOpacity(), 0.001f);
        assertEquals(28, note.getContentSize());
        assertEquals(Color.WHITE, note.getTextColor());
        backToMain();
        assertEquals("water plants", rowText(list, 0));
    }

    @Test
    public void addWithEmptyTextWritesNothing() {
        shadowOf(startMain()).clickMenuItem(R.id.newreminder);
        AddReminder editor = openEditor("example.myandroidtutorial.ADD_ITEM");
        click(editor, "Save");

        assertEquals("Please Input Content", ShadowToast.getTextOfLatestToast());
        // An empty save shows a toast, and the editor stays open without writing.
        assertFalse(editor.isFinishing());
        assertEquals(0, store().getAll().size());
    }

    @Test
    public void tappingANoteEditsIt() {
        store("first");
        NoteItem second = store("second");
        startMain();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddReminder editor = openEditor("example.myandroidtutorial.EDIT_ITEM");
        EditText text = editor.findViewById(R.id.editText);
        assertEquals("second", text.getText().toString());
        text.setText("second, edited");
        click(editor, "Save");

        assertEquals("second, edited", store().getById(second.getRowId()).getContent());
        // The first insert into the fresh store has row id 1; the edit must leave that row
        // untouched.
        assertEquals("first", store().getById(1).getContent());
        backToMain();
        assertEquals("second, edited", rowText(list, 1));
    }

    /** Drags the note at this position sideways across the list and lets go. */
    private void swipe(int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The drag starts at the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of one tenth of the list width each, 10 ms apart, end a full width to the
        // right; the finger lifts at 110 ms.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x + step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP,
                x + list.getWidth(), y, 0));
        // Advances the main-looper clock by one second so the work the swipe posted runs. That
        // stays short of the five seconds after which the deletion test expects the snackbar to
        // have run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TextView snackbar(int id) {
        return main.get().findViewById(id);
    }

    @Test
    public void swipeDeletesTheNoteWhenTheSnackbarTimesOut() {
        store("keep");
        store("drop");
        startMain();
        swipe(1);

        // The row leaves the adapter at once, but the store still has both notes while the
        // snackbar shows.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Delete", snackbar(R.id.snackbar_text).getText().toString());
        assertEquals("Undo", snackbar(R.id.snackbar_action).getText().toString());
        assertEquals(2, store().getAll().size());
        // Five more seconds let the snackbar run out, and only then is the note removed from the
        // store.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List notes = store().getAll();
        assertEquals(1, notes.size());
        assertEquals("keep", ((NoteItem) notes.get(0)).getContent());
    }

    @Test
    public void undoBringsTheSwipedNoteBack() {
        store("keep");
        store("drop");
        startMain();
        swipe(1);
        snackbar(R.id.snackbar_action).performClick();
        // The wait runs past the snackbar's time, so this also checks that undo cancels the
        // delayed delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(2, store().getAll().size());
        assertEquals(2, list.getAdapter().getItemCount());
        // The restored note returns to its old position.
        assertEquals("drop", rowText(list, 1));
    }
}
