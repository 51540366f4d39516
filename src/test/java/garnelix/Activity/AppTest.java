package garnelix.Activity;

import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;
import aj.garnelix.database.NoteDatabaseHelper;
import aj.garnelix.database.NoteDao;
import garnelix.model.NoteItem;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Base of the app's tests. The app keeps one open database for the life of its process, so each
 * test closes it to start the next one on a new, empty store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void closeStore() {
        NoteDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    static NoteDao store() {
        return new NoteDao(RuntimeEnvironment.getApplication());
    }

    static NoteItem store(String content) {
        NoteItem note = new NoteItem();
        note.setContent(content);
        return store().insert(note);
    }

    /** Runs what is due on the main thread, as Android would before the next frame. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content text of the list row at this position. */
    static TextView row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_content);
    }

    static String rowText(RecyclerView list, int position) {
        return row(list, position).getText().toString();
    }

    /** Clicks the view on the activity's screen that shows this text, as a finger would. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
