package prironix;

import android.content.Context;
import android.os.Build;

/**
 * The device on/off settings that modes and cards switch, each backed by one Toggle.
 */
public enum ToggleSetting {
    WIFI(new WifiToggle()),
    FLASH(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Camera2FlashToggle() : new FlashlightToggle()),
    GPS(new GpsToggle()),
    AUTO_SYNC(new SyncToggle()),
    HAPTIC(new HapticToggle());

    private final Toggle toggle;

    ToggleSetting(Toggle toggle) {
        this.toggle = toggle;
    }

    public boolean isAvailable(Context context) {
        return toggle.isAvailable(context);
    }

    public boolean isEnabled(Context context) {
        return toggle.isEnabled(context);
    }

    public void on(Context context) {
        toggle.on(context);
    }

    public void off(Context context) {
        toggle.off(context);
    }

    /**
     * Switches the setting to the opposite of its current state.
     */
    public void toggle(Context context) {
        if (isEnabled(context)) {
            off(context);
        } else {
            on(context);
        }
    }
}
