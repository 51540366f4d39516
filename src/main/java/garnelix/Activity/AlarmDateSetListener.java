/*
 * Copies a date picked in a date dialog into the alarm activity's shared calendar and shows it,
 * formatted, in the activity's date text field.
 */
package garnelix.Activity;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class AlarmDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AlarmSettingActivity activity;

    AlarmDateSetListener(AlarmSettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so they go in unchanged; the hour
        // and minute already on the calendar are kept.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DATE, dayOfMonth);

        Date selectedDate = activity.calendar.getTime();
        // Full weekday name, " , ", then day/month/year in the device language.
        String date = new SimpleDateFormat("EEEE , dd/MM/yyyy",
                Locale.getDefault()).format(selectedDate);

        activity.dateText.setText(date);

        Log.d("MYINT", "add_alarm_year: " + activity.year);
        Log.d("MYINT", "add_alarm_year: " + activity.month);
        Log.d("MYINT", "add_alarm_year: " + activity.day);
    }
}
