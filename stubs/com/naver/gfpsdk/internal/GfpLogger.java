// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its log (a name the in-tree copy lacks); messages go to logcat, formatted with their arguments.
package com.naver.gfpsdk.internal;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class GfpLogger {
    public static final Companion Companion = new Companion();
    private static final String PREFIX = "GFP.";

    private GfpLogger() {
    }

    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }

    public static void v(String tag, String message, Object... args) {
        Log.v(PREFIX + tag, format(message, args));
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(PREFIX + tag, format(message, args));
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(PREFIX + tag, format(message, args));
    }

    public static void w(String tag, String message, Object... args) {
        Log.w(PREFIX + tag, format(message, args));
    }

    public static void e(String tag, String message, Object... args) {
        Log.e(PREFIX + tag, format(message, args));
    }

    /** The same log, reached as GfpLogger.Companion from code written against a Kotlin companion. */
    public static final class Companion {
        private Companion() {
        }

        public void d(String tag, String message, Object... args) {
            GfpLogger.d(tag, message, args);
        }

        public void e(String tag, String message, Object... args) {
            GfpLogger.e(tag, message, args);
        }
    }
}
