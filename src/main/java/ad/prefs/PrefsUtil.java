package ad.prefs;

import android.content.Context;

/**
 * Keeps the values the ad web view's config script hands over, in the app's own preferences.
 */
public final class PrefsUtil {
    private static final String PREFS_NAME = "ad_prefs";

    private PrefsUtil() {
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
