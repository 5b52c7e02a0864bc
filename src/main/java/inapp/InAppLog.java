package inapp;

import android.util.Log;

/**
 * Info log of the in-app messaging runtime.
 */
public final class InAppLog {
    private static final String TAG = "FIAM.Headless";

    private InAppLog() {
    }

    public static void logi(String message) {
        Log.i(TAG, message);
    }
}
