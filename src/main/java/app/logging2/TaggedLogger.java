/*
 * Wraps a fixed tag with leveled logging calls, each of which checks a LogHelper level flag before
 * formatting the message through LogHelper.format. Only the two wtf methods pass the result to
 * Android's Log, together with the tag and, in one of them, a throwable. Both wtf methods are
 * gated by the error flag rather than by a level of their own.
 */
package app.logging2;

import android.util.Log;

public class TaggedLogger {

    /**
     * Read only by the wtf methods.
     */
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
        LogHelper.useTag(null);
    }

    // Below the wtf level the message is only formatted, never printed.
    public void d(String type, Object... args) {
        if (LogHelper.isDebugEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void e(String type, Object... args) {
        if (LogHelper.isErrorEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void i(String type, Object... args) {
        if (LogHelper.isInfoEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void v(String type, Object... args) {
        if (LogHelper.isVerboseEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void w(String type, Object... args) {
        if (LogHelper.isWarnEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void wtf(String type, Object... args) {
        if (LogHelper.isErrorEnabled()) {
            Log.wtf(tag, LogHelper.format(type, args));
        }
    }


    public void e(Throwable t, String type, Object... args) {
        if (LogHelper.isErrorEnabled()) {
            LogHelper.format(type, args);
        }
    }

    public void w(Throwable t, String type, Object... args) {
        if (LogHelper.isWarnEnabled()) {
            LogHelper.format(type, args);
        }
    }

    /**
     * The throwable goes to Log.wtf as its third argument, so it is logged together with the
     * message.
     */
    public void wtf(Throwable t, String type, Object... args) {
        if (LogHelper.isErrorEnabled()) {
            Log.wtf(tag, LogHelper.format(type, args), t);
        }
    }
}
