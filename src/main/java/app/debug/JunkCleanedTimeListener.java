/*
 * Stores a user-chosen date and time as the last junk-file cleaning moment. The date is held from
 * the preceding date callback and combined with the picked hour and minute in the owner's shared
 * Calendar. The result goes to the CleanJunkFile handler in milliseconds.
 */
package app.debug;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import app.action.JunkFileCleanHandler;
import app.action.SenderItemType;

/**
 * 정크 파일 삭제 시각 설정 시 TimePickerDialog 결과 콜백.
 */
public final class JunkCleanedTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final MireRiaDateListener owner;
    public final int year;
    public final int month;
    public final int day;

    public JunkCleanedTimeListener(
        @NonNull MireRiaDateListener owner,
        int year, int month, int day
    ) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int min) {
        // The calendar is reset to now first because the five-argument set leaves seconds and
        // milliseconds alone, so these come from the current time rather than from an earlier
        // pick.
        this.owner.calendar.setTimeInMillis(System.currentTimeMillis());
        this.owner.calendar.set(this.year, this.month, this.day, hour, min);
        // The cast assumes the CleanJunkFile item is a JunkFileCleanHandler; any other type throws
        // ClassCastException.
        JunkFileCleanHandler handler = (JunkFileCleanHandler) SenderItemType.CleanJunkFile.getItem();
        handler.testSetJunkFileCleanedTime(
            this.owner.host.getContext(),
            this.owner.calendar.getTimeInMillis()
        );
    }
}
