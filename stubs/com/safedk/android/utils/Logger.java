// Stand-in for the SafeDK instrumentation SDK, which Maven Central doesn't serve: its debug log hook.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
