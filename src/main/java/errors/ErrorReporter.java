package errors;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * Reports a caught exception with the caller's message to the log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(@NotNull Throwable throwable, @NotNull CharSequence message) {
        Log.e(TAG, message.toString(), throwable);
    }
}
