/*
 * Adapts the EventBus Logger to Android's log, tagging every entry with the tag given at
 * construction and mapping java.util.logging levels to Android priorities.
 */
package eventbus.android;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

import text.BuilderAppender;

/**
 * A simple {@link Logger} implementation using Android's Log.
 */
public class AndroidLogger implements Logger {

    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(Level level, String msg) {
        // OFF is dropped rather than mapped, because its high value would otherwise print as
        // ERROR.
        if (level != Level.OFF) {
            android.util.Log.println(toAndroidPriority(level), tag, msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            // The stack trace follows the message on a new line within the same log entry.
            String msgFinal = BuilderAppender.append(msg, "\n").append(android.util.Log.getStackTraceString(th)).toString();
            android.util.Log.println(toAndroidPriority(level), tag, msgFinal);
        }
    }

    /**
     * Maps a java.util.logging level to an Android log priority.
     */
    public static int toAndroidPriority(Level level) {
        // Each band includes its lower level: CONFIG (700) is below INFO but not below FINE, so it
        // gives DEBUG; FINEST gives VERBOSE; SEVERE and above give ERROR.
        int value = level.intValue();
        if (value < Level.INFO.intValue()) {
            if (value < Level.FINE.intValue()) {
                return android.util.Log.VERBOSE;
            } else {
                return android.util.Log.DEBUG;
            }
        } else if (value < Level.WARNING.intValue()) {
            return android.util.Log.INFO;
        } else if (value < Level.SEVERE.intValue()) {
            return android.util.Log.WARN;
        } else {
            return android.util.Log.ERROR;
        }
    }

}
