package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources3.ScreenCoverStyle;

/**
 * The screen cover's stored choices: style, opacity per style family, cover heights per
 * orientation and the first-use flag. initialize must run before any read or write.
 */
public enum BlindPreferences {
    INSTANCE;

    public static final String DEFAULT_MODE = ScreenCoverStyle.SECRET_BLACK.name();
    public static final String DEFAULT_LAST_SECRET_COLOR = ScreenCoverStyle.SECRET_BLACK.name();
    public static final String DEFAULT_LAST_BLUE_LIGHTING_COLOR = ScreenCoverStyle.BLUE_LIGHT_KHAKI.name();

    private static final String PREFERENCES_NAME = "screen_cover";

    private SharedPreferences preferences;

    public void initialize(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
