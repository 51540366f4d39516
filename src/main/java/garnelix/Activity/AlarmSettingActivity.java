/*
 * Lets the user pick an alarm date and time in dialogs and returns them to the caller. findViews
 * creates a calendar set to the current moment, and initPickers seeds both dialogs from its
 * fields. The dialogs get listener objects that hold this activity. alarm_save packs the displayed
 * date and time text and the calendar's millisecond value into a NoteItem and finishes with
 * RESULT_OK.
 */
package garnelix.Activity;

import aj.garnelix.R;

import garnelix.model.NoteItem;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public class AlarmSettingActivity extends AppCompatActivity {
    TextView dateText;
    TextView timeText;
    /**
     * Shared with the picker listeners. Its millisecond value is what alarm_save returns.
     */
    Calendar calendar;
    private RelativeLayout layout;

    private NoteItem noteItem;

    private DatePickerDialog datePicker;
    private TimePickerDialog timePicker;
    /**
     * Copied from the calendar once in initPickers and used only as the dialogs' starting values.
     */
    private int  hour,minute;
    int year,month,day;
    private long timeMillis;

    public static int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    public void findViews(){
        dateText = (TextView)findViewById(R.id.alarm_date);
        timeText = (TextView)findViewById(R.id.alarm_time);
        calendar =  Calendar.getInstance();
        noteItem = new NoteItem();
    }
    /**
     * Returns the displayed date and time text together with the calendar's moment, which the
     * pickers set. If they were never used, it is still the moment the screen opened.
     */
    public void alarm_save(View view){
        // A fresh NoteItem gets only the date, time and alarm millis, the three values the caller
        // reads.
        String alarmdate =dateText.getText().toString();
        String alarmtime=timeText.getText().toString();

        noteItem.setDate(alarmdate);
        noteItem.setTime(alarmtime);
        noteItem.setAlarmDateTime(calendar.getTimeInMillis());

        Log.d("MYINT", "add_alarm_save_calendar: " + dateText);

        Intent intent = new Intent();
        // Same key the font screen uses; AddReminder's request-2 branch reads it.
        intent.putExtra("Font_Setting_Value",noteItem);
        setResult(RESULT_OK,intent);

        finish();
    }



    public void initPickers(){

        // Needs the calendar that findViews creates. MONTH is zero-based as Calendar returns it,
        // which is the form DatePickerDialog expects.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        //set listener to date and time
        datePicker = new DatePickerDialog(AlarmSettingActivity.this,new AlarmDateSetListener(this),year,month,day);
        // true selects a 24-hour clock.
        timePicker = new TimePickerDialog(AlarmSettingActivity.this,new AlarmTimeSetListener(this),hour,minute,true);
        // This value is only logged.
        timeMillis=calendar.getTimeInMillis();
        Log.d("MYINT", "add_alarm_time: " + timeMillis);
    }


    public void dateset(View view) {
        datePicker.show();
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
        setContentView(R.layout.activity_alarm);
        layout = (RelativeLayout)findViewById(R.id.alarmsettingview);
        // Black at 30% of full alpha: round(255 × 0.3) = 77.
        layout.setBackgroundColor(withAlpha(Color.BLACK,0.3f));

        // findViews must run before initPickers, which reads the calendar.
        findViews();
        initPickers();

    }

    public void timeset(View view) {
        timePicker.show();
    }
}
