package app.debug;

import app.navigation.BasePageFragment;
import android.app.TimePickerDialog;

import androidx.annotation.NonNull;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * 마지막 정크 파일 삭제 일시 수동 설정 — DatePicker 완료 콜백.
 *
 * <p>날짜를 고른 뒤 시각을 고르면 {@link JunkCleanedTimeListener} 가
 * 마지막 삭제 일시를 직접 세팅한다.</p>
 */
public final class MireRiaDateListener implements DatePickerDialog.OnDateSetListener {

    /**
     * The same calendar reaches JunkCleanedTimeListener through this owner, and it is overwritten
     * there with the picked date and time.
     */
    public final BasePageFragment host;
    public final Calendar calendar;

    public MireRiaDateListener(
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
        // The time picker opens at 00:00 in 12-hour view, and the month stays zero-based.
        TimePickerDialog dialog = new TimePickerDialog(
            this.host.getContext(),
            new JunkCleanedTimeListener(this, year, monthOfYear, dayOfMonth),
            0, 0, false
        );
        dialog.show();
    }
}
