/*
 * Reacts to a picked date by opening a platform TimePickerDialog that starts at 0:00 in 12-hour
 * mode. The chosen year, month and day, together with this listener, go to OptimizedTimeListener,
 * which receives the time once it is set.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.app.TimePickerDialog;

import java.util.Calendar;

import com.fourmob.datetimepicker.date.DatePickerDialog;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final BasePageFragment fragment;
    public final Calendar calendar;

    public DatePickedListener(BasePageFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePickerDialog datePicker, int year, int month, int dayOfMonth) {
        TimePickerDialog dialog = new TimePickerDialog(
                fragment.getContext(),
                new OptimizedTimeListener(this, year, month, dayOfMonth),
                0,
                0,
                false);
        dialog.show();
    }
}
