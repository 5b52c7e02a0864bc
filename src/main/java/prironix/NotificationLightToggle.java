/*
 * Reads and writes the notification-light pulse system setting. A flag records whether the setting
 * is available.
 */
package prironix;

import android.content.Context;
import android.provider.Settings;

import app.log.Logger2;

public final class NotificationLightToggle implements Toggle {
    /**
     * Starts false and is only ever cleared here, never set true. isAvailable therefore returns
     * false unless other code sets it.
     */
    public boolean available;

    @Override
    public boolean isAvailable(Context context) {
        return this.available;
    }

    @Override
    public boolean isEnabled(Context context) {
        try {
            // No default is passed, so an absent setting throws. That marks the toggle unavailable
            // and reads as off.
            return Settings.System.getInt(context.getContentResolver(), "notification_light_pulse") == 1;
        } catch (Settings.SettingNotFoundException e) {
            this.available = false;
            Logger2.exception(e);
            return false;
        }
    }

    @Override
    public void on(Context context) {
        Settings.System.putInt(context.getContentResolver(), "notification_light_pulse", 1);
    }

    @Override
    public void off(Context context) {
        Settings.System.putInt(context.getContentResolver(), "notification_light_pulse", 0);
    }
}
