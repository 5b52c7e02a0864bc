// Stand-in for the IxvoTor push SDK's telemetry holder, which Maven Central doesn't serve: exceptions are written to the log.
package app.telrivio;

import android.util.Log;

public final class Telemetry {
    private Telemetry() {
    }

    public static final class FileUtil {
        private FileUtil() {
        }

        public static void logException(Throwable error) {
            Log.e("Telemetry", "exception", error);
        }
    }
}
