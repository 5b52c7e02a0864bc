package app.debug;

import app.navigation.BasePageFragment;
import androidx.annotation.NonNull;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * 사용량 분석 로그 날짜 선택 완료 시 호출되는 콜백.
 */
public final class UsageLogDateListener implements DatePickerDialog.OnDateSetListener {

    /**
     * The fragment is read later by UsageLogTask for its context.
     */
    public final BasePageFragment fragment;

    /**
     * Starts the usage-log task for the picked day, given the fragment whose context the task will
     * use.
     */
    public UsageLogDateListener(@NonNull BasePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePickerDialog datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The picked date becomes local midnight; for example 2024, 0, 15 gives 00:00:00 on the
        // 15th of the first month, since months are zero-based.
        calendar.set(year, month, day, 0, 0, 0);
        // set(y, m, d, h, min, s) leaves milliseconds at their current value, so they are cleared
        // to start the day exactly.
        calendar.set(Calendar.MILLISECOND, 0);
        new UsageLogTask(this, calendar).execute();
    }
}
