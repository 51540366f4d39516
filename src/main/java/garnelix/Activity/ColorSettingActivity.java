/*
 * Lets the user choose a note's background color and its opacity and returns both to the caller.
 * onCreate looks up the views, hands the seek bar, the minus and plus buttons and the preview to
 * listener objects, and in edit mode loads the passed note's color and opacity. The buttons move
 * the seek bar by one within its range and repaint the preview from colorValue and opacityValue.
 * save_color sends those two fields back in a new NoteItem under "Color_Setting_Value".
 */
package garnelix.Activity;

import aj.garnelix.R;

import aj.garnelix.database.NoteDao;
import garnelix.model.NoteItem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

public class ColorSettingActivity extends AppCompatActivity {

    int color,opacityProgress;

    float opacity;
    ImageView preview;
    private Button decreaseButton, increaseButton;
    /**
     * The color that save_color returns, starting at the same default background AddReminder uses.
     */
    int colorValue = 0xff7fd5ff ;
    /**
     * Set to 0.4 in findViews, or to the stored opacity × 100 in edit mode; save_color returns it
     * as the opacity.
     */
    float opacityValue;
    String label;
    private RelativeLayout layout;

    private SeekBar opacitySeekBar;
    private NoteDao database;
    private NoteItem noteItem;

    public static int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }


    private void bindListeners() {
        opacitySeekBar.setOnSeekBarChangeListener(
                new ColorSeekBarListener(this));
        decreaseButton.setOnClickListener(new OpacityDecreaseClickListener(this));
        increaseButton.setOnClickListener(new OpacityIncreaseClickListener(this));
    }

    /**
     * One seek bar unit per button press.
     */
    private static int step=1;

    final void decreaseOpacity() {
        int prevOpacity = opacitySeekBar.getProgress();
        // Clamps at 0. Example: progress 0 stays 0 instead of going to -1. setProgress notifies
        // ColorSeekBarListener when the value actually changes.
        if (prevOpacity - step < 0) {
            opacitySeekBar.setProgress(0);
        } else {
            opacitySeekBar.setProgress(prevOpacity - step);
        }
        preview.setBackgroundColor(withAlpha(colorValue, opacityValue));

    }


    final void increaseOpacity() {
        int prevOpacity = opacitySeekBar.getProgress();
        // Clamps at the seek bar's maximum, so a press at the top leaves the progress there.
        if (prevOpacity + step > opacitySeekBar.getMax()) {
            opacitySeekBar.setProgress(opacitySeekBar.getMax());
        } else {
            opacitySeekBar.setProgress(prevOpacity + step);
        }

        preview.setBackgroundColor(withAlpha(colorValue, opacityValue));
    }
    private void bindPreviewClick() {
        // Clicks on the preview go to ColorPickerClickListener, which receives this activity.
        preview.setOnClickListener(new ColorPickerClickListener(this));
    }

    public void findViews(){
        opacityProgress =30;
        opacitySeekBar = (SeekBar) this.findViewById(R.id.color_opacity_seekBar);
        preview = (ImageView) findViewById(R.id.color_opacity);
        decreaseButton = (Button) findViewById(R.id.color_opacity_decrease);
        increaseButton = (Button) findViewById(R.id.color_opacity_increase);
        opacityValue = 0.4f;
        // Example: 0xff7fd5ff at ratio 0.4 gives alpha round(255 × 0.4) = 102.
        preview.setBackgroundColor(withAlpha(colorValue, opacityValue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.color_setting);
        layout = (RelativeLayout)findViewById(R.id.ColorView);
        // Black at 30% of full alpha: round(255 × 0.3) = 77.
        layout.setBackgroundColor(withAlpha(Color.BLACK,0.3f));

        // findViews must come first, because bindListeners and bindPreviewClick use the views it
        // looks up.
        findViews();
        bindListeners();
        bindPreviewClick();

        database = new NoteDao(getApplicationContext());
        Intent intent = getIntent();
        // The action tells whether an item is added or edited.
        String action = intent.getAction();

        // Add mode keeps the defaults from findViews.
        if (action.equals("example.myandroidtutorial.ADD_COLOR_ITEM")) {
            noteItem = new NoteItem();
        }

        if (action.equals("example.myandroidtutorial.EDIT_COLOR_ITEM")) {
            // Get item object from extras.
            noteItem = (NoteItem) intent.getExtras()
                    .getSerializable("example.myandroidtutorial.Item");

            colorValue = noteItem.getColor();
            // The seek bar works in hundredths, so a stored opacity of 0.3 becomes progress 30.
            opacityValue = noteItem.getOpacity() * 100;
            opacitySeekBar.setProgress((int) opacityValue);
            // The preview uses the note's stored ratio directly rather than the scaled value.
            preview.setBackgroundColor(withAlpha(noteItem.getColor(), noteItem.getOpacity()));
            Log.d("opacity","color opacity : "+noteItem.getOpacity() *100);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    public void save_color(View view) {
        opacity = opacityValue;
        color = colorValue;
        // A fresh item carries only color and opacity, the two values AddReminder reads for
        // request 0.
        noteItem = new NoteItem();
        noteItem.setColor(colorValue);
        noteItem.setOpacity(opacityValue);

        Intent intent = new Intent();
        intent.putExtra("Color_Setting_Value",noteItem);
        setResult(RESULT_OK,intent);

        finish();
    }
}
