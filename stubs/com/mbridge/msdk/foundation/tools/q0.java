// Stand-in for the Mintegral SDK's internal logger (foundation.tools), which is not served.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class q0 {
    private q0() {
    }

    /** Logs a debug message under the tag. */
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
