/*
 * Chains a date pick into a time pick. Once the date is set, it opens a TimePickerDialog whose
 * listener, ScheduleTimeListener, receives this listener together with the chosen year, month and
 * day.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.TimePickerDialog;

import androidx.annotation.NonNull;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * DatePicker에서 날짜 선택 완료 시 호출되는 콜백.
 */
public final class ScheduleDateListener implements DatePickerDialog.OnDateSetListener {

    public final BasePageFragment host;
    public final Calendar calendar;

    public ScheduleDateListener(
        @NonNull BasePageFragment host,
        @NonNull Calendar calendar
    ) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(
        DatePickerDialog view,
        int year,
        int monthOfYear,
        int dayOfMonth
    ) {
        // The time dialog starts at 00:00 in 12-hour mode, because the last argument
        // (is24HourView) is false.
        TimePickerDialog dialog = new TimePickerDialog(
            host.getContext(),
            new ScheduleTimeListener(this, year, monthOfYear, dayOfMonth),
            0, 0, false
        );
        dialog.show();
    }
}
