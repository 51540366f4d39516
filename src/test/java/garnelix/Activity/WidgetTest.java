/*
 * Tests the note widget from placing it to deleting it. placeWidget creates a widget through
 * Robolectric's app-widget host shadow. It resolves the configure action to
 * ItemAppWidgetConfigureActivity, taps a note row, and checks that the screen finishes with
 * RESULT_OK and the widget id. The tests then read the widget's rendered view from the host. Each
 * test first stores a plain note, so the one placed is at list position 1. Updates come from an
 * editor pause, an update broadcast, and the provider's delete callback.
 */
package garnelix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;
import garnelix.model.NoteItem;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One host shadow for the test, so widget ids from placeWidget can be looked up again with
     * getViewFor.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Each style value set here is checked on the rendered widget.
     */
    private static NoteItem storeStyled(String content) {
        NoteItem note = new NoteItem();
        note.setContent(content);
        note.setContentSize(30);
        note.setTextColor(0xffffff00);
        note.setColor(0xff0000ff);
        note.setOpacity(0.5f);
        return store().insert(note);
    }

    /** Places a widget and picks the note at this list position on its configure screen. */
    private int placeWidget(int position) {
        int id = host.createWidget(ItemAppWidget.class, R.layout.item_app_widget);
        // setPackage keeps resolution inside this app.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setPackage(app.getPackageName()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        assertEquals(ItemAppWidgetConfigureActivity.class.getName(),
                app.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(ItemAppWidgetConfigureActivity.class, configure).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.listview);
        // Both stored notes must be offered.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result must carry the widget id, as the app-widget configure contract requires.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        return id;
    }

    private TextView title(int id) {
        return host.getViewFor(id).findViewById(R.id.widget_title);
    }

    @Test
    public void configuredWidgetShowsThePickedNoteAndOpensItForEditing() {
        store("other");
        NoteItem note = storeStyled("widget note");
        int id = placeWidget(1);

        View widget = host.getViewFor(id);
        assertEquals("widget note", title(id).getText().toString());
        // The stored size of 30 is shown as 30 sp, converted to pixels with the display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics()),
                title(id).getTextSize(), 0.01f);
        assertEquals(0xffffff00, title(id).getCurrentTextColor());
        assertEquals(ItemAppWidget.withAlpha(0xff0000ff, 0.5f), ((ColorDrawable) widget.getBackground()).getColor());
        widget.performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals("example.myandroidtutorial.EDIT_ITEM", edit.getAction());
        // The widget opens the editor in edit mode with the note of the same row id.
        assertEquals(note.getRowId(), ((NoteItem) edit.getSerializableExtra("example.myandroidtutorial.Item")).getRowId());
    }

    @Test
    public void configureScreenWithoutAWidgetIdFinishesAtOnce() {
        // Started with no widget id, the screen finishes at once with RESULT_CANCELED.
        Activity screen = Robolectric.buildActivity(ItemAppWidgetConfigureActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void editorRedrawsWidgetsWhenItPauses() {
        store("other");
        NoteItem note = storeStyled("before");
        int id = placeWidget(1);
        ActivityController<AddReminder> editor = Robolectric.buildActivity(AddReminder.class,
                new Intent("example.myandroidtutorial.EDIT_ITEM").putExtra("example.myandroidtutorial.Item", note)).setup();
        ((EditText) editor.get().findViewById(R.id.editText)).setText("after");
        click(editor.get(), "Save");
        // Pausing the editor redraws the widgets; idle runs that posted work.
        editor.pause();
        idle();

        assertEquals("after", title(id).getText().toString());
    }

    @Test
    public void widgetOfADeletedNoteSaysSoAndDeletingTheWidgetDropsItsNote() {
        store("other");
        NoteItem note = storeStyled("gone soon");
        int id = placeWidget(1);
        store().delete(note.getRowId());
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        idle();
        // After the note is removed, an update broadcast makes the widget show this text.
        assertEquals("Note is Delete", title(id).getText().toString());

        // The provider is called directly with the deleted action for this widget id.
        host.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // 0 means no note is mapped to the widget any more.
        assertEquals(0, ItemAppWidgetConfigureActivity.getWidgetNoteId(app, id));
    }
}
