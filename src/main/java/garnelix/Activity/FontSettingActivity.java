/*
 * Lets the user choose a widget text size and color and returns them to the caller. onCreate looks
 * up the views and hands the seek bar, the step buttons and the color label to listener objects.
 * In edit mode it preloads the seek bar and the color from the passed note. The step buttons move
 * the seek bar by one within its range and refresh the size label, and font_save returns fontSize
 * and fontColor in a new NoteItem.
 */
package garnelix.Activity;

import aj.garnelix.R;

import garnelix.model.NoteItem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class FontSettingActivity extends AppCompatActivity {

    /**
     * font_save returns these; they default to 28 and white unless edit mode or the listeners
     * change them.
     */
    int fontSize = 28, fontColor = Color.WHITE;

    TextView sizePreview,colorText;
    private RelativeLayout layout;

    private SeekBar sizeSeekBar;
    private Button decreaseButton, increaseButton;
    private NoteItem noteItem;
    public static int withAlpha(int color,float ratio){
        int alpha = Math.round(Color.alpha(color) * ratio );
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha,r,g,b);
    }

    private void findViews() {
        noteItem = new NoteItem();
        layout = (RelativeLayout)findViewById(R.id.fontsettingview);
        // Black at 30% of full alpha: round(255 × 0.3) = 77.
        layout.setBackgroundColor(withAlpha(Color.BLACK,0.3f));

        sizeSeekBar = (SeekBar) this.findViewById(R.id.content_size_seekBar);
        sizePreview = (TextView) this.findViewById(R.id.content_text_size);
        decreaseButton = (Button) this.findViewById(R.id.content_text_decrease);
        increaseButton = (Button) this.findViewById(R.id.content_text_increase);
        colorText = (TextView) findViewById(R.id.content_text_color);
    }

    private void bindListeners() {
        // The first label has no colon, unlike the one the step methods write.
        sizePreview.setText("Widget Text Size "+sizeSeekBar.getProgress());
        sizeSeekBar.setOnSeekBarChangeListener(new FontSeekBarListener(this));
        decreaseButton.setOnClickListener(new FontSizeDecreaseClickListener(this));
        increaseButton.setOnClickListener(new FontSizeIncreaseClickListener(this));
    }
    /**
     * One seek bar unit per button press.
     */
    private static int step=1;

    final void decreaseSize() {
        int prevSize = sizeSeekBar.getProgress();

        // Clamps at 0. Example: progress 0 stays 0 instead of going to -1. setProgress notifies
        // FontSeekBarListener when the value actually changes.
        if (prevSize - step < 0) {
            sizeSeekBar.setProgress(0);
        } else {
            sizeSeekBar.setProgress(prevSize - step);
        }

        sizePreview.setText("Widget Text Size : "+sizeSeekBar.getProgress());

    }

    final void increaseSize() {
        int prevSize = sizeSeekBar.getProgress();

        // Clamps at the seek bar's maximum, so a press at the top leaves the progress there.
        if (prevSize + step > sizeSeekBar.getMax()) {
            sizeSeekBar.setProgress(sizeSeekBar.getMax());
        } else {
            sizeSeekBar.setProgress(prevSize + step);
        }

        sizePreview.setText("Widget Text Size : "+sizeSeekBar.getProgress());

    }

    // color picker listener
    private void bindColorClick() {
        // Clicks on the color label go to FontPickerClickListener, which receives this activity.
        colorText.setOnClickListener(new FontPickerClickListener(this));
    }


    public void font_save(View view) {
        // A fresh item carries only size and color, the two values AddReminder reads for request
        // 1.
        noteItem = new NoteItem();
        noteItem.setContentSize(fontSize);
        noteItem.setTextColor(fontColor);

        Intent intent = new Intent();
        intent.putExtra("Font_Setting_Value", noteItem);
        setResult(RESULT_OK, intent);

        finish();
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

        setContentView(R.layout.activity_font_setting);
        // Order matters: bindListeners and bindColorClick use the views that findViews looks up.
        findViews();
        bindListeners();
        bindColorClick();

        Intent intent = getIntent();
        // The action tells whether an item is added or edited.
        String action = intent.getAction();

        // Add mode keeps the defaults.
        if (action.equals("example.myandroidtutorial.ADD_FONT_ITEM")) {
            noteItem = new NoteItem();
        }

        if (action.equals("example.myandroidtutorial.EDIT_FONT_ITEM")) {
            // Get item object from extras.
            noteItem = (NoteItem) intent.getExtras()
                    .getSerializable("example.myandroidtutorial.Item");

            // The seek bar shows the stored size, and fontColor takes the stored color, so saving
            // without a change keeps that color.
            sizeSeekBar.setProgress(noteItem.getContentSize());
             fontColor =noteItem.getTextColor();
            colorText.setTextColor(noteItem.getTextColor());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }






}
