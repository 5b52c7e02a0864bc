// Stand-in for the Eltetec offerwall SDK (not served by Maven): its log, written to logcat.
package com.eltetec.offerwall.common.log;

import android.util.Log;

public final class EltetecLog {
    private EltetecLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
