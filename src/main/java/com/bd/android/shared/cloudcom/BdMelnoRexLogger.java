/*
 * Writes one debug entry per call to a log file under the app's files directory and echoes it to
 * logcat. The single static method gates on the debug and verbose flags, then gets the context
 * from ClientState. It then prepares the folder and file permissions, builds a timestamped entry
 * and appends it. Timestamps come from one shared formatter that is used only under the class
 * lock.
 */
package com.bd.android.shared.cloudcom;

import android.content.Context;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.melnorex.ClientState;

import com.bd.android.shared.BDUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import text.StringFormatter;

import clock.WallClock;

/**
 * Appends debug log entries to BdMelnoRexLogs.txt in a MelnoRexLog folder under the app's files
 * directory. Nothing is written, not even to logcat, unless DEBUG or verbose logging is on.
 */
public class BdMelnoRexLogger {
    private static final String MELNOREX_LOG_FOLDER = "MelnoRexLog";
    private static final String BDCLOUDCOMMLOGSFILENAME = "BdMelnoRexLogs.txt";
    private static final String TAG = BdMelnoRexLogger.class.getSimpleName();
    /**
     * Indexed by the android.util.Log priority constants, so Log.DEBUG (3) maps to "D" and
     * Log.ERROR (6) to "E"; Log defines no priority 0 or 1, so those slots are blank.
     */
    private static final String[] levels = {"", "", "V", "D", "I", "W", "E", "A"};
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so this shared instance is only
     * used inside the synchronized block below.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    @WorkerThread
    public static void logToFileInPrivateZone(int logLevel, String tag, String msg) {
        if (!BDUtils.DEBUG && !BDUtils.isVerboseLoggingEnabled()) {
            return;
        }
        // Logcat gets the message before any file checks, so it still appears when the context is
        // missing or the folder cannot be used.
        BDUtils.logToLogcat(logLevel, tag, msg);

        Context ctx = ClientState.getInstance().getContext();
        if (ctx != null) {

            String safeFolderName = StringFormatter.appendPath(new StringBuilder(ctx.getFilesDir().getPath()), File.separator, MELNOREX_LOG_FOLDER);
            File logFolder = new File(safeFolderName);
            // A plain file holding the folder name makes the entry impossible to write, so the
            // method gives up after one error line.
            if (logFolder.exists() && !logFolder.isDirectory()) {
                BDUtils.logToLogcat(Log.ERROR, TAG, "logToFileInPrivateZone: logging dir is not a dir");
                return;
            }
            if (!logFolder.exists()) {
                // A failed mkdirs is only logged; opening the file further down then fails, and
                // that IOException is caught and logged.
                if (!logFolder.mkdirs()) {
                    BDUtils.logToLogcat(Log.ERROR, TAG, "logToFileInPrivateZone: could not create dirs");
                }
            }
            // ownerOnly=false extends read to all users, and execute on a directory lets them list
            // and enter it; both calls return false rather than throw when refused.
            if (logFolder.setReadable(true, false)) {
                BDUtils.logToLogcat(Log.DEBUG, TAG, "logToFileInPrivateZone: made melnorex log dir readable");
            }
            if (logFolder.setExecutable(true, false)) {
                BDUtils.logToLogcat(Log.DEBUG, TAG, "logToFileInPrivateZone: made log dir listable");
            }

            File readyLogFile = new File(logFolder.getPath() + File.separator + BDCLOUDCOMMLOGSFILENAME);
            // Only a file that already exists is widened here, so a file created by this call
            // keeps default permissions until the next call finds it.
            if (readyLogFile.exists()) {
                if (readyLogFile.setReadable(true, false)) {
                    BDUtils.logToLogcat(Log.DEBUG, TAG, "logToFileInPrivateZone: made log file readable");
                }
            }

            long timestampMillis = WallClock.currentTimeMillis();
            String formattedTimestamp;
            synchronized (BdMelnoRexLogger.class) {
                formattedTimestamp = sdf.format(new Date(timestampMillis));
            }

            StringBuilder logLine = new StringBuilder();
            logLine.append(formattedTimestamp);
            logLine.append("(");
            logLine.append(timestampMillis);
            logLine.append("): ");
            // The modulo keeps the index inside the eight-entry table, e.g. level 11 wraps to 3
            // and prints "D"; the entry reads <formatted time>(<epoch millis>): D/<tag>, a
            // newline, then msg.
            StringFormatter.appendAll(logLine, levels[logLevel % levels.length], "/", tag, "\n");
            formattedTimestamp = logLine.append(msg).toString();
            FileOutputStream podfos = null;
            try {
                // Append mode makes entries accumulate; each ends with a blank line, a row of
                // asterisks and another blank line.
                podfos = new FileOutputStream(readyLogFile, true);
                podfos.write(formattedTimestamp.getBytes());
                podfos.write("\n\n".getBytes());
                podfos.write("*******************************************************".getBytes());
                podfos.write("\n\n".getBytes());
            } catch (IOException e) {
                BDUtils.logDebugError(TAG, Log.getStackTraceString(e));
            } finally {
                if (podfos != null) {
                    try {
                        podfos.close();
                    } catch (IOException e) {
                        BDUtils.logDebugError(TAG, "IOException: " + Log.getStackTraceString(e));
                    }
                }
            }

        }
    }
}
