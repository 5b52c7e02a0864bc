/*
 * Names four device settings and forwards isAvailable, setValue and getValue to the ValueSettable
 * each constant was built with, so callers can treat them alike. BRIGHTNESS gets its setter from
 * BrightnessSetterFactory, while the others create theirs directly. Each setter is created once,
 * when the enum class initialises.
 */
package app.battery.setting;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public enum BatterySetting implements ValueSettable {
    BRIGHTNESS(new BrightnessSetterFactory().getBrightnessSetter$module_battery_optimizer_release()),
    RINGER_MODE(new RingerModeSetter()),
    SCREEN_OFF_TIMEOUT(new ScreenOffTimeoutSetter()),
    VIBRATION(new VibrationSetter());

    @NotNull
    private final ValueSettable mValueSettable;

    BatterySetting(ValueSettable behaviorForce) {
        this.mValueSettable = behaviorForce;
    }

    @Override
    public boolean isAvailable(@NotNull Context context) {
        return mValueSettable.isAvailable(context);
    }

    @Override
    public void setValue(@NotNull Context context, long value) {
        mValueSettable.setValue(context, value);
    }

    @Override
    public long getValue(@NotNull Context context) {
        return mValueSettable.getValue(context);
    }

}
