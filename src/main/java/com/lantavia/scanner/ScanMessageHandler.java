/*
 * Receives scan service messages on the main looper and turns them into controller state and
 * client callbacks, using each message's request_id to look up the client's IResponseScan in the
 * registry. Message 4 reads results from a file, saves the duration and releases the permit for
 * the timed scan, cancels its timer and delivers the results. Message 3 updates the counters and
 * forwards progress. Message 6 may start an upload, and message 5 adds a flagged file to the local
 * upload database.
 */
package com.lantavia.scanner;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.crash.ICrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import text.StringFormatter;

public class ScanMessageHandler extends Handler {

    public final ScanController scanController;
    public final Context context;
    public final ScanSettings settings;

    public ScanMessageHandler(final Context context, final ScanController scanController) {
        // The main looper makes client callbacks run on the UI thread.
        super(Looper.getMainLooper());
        this.scanController = scanController;
        this.context = context;
        settings = ScanSettings.getInstance(context);
    }

    @Override
    public void handleMessage(final Message msg) {
        int what = msg.what;
        Bundle data = msg.getData();
        int request_id = data.getInt("request_id");
        switch (what) {
            case 4:
                ICrashReporter crashReporter = Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null;
                BDUtils.logToFirebase(crashReporter, "Scan finish message for req_id " + request_id);
                ArrayList<ResultInfo> results = Utils.readResultsFromFile(context, request_id);
                IResponseScan callback = scanController.serviceLauncher.getCallback(request_id);
                // Only the scan that took the semaphore in startScan releases it. For example, a
                // scan started at 10000 ms and finished at 70000 ms saves 60000 as
                // LAST_SCAN_DURATION, which later timers use.
                if (callback == scanController.activeCallback) {
                    long endTime = SystemClock.elapsedRealtime();
                    long duration = endTime - scanController.scanStartTime;
                    if (scanController.scanActive && duration > 0) {
                        // Only the duration of scans that were not stopped is recorded.
                        ScanSettings.getInstance(scanController.context).prefs.edit().putLong("LAST_SCAN_DURATION", duration).apply();
                    }
                    scanController.scanSemaphore.release();
                }
                // A null callback skips timer cleanup and result delivery.
                if (callback != null) {
                    Timer timer = (Timer) scanController.progressTimers.get(callback);
                    if (timer != null) {
                        timer.cancel();
                        scanController.progressTimers.remove(callback);
                    }
                }
                if (callback != null) {
                    callback.ResponseScanFinished(results);
                    // Unregisters the request once its results are delivered.
                    scanController.serviceLauncher.finishScan(request_id);
                }
                break;
            case 3:
                int action_type = data.getInt("action_type");
                String packagename = data.getString("package_analyzed");
                int scan_progress = data.getInt("progress");
                callback = scanController.serviceLauncher.getCallback(request_id);
                // Once a duration is known, the service's progress is replaced by the timer's
                // estimate, or by 0 when this callback has no timer.
                if (ScanSettings.getInstance(scanController.context).prefs.getLong("LAST_SCAN_DURATION", -1L) > 0) {
                    ProgressTimer timer = (callback != null) ? (ProgressTimer) scanController.progressTimers.get(callback) : null;
                    scan_progress = (timer != null) ? timer.getProgress() : 0;
                }

                scanController.actionType = action_type;
                // A null package keeps the previous lastPackage, which ProgressForwarder goes on
                // reporting.
                if (packagename != null) {
                    scanController.lastPackage = packagename;
                }

                int scanned = data.getInt("SCANNED_COUNT");
                int toScan = data.getInt("TO_SCAN_COUNT");
                scanController.scannedCount = scanned;
                scanController.toScanCount = toScan;

                crashReporter = Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null;
                BDUtils.logToFirebase(crashReporter, StringFormatter.buildLogMessage(request_id, action_type, "Scan progress message for req_id ", ", actionType ", ", package ").append(packagename).append(", progress ").append(scan_progress).toString());
                // Check if the request for this callback is pending still.
                if (callback != null) {
                    callback.ResponseScanInProgress(scanned, toScan);
                    callback.ResponseScanInProgress(action_type, packagename, scan_progress);
                }
                break;
            case 6:
                // Uploads only with the setting on, an unmetered network and a charged battery.
                if (settings.prefs.getBoolean("UPLOAD_STATUS", false)
                        && Utils.isNetworkNotMetered(context)
                        && Utils.isBatteryCharged(context)) {
                    scanController.uploadPendingResults();
                }
                break;
            case 5:
                ResultInfo resultInfo = (ResultInfo) data.getSerializable("result");
                if (resultInfo != null) {
                    String fullPath;
                    // 0 for an installed package, 1 for a file path
                    int app = 0;
                    // Only results that have a package and are marked snd, while uploads are
                    // enabled, go on.
                    if (resultInfo.sPackage == null || !resultInfo.snd || !scanController.settings.prefs.getBoolean("UPLOAD_STATUS", false))
                        return;
                    // A leading slash marks a file path rather than a package name.
                    if (resultInfo.sPackage.startsWith("/"))
                        app = 1;
                    // File paths need storage permission; without it a permission event is
                    // broadcast and the result is skipped.
                    if (app == 1 && !Utils.hasStoragePermission(scanController.context)) {
                        BDUtils.Permissions.broadcastEvent(scanController.context, Manifest.permission.READ_EXTERNAL_STORAGE, false, null);
                        return;
                    }
                    fullPath = resultInfo.sPath;

                    // For an installed package with no given path, the APK path is looked up.
                    if (fullPath == null && app == 0) {
                        fullPath = Utils.getApkPathFromPackageName(scanController.context, resultInfo.sPackage);
                    }

                    if (fullPath != null) {
                        File inputPackage = new File(fullPath);
                        // Files that are missing, unreadable or larger than 104857600 bytes (100
                        // MiB) are only logged.
                        if (inputPackage.exists() && inputPackage.canRead() && inputPackage.length() <= 104857600L) {
                            BDUtils.logDebugDebug("KATASTIF", "+++++++addtoLocalDB " + fullPath);
                            scanController.katastifDb.addPackage(fullPath, app, resultInfo.bundleId);
                        } else {
                            BDUtils.logDebugDebug("KATASTIF", "FILE NOT ADDED IN UPLOAD_DB: file.exists() " + inputPackage.exists() + " file.canRead()=" + inputPackage.canRead() + " file.length()=" + inputPackage.length());
                        }
                    }

                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }

    }
}
