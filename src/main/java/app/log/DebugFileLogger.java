/*
 * A FileLogger that writes under a folder in external storage and also echoes every accepted
 * message to logcat. Whether anything is logged is decided by a static debug flag shared by all
 * instances, not by the level the file logger was built with.
 */
package app.log;

import android.content.Context;
import android.util.Log;

import java.io.File;

import app.util4.StorageUtils;
import text.BuilderAppender;

public class DebugFileLogger extends FileLogger {
    /**
     * Static and volatile, so constructing any instance switches debug mode for all of them, and
     * every thread sees the new value.
     */
    public static volatile boolean isDebug;

    public DebugFileLogger(Context context, String folderName, String fileName, boolean isDebug) {
        // VERBOSE is 2, the lowest value FileLogger accepts, so its rotation keeps a single backup
        // file.
        super(getFolderName(context, folderName), fileName, Log.VERBOSE);
        setIsDebug(isDebug);
    }

    public static final String getFolderName(Context context, String folderName) {
        // Builds the path as the external storage directory, a separator, then folderName; the
        // context argument does not affect the result.
        return StorageUtils.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + folderName;
    }

    public static void setIsDebug(boolean isDebug) {
        DebugFileLogger.isDebug = isDebug;
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // With debug off, only ASSERT (7) and higher pass.
        return isDebug || Log.ASSERT <= level;
    }

    @Override
    public final void log(int level, String tag, String msg, Throwable throwable) {
        if (isDebug || Log.ASSERT <= level) {
            // A throwable's stack trace is appended after a newline for logcat; the file copy
            // receives msg and the throwable separately and formats them itself.
            Log.println(level, tag, throwable == null ? msg : BuilderAppender.builderOf(msg, "\n").append(Log.getStackTraceString(throwable)).toString());
            super.log(level, tag, msg, throwable);
        }
    }

    public DebugFileLogger(Context context, boolean isDebug) {
        super(getFolderName(context, "ALYAC"), "alyac", Log.VERBOSE);
        setIsDebug(isDebug);
    }
}
