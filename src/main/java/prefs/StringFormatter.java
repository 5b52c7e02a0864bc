package prefs;

import android.content.SharedPreferences;

/**
 * Writes of single boolean settings, applied in the background.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putBooleanSetting(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }
}
