/*
 * Treats vibration as a setting that is available only when the device reports a vibrator.
 * setValue stores nothing but vibrates once for value milliseconds, and getValue always returns 0.
 */
package app.battery.setting;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import app.log.Logger2;
import compat.ApiCompat;

public final class VibrationSetter implements ValueSettable {
    @Override
    public boolean isAvailable(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            return vibrator.hasVibrator();
        } catch (Exception e) {
            Logger2.exception(e);
            return false;
        }
    }

    @Override
    public void setValue(Context context, long value) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later take the effect built by ApiCompat.createOneShotVibration; older
            // versions use the duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(ApiCompat.createOneShotVibration(value));
            } else {
                vibrator.vibrate(value);
            }
        } catch (Exception e) {
            // Any failure, including a missing vibrator service, is logged and swallowed.
            Logger2.exception(e);
        }
    }

    @Override
    public long getValue(Context context) {
        return 0;
    }
}
