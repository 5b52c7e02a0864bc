/*
 * Reports and switches the system haptic-feedback setting by writing 1 or 0. The value is read
 * again on every call and nothing is cached.
 */
package prironix;

import android.content.Context;
import android.provider.Settings;

public final class HapticToggle implements Toggle {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean isEnabled(Context context) {
        // A missing value defaults to 0 and reads as disabled.
        return Settings.System.getInt(context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
    }

    @Override
    public void on(Context context) {
        Settings.System.putInt(context.getContentResolver(), "haptic_feedback_enabled", 1);
    }

    @Override
    public void off(Context context) {
        Settings.System.putInt(context.getContentResolver(), "haptic_feedback_enabled", 0);
    }
}
