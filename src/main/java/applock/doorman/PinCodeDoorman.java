package applock.doorman;

import app.prefs.AppLockerPreferences;

/** Keeps the app-lock PIN code. */
public final class PinCodeDoorman extends KeyDoorman {
    @Override
    String readStoredKey() {
        return AppLockerPreferences.INSTANCE.getPinCodeKey();
    }

    @Override
    void writeStoredKey(String value) {
        AppLockerPreferences.INSTANCE.setPinCodeKey(value);
    }
}
