package garnelix.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startListsStoredNotes() {
        store("buy milk");
        store("call home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        assertEquals("buy milk", rowText(list, 0));
        assertEquals("call home", rowText(list, 1));
    }
}
