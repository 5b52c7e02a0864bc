/*
 * Display item for battery saving mode. When the mode is enabled, its summary shows the apply and
 * restore values from BatteryModePrefs. Otherwise it shows the shared disabled text.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.BatteryModePrefs;

public final class SavingModeSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.battery_saving_mode_title);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return null;
    }

    @Override
    public CharSequence getSummary(Context context) {
        // The apply text and the restore text are each formatted with their stored value, then
        // joined with a comma and a space into one line.
        return BatteryModePrefs.INSTANCE.getSavingModeEnabled()
                ? (context.getString(R.string.battery_saving_mode_auto_setting_value, BatteryModePrefs.INSTANCE.getSavingModeApplyValue()) + ", " +
                        context.getString(R.string.battery_saving_mode_restore_setting_value, BatteryModePrefs.INSTANCE.getSavingModeRestoreValue()))
                : context.getString(R.string.battery_mode_auto_setting_disabled);

    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
