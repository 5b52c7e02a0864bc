/*
 * Creates a new BrightnessSetter on each call; BatterySetting.BRIGHTNESS calls it once.
 */
package app.battery.setting;

import org.jetbrains.annotations.NotNull;

public final class BrightnessSetterFactory {
    @NotNull
    public final ValueSettable getBrightnessSetter$module_battery_optimizer_release() {
        return new BrightnessSetter();
    }
}
