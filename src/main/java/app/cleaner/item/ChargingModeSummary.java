/*
 * Display item for battery charging mode. It shows either the mode text or the shared auto setting
 * disabled text, depending on the enabled flag in BatteryModePrefs.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.BatteryModePrefs;

public final class ChargingModeSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.battery_charging_mode_title);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        // This item returns null, not an empty string, for both the status and button texts.
        return null;
    }

    @Override
    public CharSequence getSummary(Context context) {
        return BatteryModePrefs.INSTANCE.getChargingModeEnabled()
                ? context.getString(R.string.battery_charging_mode_text)
                : context.getString(R.string.battery_mode_auto_setting_disabled);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
