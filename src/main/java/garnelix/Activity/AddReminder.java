/*
 * Edits or creates one note: its text plus background color, opacity, font size, font color and
 * alarm fields, which this activity holds until the note is saved. onCreate reads the launching
 * intent's action to pick add or edit mode. In edit mode it preloads the fields from the passed
 * note, and it builds the intents for the color and font pickers. The picker buttons start the
 * alarm, color and font screens and speech recognition for a result, and onActivityResult copies
 * each returned value into the fields by request code. save writes the fields onto the note,
 * inserts or updates it through NoteDao and closes, and onPause asks the note widgets to redraw.
 */
package garnelix.Activity;

import aj.garnelix.R;

import aj.garnelix.database.NoteDao;
import garnelix.model.NoteItem;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class AddReminder extends AppCompatActivity {

    private EditText contentEdit;
    private Toolbar toolbar;
    private String content;
    private Intent fontIntent;
    private Intent colorIntent;
    private NoteDao noteDao;
    private NoteItem note;
    /**
     * The alarm fields start as null and 0. Only the request-2 result or an edited note fills
     * them, and save copies them as they stand.
     */
    public long alarmMillis;
    public String alarmDate;
    public String alarmTime;
    private RelativeLayout rootLayout;
    public float opacity;
    /**
     * initViews sets the defaults: background 0xff7fd5ff at opacity 0.3, size 28 and white text.
     * Edit mode and picker results overwrite them.
     */
    public int backgroundColor, fontColor,fontSize;

    /**
     * Scales the color's own alpha by ratio and keeps RGB. Example: Color.BLACK has alpha 255, so
     * ratio 0.4 gives round(102.0) = 102, i.e. 0x66000000. A color with alpha 0 stays fully
     * transparent whatever the ratio.
     */
    public static int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Uses request code 2, which onActivityResult's alarm branch handles.
     */
    public void AlarmPicker(View view){

        Intent intent = new Intent (this,AlarmSettingActivity.class);
        startActivityForResult(intent,2);
    }

    public void ColorPicker(View view)
    {
        // onCreate builds colorIntent only for the ADD_ITEM or EDIT_ITEM action. This uses request
        // code 0.
        startActivityForResult(colorIntent,0);
    }

    public void FontPicker(View view)
    {
        // Uses request code 1. In edit mode fontIntent carries the current note, so the font
        // screen can show its stored values.
        startActivityForResult(fontIntent,1);
    }

    public void initViews() {
        // onCreate replaces this note for both known actions, so it only matters when the action
        // is neither.
        note = new NoteItem();
        noteDao = new NoteDao(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rootLayout = (RelativeLayout) findViewById(R.id.addreminder);
        contentEdit = (EditText) findViewById(R.id.editText);
        backgroundColor = 0xff7fd5ff;
        opacity = 0.3f;
        fontSize = 28;
        fontColor = Color.WHITE;
        // Read before onCreate sets any text, so it holds the layout's initial text. save reads
        // the box again anyway.
        content = contentEdit.getText().toString();
    }
    public void applyTheme(){

        setSupportActionBar(toolbar);
        // A fixed dark tint. In edit mode onCreate later repaints the toolbar with the note's own
        // color.
        toolbar.setBackgroundColor(withAlpha(Color.BLACK, 0.4f));
        rootLayout.setBackgroundColor(withAlpha(Color.BLACK, 0.2f));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result code, such as a cancelled picker, leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // All three extras are read whatever the request code, and only the one matching the
            // code is used. AlarmSettingActivity returns its item under the same
            // "Font_Setting_Value" key as the font screen, which is why alarmItem reads that key.
            NoteItem colorItem= (NoteItem) intent.getExtras().getSerializable("Color_Setting_Value");
            NoteItem fontItem= (NoteItem) intent.getExtras().getSerializable("Font_Setting_Value");
            NoteItem alarmItem= (NoteItem) intent.getExtras().getSerializable("Font_Setting_Value");

            if(requestCode == 0)
            {
                opacity = colorItem.getOpacity();
                backgroundColor = colorItem.getColor();
                // Only the toolbar shows the new color here; the root layout keeps its fixed tint.
                toolbar.setBackgroundColor(withAlpha(backgroundColor,opacity));

            }
            if(requestCode == 1)
            {
                // The font values are only stored for save; nothing on this screen is redrawn with
                // them.
                fontSize = fontItem.getContentSize();
                fontColor = fontItem.getTextColor();
            }
            if(requestCode == 2)
            {
                alarmDate = alarmItem.getDate();
                alarmTime = alarmItem.getTime();
                alarmMillis = alarmItem.getAlarmDateTime();

            }

            if(requestCode == 3) {
                // Request 3 comes from voiceinput, and the recognizer returns candidate
                // transcriptions, best first.
                ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if(result.size() > 0)
                {
                    // firstWord is only logged; in both branches the whole first candidate
                    // replaces the text box contents. Example: "buy milk" logs "buy" and sets "buy
                    // milk".
                    String firstWord = null;
                    String sentence = result.get(0);
                    if(sentence.contains(" ")) {
                         firstWord = sentence.substring(0, sentence.indexOf(' '));
                        contentEdit.setText(result.get(0));
                        Log.d("firstword","firstword"+ firstWord);

                    }
                    else
                    {
                        contentEdit.setText(result.get(0));

                    }
                }

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView to take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the screen show over the lock screen, wake the display and hide the status bar.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_reminder2);

        // Stops a tap outside the window from closing it and throwing away unsaved input.
        setFinishOnTouchOutside(false);

        // initViews must run before applyTheme, which uses the toolbar and root layout that
        // initViews looks up.
        initViews();
        applyTheme();


        Intent intent = getIntent();
        // The action tells whether an item is added or edited.
        String action = intent.getAction();

        // save checks the same action strings again to choose insert or update. Any other action
        // leaves both picker intents null.
        if (action.equals("example.myandroidtutorial.ADD_ITEM")) {
            note = new NoteItem();
            fontIntent = new Intent("example.myandroidtutorial.ADD_FONT_ITEM");
            colorIntent = new Intent("example.myandroidtutorial.ADD_COLOR_ITEM");
        }

        if (action.equals("example.myandroidtutorial.EDIT_ITEM")) {
            // Get item object from extras.
            note = (NoteItem) intent.getExtras()
                    .getSerializable("example.myandroidtutorial.Item");
            // The fields take the note's stored values so that save keeps them unless a picker
            // changes them.
            backgroundColor = note.getColor();
            opacity = note.getOpacity();
            contentEdit.setText(note.getContent());
            fontColor = note.getTextColor();
            fontSize = note.getContentSize();
            alarmDate = note.getDate();
            alarmTime = note.getTime();
            alarmMillis = note.getAlarmDateTime();
            toolbar.setBackgroundColor(withAlpha(backgroundColor,opacity));

            fontIntent = new Intent("example.myandroidtutorial.EDIT_FONT_ITEM");
            colorIntent = new Intent("example.myandroidtutorial.EDIT_COLOR_ITEM");
            // Passing the note lets the pickers open in their edit mode with its current settings.
            fontIntent.putExtra("example.myandroidtutorial.Item", note);
            colorIntent.putExtra("example.myandroidtutorial.Item", note);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_reminder, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything.
            return true;
        }

        if (id == R.id.share) {
            String message = contentEdit.getText().toString();
            // An empty box only shows a toast. Otherwise the text is sent as plain text through
            // the system chooser.
            if (message.equals("")) {
                Toast.makeText(getApplicationContext(),
                        "No content share",
                        Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Content"));
            }
        }

        // The share branch also reaches this line, so the share item is passed on to the
        // superclass too.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Update the note widgets
        Intent update = new Intent();
        // The broadcast sets no component or widget ids. ItemAppWidget.onReceive answers this
        // action by looking up all of its widget ids and redrawing each one, so text and colors
        // saved here appear on the home screen.
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        this.sendBroadcast(update);
    }


    /**
     * save reads the action again rather than keeping the mode from onCreate, and the
     * insert-or-update choice follows the same branch onCreate took.
     */
    public void save(View view) {
        Intent intent = getIntent();
        // The action tells whether an item is added or edited.
        String action = intent.getAction();

        content = contentEdit.getText().toString();
        if (content.equals("")) {
            Toast.makeText(this, "Please Input Content", Toast.LENGTH_LONG).show();
        } else {
            note.setContent(content);
            note.setTextColor(fontColor);
            note.setColor(backgroundColor);
            note.setOpacity(opacity);
            note.setContentSize(fontSize);
            // If the alarm picker was never used, a new note saves null and 0 here and an edited
            // note keeps its stored alarm.
            note.setDate(alarmDate);
            note.setTime(alarmTime);
            note.setAlarmDateTime(alarmMillis);

            // An action other than ADD_ITEM or EDIT_ITEM stores nothing but still closes the
            // screen.
            if (action.equals("example.myandroidtutorial.ADD_ITEM")) {
                noteDao.insert(note);
            }

            if (action.equals("example.myandroidtutorial.EDIT_ITEM")) {
                noteDao.update(note);
            }

            // finish leads to onPause, which sends the widget refresh after the insert or update.
            finish();
        }
    }

    public void voiceinput(View view){
        // Uses request code 3, and the recognized text arrives in onActivityResult. The language
        // follows the device's default locale.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Enter Your Content");
        startActivityForResult(intent, 3);
    }







}
