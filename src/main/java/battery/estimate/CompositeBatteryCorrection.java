/*
 * Shortens a remaining-time estimate in stages. First comes a cut for enabled Wi-Fi and GPS, based
 * on their average power against capacity. Then the value passes through the preview brightness
 * correction and the TimeoutCorrector, and finally through fixed factors for auto-sync and ringer
 * mode.
 */
package battery.estimate;

import android.content.Context;

import app.battery.setting.BatterySetting;

import display.correction.Corrector;
import display.correction.TimeoutCorrector;

import prironix.ToggleSetting;

public class CompositeBatteryCorrection implements Corrector {
    public final PreviewCorrection previewCorrection = new PreviewCorrection();
    public final TimeoutCorrector secondaryCorrection = new TimeoutCorrector();

    @Override
    public long getCorrectionValue(Context context, long input) {
        double capacity = BatteryStats.getInstance().getBatteryCapacity();
        double factor = 0;

        if(ToggleSetting.WIFI.isEnabled(context)) {
            factor += BatteryStats.getInstance().getAveragePower("wifi.on");
            factor += BatteryStats.getInstance().getAveragePower("wifi.active");
        }

        if(ToggleSetting.GPS.isEnabled(context)) {
            factor += BatteryStats.getInstance().getAveragePower("gps.on");
        }

        // For example, a factor of 300 against a capacity of 3000 keeps 90% of the input. With
        // both toggles off the factor is 0, and the input passes through unchanged.
        long value = factor > 0 ? (long)((1- (factor / capacity)) * input) : input;

        value = previewCorrection.getCorrectionValue(context, value);
        value = secondaryCorrection.getCorrectionValue(context, value);

        // ringer mode values 1 and 2 shorten the estimate
        return (long) ((long)(value * (ToggleSetting.AUTO_SYNC.isEnabled(context) ? 0.95f : 1f)) *
                (BatterySetting.RINGER_MODE.getValue(context) == 1L ? 0.9f :
                BatterySetting.RINGER_MODE.getValue(context) == 2L ? 0.95f : 1f));
    }
}
