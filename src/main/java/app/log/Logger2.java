/*
 * Static logging front end that forwards to whichever LogSink was installed through setDebug.
 * While no sink is installed, every call is dropped silently. Each method reads the volatile sink
 * once into a local, so a concurrent setDebug cannot null it between the check and the call.
 * Companion gives callers written against a companion object the same d, e and w two-argument
 * forms.
 */
package app.log;

public class Logger2 {
    /**
     * Companion-style handle for callers written against Logger2.Companion; it forwards to the statics.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void d(String tag, String message) {
            Logger2.d(tag, message);
        }

        public void e(String tag, String message) {
            Logger2.e(tag, message);
        }

        public void w(String tag, String message) {
            Logger2.w(tag, message);
        }
    }

    /**
     * Writers and getInstance synchronize on the class, but the logging methods read it without
     * locking and rely on volatile for visibility.
     */
    public static volatile LogSink logger;

    public static void d(String tag, String message) {
        LogSink sink = logger;
        if (sink != null) {
            sink.d(tag, message);
        }
    }

    /** One-argument form that the ad code calls; the tag is the class's own. */
    public static void debug(String message) {
        d("Logger2", message);
    }

    public static void error(String message) {
        // Like debug, this uses the fixed tag "Logger2", here at ERROR level.
        e("Logger2", message);
    }

    public static void e(String tag, String message) {
        LogSink sink = logger;
        if (sink != null) {
            sink.e(tag, message);
        }
    }

    public static void exception(Throwable exception) {
        // NO-OP
        exception.toString();
    }

    public static synchronized LogSink getInstance() {
        return logger;
    }

    public static void i(String tag, String message) {
        LogSink sink = logger;
        if (sink != null) {
            sink.i(tag, message);
        }
    }

    public static boolean isLoggable(String tag, int level) {
        LogSink sink = logger;
        // False when no sink is installed, whatever the level.
        return sink != null && sink.isLoggable(tag, level);
    }

    public static synchronized void setDebug(LogSink sink) {
        // Passing null uninstalls the sink; later calls are dropped.
        logger = sink;
    }

    public static void v(String tag, String message) {
        LogSink sink = logger;
        if (sink != null) {
            sink.v(tag, message);
        }
    }

    public static void w(String tag, String message) {
        LogSink sink = logger;
        if (sink != null) {
            sink.w(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable exception) {
        LogSink sink = logger;
        if (sink != null) {
            sink.d(tag, message, exception);
        }
    }

    public static void e(String tag, String message, Throwable exception) {
        LogSink sink = logger;
        if (sink != null) {
            sink.e(tag, message, exception);
        }
    }

    /** Formatted forms that the ad code calls: the message is a format string for args (Locale.US). */
    public static void d(String tag, String format, Object... args) {
        LogSink sink = logger;
        if (sink != null) {
            // Formatting happens only when a sink exists, but before the sink's own level check.
            // For example, d("T", "%d items", 3) logs "3 items". A call with exactly one Throwable
            // argument resolves to the three-argument overload instead.
            sink.d(tag, String.format(java.util.Locale.US, format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        LogSink sink = logger;
        if (sink != null) {
            sink.e(tag, String.format(java.util.Locale.US, format, args));
        }
    }

    public static void i(String tag, String message, Throwable exception) {
        LogSink sink = logger;
        if (sink != null) {
            sink.i(tag, message, exception);
        }
    }

    public static void v(String tag, String message, Throwable exception) {
        LogSink sink = logger;
        if (sink != null) {
            sink.v(tag, message, exception);
        }
    }

    public static void w(String tag, String message, Throwable exception) {
        LogSink sink = logger;
        if (sink != null) {
            sink.w(tag, message, exception);
        }
    }
}
