package ads.util;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the ad SDK's fragment lifecycle tracker once one is installed (null before), and logs uncaught
 * throwables.
 */
public final class ErrorReporter {
    @Nullable
    private static volatile HomeCard homeCard;

    private ErrorReporter() {
    }

    @Nullable
    public static HomeCard getHomeCard() {
        return homeCard;
    }

    /** Logs an uncaught throwable; ExceptionHandlerWrapper then hands it on to the previous handler. */
    public static void report(@NotNull Throwable throwable) {
        Log.e("ErrorReporter", "Uncaught exception", throwable);
    }
}
