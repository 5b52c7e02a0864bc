/*
 * Display item for brightness optimisation that fills only the summary. The title, status and
 * button texts are empty strings.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.battery4.BatteryFeatureManager;
import app.battery4.BatterySettingKey;
import app.format.DurationFormatter;

public final class BrightnessSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return "";
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // The number of increasable times for the brightness setting is turned into text by
        // DurationFormatter and placed into the summary format string.
        long times = BatteryFeatureManager.INSTANCE.getSystemSettingIncreasableTimes(BatterySettingKey.BRIGHTNESS);
        return context.getString(R.string.card_battery_brightness_optimize_summary, new DurationFormatter().get(context, times));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
