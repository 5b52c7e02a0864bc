package com.dorvira.alyac.util.analytics.local;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the local usage counters: one preferences file per calendar month, keys per feature.
 */
public class PrefKeys {
    static final String APP_RUN_COUNT = "APP_RUN_COUNT";
    static final String APP_LAST_RUN_TIME = "APP_LAST_RUN_TIME";
    static final String LAST_SCREEN_NAME = "LAST_SCREEN_NAME";
    static final String LAST_USING_FUNCTION = "LAST_USING_FUNCTION";

    private static final String PREF_NAME_PREFIX = "local_analytics_";

    public static String getRunCountKey(String feature) {
        return feature + "_RUN_COUNT";
    }

    public static String getLastRunTimeKey(String feature) {
        return feature + "_LAST_RUN_TIME";
    }

    public static String getPrefName(Date date) {
        return PREF_NAME_PREFIX + new SimpleDateFormat("yyyyMM", Locale.US).format(date);
    }

    public static String getCurrentPrefName() {
        return getPrefName(new Date());
    }
}
