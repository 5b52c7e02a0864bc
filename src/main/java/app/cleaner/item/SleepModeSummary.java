/*
 * Display item for battery sleep mode. When the mode is enabled, the summary formats the sleep
 * time range stored in BatteryModePrefs. Otherwise it shows the shared disabled text. The status
 * and button texts are null.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.format.TimeRangeFormatter;
import app.prefs.BatteryModePrefs;

public final class SleepModeSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.battery_sleep_mode_title);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return null;
    }

    @Override
    public CharSequence getSummary(Context context) {
        // One stored sleep mode value holds the whole range. TimeRangeFormatter extracts the begin
        // hour, begin minute, end hour and end minute from it, in the order the format string
        // expects, and the value is read once for each part.
        return BatteryModePrefs.INSTANCE.getSleepModeEnabled()
                ? context.getString(R.string.battery_sleep_mode_time_format,
                        TimeRangeFormatter.getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue()),
                        TimeRangeFormatter.getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()),
                        TimeRangeFormatter.getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue()),
                        TimeRangeFormatter.getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()))
                : context.getString(R.string.battery_mode_auto_setting_disabled);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
