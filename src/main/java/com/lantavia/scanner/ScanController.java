/*
 * Starts scans by binding to a scan service with a request built from the arguments, once the
 * context, network and license checks pass. Results and progress come back through the
 * ScanMessageHandler that createServiceLauncher wires into the ScanConnectionRegistry. That
 * handler writes the shared fields here (counts, lastPackage, actionType) and releases
 * scanSemaphore. For scan types 5 and 3, one scan at a time holds the semaphore and has its
 * duration measured, and a ProgressTimer per callback estimates progress from the last saved
 * duration.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.bd.android.shared.BDUtils;
import com.lantavia.antimalware.sdk.LicenseActivatorImpl;
import com.lantavia.antimalware.sdk.TelemetryMetadataImpl;
import com.lantavia.scanner.katastif.DBKatastifAdapter;
import com.lantavia.scanner.server.BDScanService;
import com.lantavia.scanner.server.ScanRequestParams;

import app.media2.ScanConnectionRegistry;
import app.media2.ApkUploadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public class ScanController {
    public AsyncTask uploadTask;
    public long scanStartTime;
    /**
     * One permit: the scan that takes it becomes activeCallback and is timed, and overlapping
     * scans are not timed until ScanMessageHandler releases the permit when that scan finishes.
     */
    public Semaphore scanSemaphore;

    /**
     * Keyed by IResponseScan callback, with ProgressTimer values; startScan adds at most one timer
     * per callback.
     */
    public final ConcurrentHashMap progressTimers;
    public boolean scanActive;
    public final Context context;
    public IResponseScan activeCallback;
    public final ScanSettings settings;
    public final DBKatastifAdapter katastifDb;
    public final ScanConnectionRegistry serviceLauncher;
    public String lastPackage;
    public int actionType;
    public int scannedCount;
    public int toScanCount;

    public int getScanFlags() {
        return 0;
    }

    /**
     * Called from the constructor, so an override must not depend on fields of its own subclass.
     */
    public ScanConnectionRegistry createServiceLauncher() {
        ScanMessageHandler scanMessageHandler = new ScanMessageHandler(this.context, this);
        return new ScanConnectionRegistry(context, scanMessageHandler, BDScanService.class);
    }

    public ScanController(Context context) {
        this.uploadTask = null;
        this.scanSemaphore = new Semaphore(1);
        this.activeCallback = null;
        this.progressTimers = new ConcurrentHashMap();
        this.scanActive = true;
        this.lastPackage = "";
        this.actionType = 0;
        this.scannedCount = 0;
        this.toScanCount = 0;

        // Must be set before createServiceLauncher below, which reads this.context.
        this.context = context.getApplicationContext();
        this.settings = ScanSettings.getInstance(context);
        this.katastifDb = DBKatastifAdapter.getInstance();
        this.serviceLauncher = createServiceLauncher();
    }

    /**
     * A null callback is ignored completely; otherwise scanActive false keeps the finishing scan's
     * duration from being saved.
     */
    public void StopScan(IResponseScan callback) {
        if (callback != null) {
            scanActive = false;
            ScanServiceConnection connection = serviceLauncher.connectionsMapCallback.get(callback);
            if (connection != null) connection.stopScan();
        }
    }

    public final void startScan(final int scanType, final ArrayList packages, final IResponseScan callback) {
        int opStatus;

        // Checks run in this order: a missing context gives -1000, no internet gives -102, and
        // otherwise the license check decides. Only 200 lets the scan go ahead.
        if (this.context == null) {
            opStatus = -1000;
        } else if (!BDUtils.isInternetOn(this.context)) {
            opStatus = -102;
        } else {
            opStatus = LicenseActivatorImpl.INSTANCE.CanStartSDK();
        }

        if (opStatus != 200) {
            // On failure each requested package gets a ResultInfo carrying the status; for
            // example, two packages with status -102 give two results of -102. A null list gives
            // one result with no package.
            ArrayList<ResultInfo> list = new ArrayList<ResultInfo>();
            if (packages != null)
                for (Iterator it = packages.iterator(); it.hasNext(); ) {
                    String packageName = (String) it.next();
                    ResultInfo resultInfo = new ResultInfo();
                    resultInfo.sPackage = packageName;
                    resultInfo.result = opStatus;
                    list.add(resultInfo);
                }
            else {
                ResultInfo resultInfo = new ResultInfo();
                resultInfo.result = opStatus;
                list.add(resultInfo);
            }

            if (callback != null) {
                callback.ResponseScanFinished(list);
            } else {
                // With no callback the failure is not reported anywhere.
                return;
            }
        } else {
            ScanRequestParams params = new ScanRequestParams(scanType, getScanFlags(), packages, TelemetryMetadataImpl.INSTANCE.getTelemetryMetadata(), BDUtils.isVerboseLoggingEnabled());
            ScanConnectionRegistry launcher = this.serviceLauncher;
            ScanServiceConnection connection = new ScanServiceConnection<>(launcher, params, callback);
            Context launcherContext = launcher.context;
            Class serviceClass = launcher.clazz;
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            launcherContext.bindService(new Intent(launcherContext, serviceClass), connection, 1);
            if (scanType == 5 || scanType == 3) {
                // tryAcquire does not block: if another timed scan holds the permit, this one runs
                // untimed and activeCallback keeps pointing to the first.
                if (this.scanSemaphore.tryAcquire()) {
                    activeCallback = callback;
                    scanStartTime = SystemClock.elapsedRealtime();
                    scanActive = true;
                }

                // A timer starts only after an earlier scan has saved a positive duration, and
                // never twice for the same callback.
                if (ScanSettings.getInstance(this.context).prefs.getLong("LAST_SCAN_DURATION", -1L) > 0
                        && callback != null && !progressTimers.containsKey(callback)) {
                    long timerDuration = ScanSettings.getInstance(this.context).prefs.getLong("LAST_SCAN_DURATION", -1L);
                    ProgressForwarder progressForwarder = new ProgressForwarder(this, callback);
                    ProgressTimer progressTimer = new ProgressTimer(97, timerDuration, progressForwarder);
                    progressTimers.put(callback, progressTimer);
                    progressTimer.start();
                }
            }
        }
    }

    public final void uploadPendingResults() {
        if (this.settings.prefs.getBoolean("UPLOAD_STATUS", false)) {
            // Keeps two uploads from running at once; a finished task is replaced by a new one.
            if (this.uploadTask == null || this.uploadTask.getStatus() == AsyncTask.Status.FINISHED) {
                this.uploadTask = new ApkUploadTask(this).execute();
            }
        }
    }
}
