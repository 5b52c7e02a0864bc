package app.settingtext;

import android.content.Context;
import android.media.AudioManager;
import android.text.format.DateUtils;

import com.dorvira.alyac.R;

import app.battery4.BatterySettingKey;

/**
 * The current value of one battery-related system setting as card text: brightness as a percent
 * (automatic brightness as the auto label), the screen-off timeout as elapsed time, and the
 * switches (Wi-Fi, auto sync, ringer sound) as on or off.
 */
public final class SettingTextProvider {

    public CharSequence get(Context context, BatterySettingKey key) {
        long value = key.getCurrentValue(context);
        switch (key) {
            case BRIGHTNESS:
                // BrightnessSetter reports -1 for automatic brightness.
                return value < 0 ? context.getString(R.string.battery_mode_auto_setting) : value + "%";
            case SCREEN_OFF:
                return DateUtils.formatElapsedTime(value / 1000L);
            case RINGER:
                return context.getString(value == AudioManager.RINGER_MODE_NORMAL ? R.string.battery_mode_on : R.string.battery_mode_off);
            default:
                return context.getString(value != 0 ? R.string.battery_mode_on : R.string.battery_mode_off);
        }
    }
}
