/*
 * Appends the exception's stack trace to the caller's builder, then logs the combined text as an
 * error.
 */
package ad.mraid;

import android.util.Log;

import app.logging.HtmlLogger;

public abstract class ExceptionLogger {
    public static void logException(Exception ex, StringBuilder s) {
        s.append(Log.getStackTraceString(ex));
        HtmlLogger.e(s.toString());
    }

}
