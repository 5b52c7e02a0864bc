/*
 * Reads and writes screen brightness as a 0 to 100 percentage. The percentage is mapped linearly
 * onto the range between the system's configured minimum and maximum, with -1 meaning automatic
 * mode. Both directions find the maximum and minimum the same way, falling back to 255 and 1.
 */
package app.battery.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

public final class BrightnessSetter implements ValueSettable {
    public static int BRIGHTNESS_MODE_AUTOMATIC = -1;

    /**
     * Looks up the minimum from config_screenBrightnessSettingMinimum, falling back to
     * config_screenBrightnessDim; an identifier of 0 means not found. The result is at least 1,
     * and 1 is used when neither value exists.
     */
    public static int getMinimumBrightness() {
        int screenBrightnessDim = Resources.getSystem().getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
        if (screenBrightnessDim == 0) {
            screenBrightnessDim = Resources.getSystem().getIdentifier("config_screenBrightnessDim", "integer", "android");
        }
        try {
            if (screenBrightnessDim != 0) {
                return Math.max(1, Resources.getSystem().getInteger(screenBrightnessDim));
            }
        } catch (Resources.NotFoundException ignore) {
            // ignore error
        }
        // default to 1 if we can't find the value
        return 1;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public void setValue(Context context, long value) {
        int max = 255;
        int identifier = Resources.getSystem().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        if (identifier != 0) {
            try {
                max = Resources.getSystem().getInteger(identifier);
            } catch (Resources.NotFoundException ignore) {
                // ignore error
            }
        }
        int minimum = getMinimumBrightness();
        // Linear map from percent: with max 255 and minimum 1, value 50 gives round(50 × 254 / 100
        // + 1) = 128, and getValue maps 128 back to round(127 × 100 / 254) = 50.
        int brightness = Math.round((float) (value * (max - minimum)) / 100.0f + minimum);

        // Mode 1 is automatic and 0 is manual; in automatic mode the brightness level is not
        // written.
        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", value == BRIGHTNESS_MODE_AUTOMATIC ? 1 : 0);
        if (value != BRIGHTNESS_MODE_AUTOMATIC) {
            // For the manufacturer matched here, a non-zero level is stored one higher, and
            // getValue subtracts one to match.
            if (Build.MANUFACTURER.toUpperCase().contains("LG") && value > 0) {
                brightness++;
            }
            // Values above 100 map past the maximum, so the written level is capped at max.
            max = Math.min(max, brightness);
            Settings.System.putInt(context.getContentResolver(), "screen_brightness", max);
        }
        context.getContentResolver().notifyChange(Settings.System.getUriFor("screen_brightness"), null);
    }

    @Override
    public long getValue(Context context) {
        int max = 255;
        if (android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == 1) {
            return BRIGHTNESS_MODE_AUTOMATIC;// auto mode
        }
        int identifier = Resources.getSystem().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        if (identifier != 0) {
            try {
                max = Resources.getSystem().getInteger(identifier);
            } catch (Resources.NotFoundException ignore) {
                // ignore error
            }
        }

        int minimum = getMinimumBrightness();

        int brightness = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);

        if (Build.MANUFACTURER.toUpperCase().contains("LG")) {
            brightness--;
        }
        // Any level below the minimum, including a stored 0, reports 0 percent.
        if (brightness < minimum) {
            return 0;
        }

        return Math.round((brightness - minimum) * 100.0f / (max - minimum));
    }
}
