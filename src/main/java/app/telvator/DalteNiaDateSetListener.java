/*
 * Second step of date and time editing: once a date is picked, this opens a time picker. That
 * picker's result goes to DalteNiaTimeSetListener together with the picked year, month and day.
 * The Calendar is shared with that listener, which later writes the full date and time into it.
 */
package app.telvator;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.dorvira.alyac.R;

import java.util.Calendar;

/**
 * After a date is picked, asks for the time of day.
 */
public final class DalteNiaDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DalteNiaDetailCallback onDateTimeSet;
    public final Calendar calendar;
    public final DalteNiaDetailFragment fragment;

    public DalteNiaDateSetListener(DalteNiaDetailFragment fragment, Calendar calendar, DalteNiaDetailCallback onDateTimeSet) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.onDateTimeSet = onDateTimeSet;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        DalteNiaDetailFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        DalteNiaDetailCallback onDateTimeSet = this.onDateTimeSet;
        Calendar calendar = this.calendar;
        DalteNiaTimeSetListener timeSetListener = new DalteNiaTimeSetListener(calendar, year, month, dayOfMonth, onDateTimeSet);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the time picker starts
        // at the calendar's current hour and minute.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // The time picker follows the device's 12- or 24-hour setting.
        boolean is24HourFormat = DateFormat.is24HourFormat(fragment.requireContext());
        TimePickerDialog dialog = new TimePickerDialog(context, R.style.DalteNiaSpinnerPickerDialogTheme, timeSetListener, hour, minute, is24HourFormat);
        dialog.show();
    }
}
