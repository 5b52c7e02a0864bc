// Stand-in for the vendor connect SDK's log (app.connect.lib.base), which Maven Central doesn't serve.
package app.connect.lib.base;

import android.util.Log;

public final class ConnectLog {
    private ConnectLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
