/*
 * Writes a time picked in a time dialog into the alarm activity's shared calendar, keeping its
 * date, and shows it in the time text field.
 */
package garnelix.Activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final AlarmSettingActivity activity;

    AlarmTimeSetListener(AlarmSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);

        Date selectedTime = activity.calendar.getTime();
        // 12-hour clock with a marker, so hourOfDay 14 and minute 5 show as "02:05 PM" in an
        // English locale.
        String time = new SimpleDateFormat("hh:mm a",
                Locale.getDefault()).format(selectedTime);
        activity.timeText.setText(time);

    }
}
