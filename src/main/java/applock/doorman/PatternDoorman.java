package applock.doorman;

import app.prefs.AppLockerPreferences;

/** Keeps the app-lock pattern. */
public final class PatternDoorman extends KeyDoorman {
    @Override
    String readStoredKey() {
        return AppLockerPreferences.INSTANCE.getPatternKey();
    }

    @Override
    void writeStoredKey(String value) {
        AppLockerPreferences.INSTANCE.setPatternKey(value);
    }
}
