/*
 * Cuts a value by the screen's average power at a given brightness, scaled against battery
 * capacity.
 */
package battery.estimate;

import display.correction.BrightnessCorrector;

public class PreviewCorrection extends BrightnessCorrector {
    @Override
    public long getPreviewCorrectionValue(long previewValue, long brightness) {
        double capacity = BatteryStats.getInstance().getBatteryCapacity();
        // -1 means the brightness is unknown; assume 50%
        long adjustBrightness = (brightness == -1)? 50 : brightness;
        float brightnessRatio = adjustBrightness / 100f;
        double factor = BatteryStats.getInstance().getAveragePower("screen.full") -
                BatteryStats.getInstance().getAveragePower("screen.on");
        // Interpolates from screen.on at brightness 0 to screen.full at 100. For example, on 100,
        // full 300 and brightness 50 give 200; with capacity 3000, the value keeps about 93.3%.
        factor *= brightnessRatio;
        factor += BatteryStats.getInstance().getAveragePower("screen.on");
        if(factor > 0) {
            return (long)((1- (factor / capacity)) * previewValue);
        } else {
            return previewValue;
        }
    }
}
