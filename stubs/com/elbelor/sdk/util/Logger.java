// Stand-in for the ElbeLor SDK's logger, which can't be had: writes to logcat.
package com.elbelor.sdk.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }
}
