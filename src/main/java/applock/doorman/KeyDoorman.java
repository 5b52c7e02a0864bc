package applock.doorman;

import android.text.TextUtils;

import app.prefs.AppLockerPreferences;
import app.security3.HashUtils;

/**
 * A doorman whose key is kept as a SHA-256 hash, salted with the install's doorman key, in one
 * app-locker preference.
 */
abstract class KeyDoorman implements Doorman {
    abstract String readStoredKey();

    abstract void writeStoredKey(String value);

    private static String hash(String key) {
        return HashUtils.getHexHash(AppLockerPreferences.INSTANCE.getDoormanKey() + key);
    }

    @Override
    public boolean isReady() {
        return !TextUtils.isEmpty(readStoredKey());
    }

    @Override
    public boolean isValidKey(String key) {
        return !TextUtils.isEmpty(key) && isReady() && hash(key).equals(readStoredKey());
    }

    @Override
    public boolean setLocker(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        writeStoredKey(hash(key));
        return true;
    }

    @Override
    public void resetKey() {
        writeStoredKey("");
    }
}
