/*
 * Reads and writes the system screen-off timeout in milliseconds, with -1 on setValue meaning
 * leave it as is.
 */
package app.battery.setting;

import android.content.Context;
import android.provider.Settings;

public final class ScreenOffTimeoutSetter implements ValueSettable {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public void setValue(Context context, long value) {
        if (value == -1) {
            return;
        }
        // Settings.System writes require the app to be allowed to modify system settings.
        Settings.System.putLong(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, value);
    }

    @Override
    public long getValue(Context context) {
        try {
            // An unset timeout reads as 0 rather than throwing SettingNotFoundException.
            return Settings.System.getLong(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }
}
