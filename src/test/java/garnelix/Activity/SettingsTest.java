/*
 * Tests the settings switch that controls the floating bubble, and the FloatingFaceBubbleService
 * behind it. The first test goes from MainActivity's menu to SettingsActivity and turns the switch
 * on by clicking its row. The other two write the preference directly and start the service. They
 * read the bubble through Robolectric's window-manager shadow, using the service's windowManager
 * field.
 */
package garnelix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;
import aj.garnelix.SharedPreferences.SettingsActivity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class SettingsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsSwitchStartsTheBubbleAndHomeCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The settings screen is started by explicit component, not by action.
        assertEquals(SettingsActivity.class.getName(), sent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, sent).setup().get();
        idle();
        ActionBar bar = settings.getSupportActionBar();
        // The action bar shows the up arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        SwitchPreference floatButton = (SwitchPreference) settings.findPreference("use_float_button_switch_preference");
        ListView list = settings.findViewById(android.R.id.list);
        // The bubble switch is the first row of the preference list; clicking it both checks it
        // and starts the service.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(floatButton.isChecked());
        assertEquals(new ComponentName(app, FloatingFaceBubbleService.class), shadowOf(app).getNextStartedService().getComponent());

        // Up (android.R.id.home) finishes the settings screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    /** The views that the service has added to the window manager. */
    private static List<View> windowViews(FloatingFaceBubbleService service) {
        // Requires the service's windowManager field to be reachable from this package.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private static ImageView bubble(FloatingFaceBubbleService service) {
        // The bubble is the first view the service adds.
        return (ImageView) windowViews(service).get(0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void bubbleShowsMovesAndOpensANewNote() {
        // commit() writes at once, so the service sees the switch on when it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_float_button_switch_preference", true).commit();
        // startCommand takes flags 0 and start id 1.
        FloatingFaceBubbleService service = Robolectric.buildService(FloatingFaceBubbleService.class).create().startCommand(0, 1).get();
        ImageView bubble = bubble(service);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(R.mipmap.ic_float_button, shadowOf(bubble.getDrawable()).getCreatedFromResId());

        touch(bubble, MotionEvent.ACTION_DOWN, 50, 50);
        // A move of +30, +40 from the touch-down point must leave the window at x 50 and y 60.
        touch(bubble, MotionEvent.ACTION_MOVE, 80, 90);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        assertEquals(50, params.x);
        assertEquals(60, params.y);
        // Lifting the finger must start the editor with the add action.
        touch(bubble, MotionEvent.ACTION_UP, 80, 90);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("example.myandroidtutorial.ADD_ITEM", opened.getAction());
        assertEquals(AddReminder.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void bubbleHidesStopsAndLeavesTheScreenWhenTheSwitchIsOff() {
        ServiceController<FloatingFaceBubbleService> service = Robolectric.buildService(FloatingFaceBubbleService.class).create();
        // The switch preference is never written here, so the service hides the bubble and stops
        // itself.
        service.startCommand(0, 1);
        ImageView bubble = bubble(service.get());
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(new ComponentName(app, FloatingFaceBubbleService.class), shadowOf(app).getNextStoppedService().getComponent());
        // Destroying the service must remove the bubble from the window manager.
        service.destroy();
        assertTrue(windowViews(service.get()).isEmpty());
    }
}
