/*
 * Narrows DebugFileLogger so that only Log.INFO messages count as loggable; every other priority,
 * higher or lower, is rejected.
 */
package app.notify;

import android.content.Context;
import android.util.Log;

import app.log.DebugFileLogger;

public class InfoLogger extends DebugFileLogger {

    public InfoLogger(Context context, boolean enableDebug) {
        super(context, enableDebug);
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        return priority == Log.INFO;
    }
}
