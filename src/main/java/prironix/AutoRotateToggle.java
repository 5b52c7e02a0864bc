/*
 * Reports and switches automatic screen rotation through the system accelerometer-rotation
 * setting. Each call reads or writes it through the content resolver, so nothing is cached.
 */
package prironix;

import android.content.Context;
import android.provider.Settings;

public final class AutoRotateToggle implements Toggle {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean isEnabled(Context context) {
        // If the setting is absent, the default of 0 applies and the toggle reads as disabled.
        // Only the exact value 1 counts as enabled.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void on(Context context) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1);
    }

    @Override
    public void off(Context context) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
    }
}
