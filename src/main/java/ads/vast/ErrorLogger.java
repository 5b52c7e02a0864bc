package ads.vast;

import app.log.Logger2;

/**
 * Logs a failure that the caller recovers from.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void logError(String message, Throwable throwable) {
        Logger2.e(TAG, message, throwable);
    }
}
