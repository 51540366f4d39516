/*
 * Drives the note editor, AddReminder, through its colour, font and alarm screens, its voice input
 * and its share menu. Each picker is started for a result, with request code 0 for colour, 1 for
 * font and 2 for alarm. picker() checks that code, checks that the intent resolves to the expected
 * screen, and builds that screen. returnFrom() then hands the finished screen's result back to the
 * editor. The fields editor and sent carry state between these helpers, so each returnFrom must
 * follow the picker() call for the same screen. saveNote reads back what reached the store, which
 * is empty at the start of each test.
 */
package garnelix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aj.garnelix.R;
import garnelix.model.ColorPalette;
import garnelix.model.NoteItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class EditorTest extends AppTest {

    /**
     * In add mode the editor starts its pickers with the ADD_ colour and font actions; with the
     * edit action it uses the EDIT_ forms.
     */
    private static final String ADD = "example.myandroidtutorial.ADD_ITEM";

    private AddReminder editor;
    /**
     * The intent captured by picker(); returnFrom passes it back as the request intent of the
     * result.
     */
    private Intent sent;

    private void openEditor(Intent intent) {
        // setup() carries the activity through creation to a resumed, visible state, so its views
        // can be clicked.
        editor = Robolectric.buildActivity(AddReminder.class, intent).setup().get();
    }

    /** Opens the screen that the editor just started for a result, as Android resolves it. */
    private <T extends Activity> T picker(Class<T> screen, int requestCode) {
        // Takes the oldest start-for-result recorded on the editor, so each call sees a different
        // start.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        sent = started.intent;
        // Resolves through the manifest's intent filters, which proves that the action alone
        // reaches the named screen.
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(sent, 0).activityInfo.name);
        // The picker is built from a copy, so sent stays exactly as the editor sent it.
        return Robolectric.buildActivity(screen, new Intent(sent)).setup().get();
    }

    /** Hands the finished picker's result back to the editor. */
    private void returnFrom(Activity picker) {
        // Save on a picker ends with finish(); the code and intent that the picker set are read
        // from its shadow.
        assertTrue(picker.isFinishing());
        // receiveResult finds the request code from the intent that the editor started, which is
        // why sent must be that intent.
        shadowOf(editor).receiveResult(sent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private NoteItem saveNote(String content) {
        ((EditText) editor.findViewById(R.id.editText)).setText(content);
        click(editor, "Save");
        // In the empty store of a test, the first stored note is the one just saved.
        return (NoteItem) store().getAll().get(0);
    }

    /** Taps a swatch of the palette dialog that is showing and gives its colour. */
    private static int pickSwatch(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs posted layout work so the grid has created its swatch views before getChildAt reads
        // them.
        idle();
        // The swatch grid is the first child of the dialog's custom-view frame.
        GridView grid = (GridView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        // The position is passed both as the position and as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Picking a swatch must close the palette.
        assertFalse(dialog.isShowing());
        // The expected colour comes from the palette list that the dialog shows, so the test needs
        // no colour literal.
        return (Integer) ColorPalette.buildColors().get(position);
    }

    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the callback of the confirmed dialog run, so the screen's text is updated before it
        // is read.
        idle();
    }

    private static int background(View view) {
        // The view's background must be a ColorDrawable, or this cast throws.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SeekBar seekBar(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void colourPickerSetsTheNotesColourAndOpacity() {
        openEditor(new Intent(ADD));
        click(editor, "Color");
        ColorSettingActivity colors = picker(ColorSettingActivity.class, 0);
        assertEquals("example.myandroidtutorial.ADD_COLOR_ITEM", sent.getAction());
        // Tapping the opacity preview opens the palette dialog.
        colors.findViewById(R.id.color_opacity).performClick();
        int color = pickSwatch(5);
        // Worked number: the bar is set to 70, then minus twice gives 68 and plus once gives 69,
        // which the preview shows as alpha 0.69.
        seekBar(colors, R.id.color_opacity_seekBar).setProgress(70);
        colors.findViewById(R.id.color_opacity_decrease).performClick();
        colors.findViewById(R.id.color_opacity_decrease).performClick();
        colors.findViewById(R.id.color_opacity_increase).performClick();
        assertEquals(ColorSettingActivity.withAlpha(color, 0.69f), background(colors.findViewById(R.id.color_opacity)));
        click(colors, "Save");
        returnFrom(colors);

        // After the editor receives the result, its toolbar shows the same tinted colour.
        assertEquals(AddReminder.withAlpha(color, 0.69f), background(editor.findViewById(R.id.toolbar)));
        NoteItem note = saveNote("tinted");
        // Colour and opacity are stored apart: the full colour, and the 0.69 fraction.
        assertEquals(color, note.getColor());
        assertEquals(0.69f, note.getOpacity(), 0.001f);
    }

    @Test
    public void fontPickerSetsTheSizeAndTheTextColourThatTheListShows() {
        openEditor(new Intent(ADD));
        click(editor, "Font");
        FontSettingActivity fonts = picker(FontSettingActivity.class, 1);
        assertEquals("example.myandroidtutorial.ADD_FONT_ITEM", sent.getAction());
        // 20 plus one step gives the 21 that both the label and the saved note show.
        seekBar(fonts, R.id.content_size_seekBar).setProgress(20);
        fonts.findViewById(R.id.content_text_increase).performClick();
        assertEquals("Widget Text Size : 21", text(fonts, R.id.content_text_size));
        fonts.findViewById(R.id.content_text_color).performClick();
        int color = pickSwatch(7);
        // The colour swatch recolours the text of its own label.
        assertEquals(color, ((TextView) fonts.findViewById(R.id.content_text_color)).getCurrentTextColor());
        click(fonts, "Save");
        returnFrom(fonts);

        NoteItem note = saveNote("big");
        assertEquals(21, note.getContentSize());
        assertEquals(color, note.getTextColor());
        // A new list screen reads the saved note. idle lets the RecyclerView bind its rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.listview);
        assertEquals(color, row(list, 0).getCurrentTextColor());
    }

    @Test
    public void alarmPickerSetsTheNotesAlarmToThePickedMoment() {
        openEditor(new Intent(ADD));
        click(editor, "Alarm");
        AlarmSettingActivity alarm = picker(AlarmSettingActivity.class, 2);
        click(alarm, "Date");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January in DatePicker and Calendar numbering.
        date.updateDate(2030, 0, 15);
        // Presses OK; without it the picked date would never reach the alarm screen.
        confirm(date);
        click(alarm, "Time");
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        confirm(time);
        // The screen shows the weekday with a day/month/year date, and a 12-hour time.
        assertEquals("Tuesday , 15/01/2030", text(alarm, R.id.alarm_date));
        assertEquals("09:30 AM", text(alarm, R.id.alarm_time));
        click(alarm, "Save");
        returnFrom(alarm);

        NoteItem note = saveNote("dentist");
        assertEquals("Tuesday , 15/01/2030", note.getDate());
        assertEquals("09:30 AM", note.getTime());
        // The stored millis, read back in the default time zone, must give the same fields that
        // were picked.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(note.getAlarmDateTime());
        assertEquals(Arrays.asList(2030, 0, 15, 9, 30), Arrays.asList(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
                at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
    }

    @Test
    public void voiceInputFillsTheEditorUnlessNothingWasHeard() {
        openEditor(new Intent(ADD));
        click(editor, "Voice");
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // Voice input uses request code 3 and the platform's speech-recognition action, not a
        // screen of the app.
        assertEquals(3, asked.requestCode);

        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("buy milk now", "by milk now"))));
        assertEquals("buy milk now", text(editor, R.id.editText));
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>()));
        assertEquals("buy milk now", text(editor, R.id.editText));
    }

    @Test
    public void shareSendsTheTextOrSaysThereIsNone() {
        openEditor(new Intent(ADD));
        shadowOf(editor).clickMenuItem(R.id.share);
        // With empty text the editor only shows a toast and starts nothing.
        assertEquals("No content share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        ((EditText) editor.findViewById(R.id.editText)).setText("see you at 5");
        shadowOf(editor).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text ACTION_SEND that carries the typed text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("see you at 5", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editModeStartsTheColourAndFontScreensFromTheNoteAndKeepsItsAlarm() {
        NoteItem note = new NoteItem();
        note.setContent("old");
        note.setColor(0xff336699);
        note.setOpacity(0.5f);
        note.setContentSize(40);
        note.setTextColor(0xffffcc00);
        note.setDate("Tuesday , 15/01/2030");
        note.setTime("09:30 AM");
        note.setAlarmDateTime(1894699800000L);
        // Stored before the editor opens; it is read back later with getById(note.getRowId()).
        store().insert(note);
        openEditor(new Intent("example.myandroidtutorial.EDIT_ITEM").putExtra("example.myandroidtutorial.Item", note));

        click(editor, "Color");
        ColorSettingActivity colors = picker(ColorSettingActivity.class, 0);
        assertEquals("example.myandroidtutorial.EDIT_COLOR_ITEM", sent.getAction());
        // Opacity 0.5 shows as 50 on the bar, the same percent scale as the 0.69 case.
        assertEquals(50, seekBar(colors, R.id.color_opacity_seekBar).getProgress());
        assertEquals(ColorSettingActivity.withAlpha(0xff336699, 0.5f), background(colors.findViewById(R.id.color_opacity)));
        click(colors, "Save");
        returnFrom(colors);
        click(editor, "Font");
        FontSettingActivity fonts = picker(FontSettingActivity.class, 1);
        assertEquals("example.myandroidtutorial.EDIT_FONT_ITEM", sent.getAction());
        assertEquals(40, seekBar(fonts, R.id.content_size_seekBar).getProgress());
        assertEquals(0xffffcc00, ((TextView) fonts.findViewById(R.id.content_text_color)).getCurrentTextColor());
        click(fonts, "Save");
        returnFrom(fonts);
        // Saving with no changes must keep every field of the note, the alarm fields included.
        click(editor, "Save");

        NoteItem saved = store().getById(note.getRowId());
        assertEquals(0xff336699, saved.getColor());
        assertEquals(0.5f, saved.getOpacity(), 0.001f);
        assertEquals(40, saved.getContentSize());
        assertEquals(0xffffcc00, saved.getTextColor());
        assertEquals("Tuesday , 15/01/2030", saved.getDate());
        assertEquals("09:30 AM", saved.getTime());
        assertEquals(1894699800000L, saved.getAlarmDateTime());
    }

    @Test
    public void minusStopsAtZeroAndPlusStopsAtTheMax() {
        Activity colors = Robolectric.buildActivity(ColorSettingActivity.class,
                new Intent("example.myandroidtutorial.ADD_COLOR_ITEM")).setup().get();
        Activity fonts = Robolectric.buildActivity(FontSettingActivity.class,
                new Intent("example.myandroidtutorial.ADD_FONT_ITEM")).setup().get();
        // Each row lists a screen's seek bar, its minus button and its plus button, read by column
        // index below.
        int[][] screens = {{R.id.color_opacity_seekBar, R.id.color_opacity_decrease, R.id.color_opacity_increase},
                {R.id.content_size_seekBar, R.id.content_text_decrease, R.id.content_text_increase}};
        Activity[] activities = {colors, fonts};
        for (int i = 0; i < 2; i++) {
            SeekBar bar = seekBar(activities[i], screens[i][0]);
            // Minus at 0 must not go below 0, and plus at the maximum must not go past it.
            bar.setProgress(0);
            activities[i].findViewById(screens[i][1]).performClick();
            assertEquals(0, bar.getProgress());
            bar.setProgress(bar.getMax());
            activities[i].findViewById(screens[i][2]).performClick();
            assertEquals(bar.getMax(), bar.getProgress());
        }
        // After plus at the font bar's maximum, the label reads 100.
        assertEquals("Widget Text Size : 100", text(fonts, R.id.content_text_size));
    }
}
