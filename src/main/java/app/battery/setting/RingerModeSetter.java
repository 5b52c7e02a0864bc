/*
 * Wraps the AudioManager ringer mode: getValue returns the current mode and setValue applies the
 * given one, with -1 meaning leave it as is.
 */
package app.battery.setting;

import android.content.Context;
import android.media.AudioManager;

import app.log.Logger2;

public final class RingerModeSetter implements ValueSettable {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public void setValue(Context context, long value) {
        if (value == -1) {
            return;
        }
        try {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The long is narrowed to int; a SecurityException from the system is logged and not
            // rethrown.
            audioManager.setRingerMode((int) value);
        } catch (SecurityException e) {
            Logger2.exception(e);
        }
    }

    @Override
    public long getValue(Context context) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }
}
