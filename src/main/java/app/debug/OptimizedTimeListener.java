/*
 * Stores a user-chosen date and time as the battery optimization moment. The date is held from the
 * preceding date callback and combined with the picked hour and minute in the owner's shared
 * Calendar. The result goes to the BatteryOptimize handler in milliseconds.
 */
package app.debug;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import app.action.BatteryOptimizeAction;
import app.action.SenderItemType;

/**
 * 배터리 최적화 시각 설정 시 TimePickerDialog 결과 콜백.
 */
public final class OptimizedTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final DatePickedListener owner;
    public final int year;
    public final int month;
    public final int day;

    public OptimizedTimeListener(
        @NonNull DatePickedListener owner,
        int year, int month, int day
    ) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int min) {
        // Resetting to now first matters because the five-argument set keeps the existing seconds
        // and milliseconds, so those come from the current time.
        this.owner.calendar.setTimeInMillis(System.currentTimeMillis());
        this.owner.calendar.set(this.year, this.month, this.day, hour, min);
        // The cast assumes the BatteryOptimize item is a BatteryOptimizeAction; any other type
        // throws ClassCastException.
        BatteryOptimizeAction handler = (BatteryOptimizeAction) SenderItemType.BatteryOptimize.getItem();
        handler.testSetOptimizedTime(
            this.owner.fragment.getContext(),
            this.owner.calendar.getTimeInMillis()
        );
    }
}
