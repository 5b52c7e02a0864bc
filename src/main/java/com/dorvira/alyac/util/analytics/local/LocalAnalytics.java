package com.dorvira.alyac.util.analytics.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts app and feature runs and keeps the last screen, in the current month's preferences file
 * (see PrefKeys). Records nothing before init.
 */
public class LocalAnalytics {
    private static LocalAnalytics instance;

    private Context context;

    public static synchronized LocalAnalytics getInstance() {
        if (instance == null) {
            instance = new LocalAnalytics();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences preferences = getPreferences();
        preferences.edit()
                .putLong(PrefKeys.APP_RUN_COUNT, preferences.getLong(PrefKeys.APP_RUN_COUNT, 0) + 1)
                .putLong(PrefKeys.APP_LAST_RUN_TIME, System.currentTimeMillis())
                .apply();
    }

    /**
     * screenName is a feature name (such as "SCAN"): its run count and last run time are updated too.
     */
    public static void recordScreen(String screenName) {
        LocalAnalytics analytics = getInstance();
        if (analytics.context == null) {
            return;
        }
        SharedPreferences preferences = analytics.getPreferences();
        preferences.edit()
                .putString(PrefKeys.LAST_SCREEN_NAME, screenName)
                .putLong(PrefKeys.getRunCountKey(screenName), preferences.getLong(PrefKeys.getRunCountKey(screenName), 0) + 1)
                .putLong(PrefKeys.getLastRunTimeKey(screenName), System.currentTimeMillis())
                .apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PrefKeys.getCurrentPrefName(), Context.MODE_PRIVATE);
    }
}
