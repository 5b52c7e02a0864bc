// Stand-in for the vendor SDKs' merged error helpers, which Maven Central doesn't serve: errors are written to the log.
package app.telrivio;

import android.util.Log;

public final class FileUtil {
    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    public static void handleError(Throwable error) {
        Log.w(TAG, error);
    }

    public static void reportException(Throwable error) {
        Log.e(TAG, "reported", error);
    }
}
