/*
 * Final step of date and time editing: merges the date captured at construction with the picked
 * hour and minute into the shared Calendar. It then passes the resulting epoch milliseconds to the
 * callback.
 */
package app.telvator;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Combines the picked date with the picked time and passes the result in milliseconds on.
 */
public final class DalteNiaTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final DalteNiaDetailCallback onDateTimeSet;
    public final Calendar calendar;
    public final int day;
    public final int month;
    public final int year;

    public DalteNiaTimeSetListener(Calendar calendar, int year, int month, int day, DalteNiaDetailCallback onDateTimeSet) {
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.onDateTimeSet = onDateTimeSet;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        int month = this.month;
        int day = this.day;
        Calendar calendar = this.calendar;
        // Seconds are set to 0 and field 14 (Calendar.MILLISECOND) is cleared, so picking 9:05
        // yields exactly 9:05:00.000 on the chosen day; the month stays zero-based, as the date
        // picker reports it.
        calendar.set(this.year, month, day, hourOfDay, minute, 0);
        calendar.set(14, 0);
        Long millis = calendar.getTimeInMillis();
        this.onDateTimeSet.invoke(millis);
    }
}
