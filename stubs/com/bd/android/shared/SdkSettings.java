// Stand-in for the vendor shared SDK's settings holder (com.bd.android.shared), which Maven Central doesn't serve: its preferences file.
package com.bd.android.shared;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkSettings {
    private static final String PREFS_NAME = "bd_sdk_settings";

    public static SdkSettings sInstance;

    public final SharedPreferences preferences;

    private SdkSettings(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The instance, or null before createInstance or get has run. */
    public static SdkSettings getInstance() {
        return sInstance;
    }

    public static synchronized SdkSettings createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SdkSettings(context);
        }
        return sInstance;
    }

    public static SdkSettings get(Context context) {
        return createInstance(context);
    }

    /** When the SDK first ran, or 0 when not recorded. */
    public static long getInstallTime() {
        return sInstance == null ? 0L : sInstance.preferences.getLong("INSTALL_TIME", 0L);
    }

    /** When debug logging started, or 0 when it has not. */
    public static long getLoggingStartTime() {
        return sInstance == null ? 0L : sInstance.preferences.getLong("START_LOGGING_TIMESTAMP", 0L);
    }
}
