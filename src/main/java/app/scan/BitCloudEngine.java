/*
 * Adapts an asynchronous cloud scanner to the synchronous ScanEngine interface. scanning(target)
 * starts a scan of an installed package or a storage path, then blocks the calling thread on
 * scanLock. The thread waits until responseScanResult, acting as this object's
 * ScanResponseListener, stores the first converted result in lastResult and resumes the lock. The
 * context and callback fields must be set and init called before any scan. close stops a running
 * scan through the same callback and drops the scanner.
 */
package app.scan;

import android.content.Context;

import com.bd.android.shared.LicenseActivator;
import com.bd.android.shared.NotInitializedException;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.Scanner;
import com.dorvira.alyac.engine.scan.file.ScanNative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.Logger2;

import app.scan.data.EngineScanResult;

import task.PauseController;

import app.model.ScanTarget;

public final class BitCloudEngine implements ScanEngine, ScanResponseListener {
    public static String ENGINE_NAME = "BitCloudScan";
    public Context context;
    public ScanResultCollector callback;
    /**
     * Written on the callback path and read by the waiting scan thread after checkIn returns; it
     * holds only the latest response.
     */
    public EngineScanResult lastResult;
    public PauseController scanLock = new PauseController();
    public Scanner scanner;

    @Override
    public void close() {
        ScanResultCollector resultCallback = this.callback;
        // StopScan needs the callback the scan was started with, so nothing is stopped when either
        // reference is missing.
        if (!(this.scanner == null || resultCallback == null)) {
            this.scanner.StopScan(resultCallback);
        }
        if (this.scanner != null) {
            this.scanner = null;
        }
    }

    @Override
    public void init() {
        try {
            this.scanner = Scanner.getInstance();
        } catch (NotInitializedException e) {
            LicenseActivator.initLicense(this.context, ScanNative.getKey(1));
            Scanner.initialize(this.context);
            this.scanner = Scanner.getInstance();
        }
    }

    @Override
    public String getEngineName() {
        return ENGINE_NAME;
    }

    @Override
    public EngineScanResult scanning(ScanTarget target) {
        ScanResultCollector callback = this.callback;
        // The lock is paused before the scan starts, so a resume coming from a fast callback
        // cannot be overtaken by this pause.
        this.scanLock.pause();
        if (target.isApp()) {
            this.scanner.ScanInstalledPackage(target.getPackName(), callback);
        } else {
            this.scanner.ScanExternalStoragePackage(target.getPath(), callback);
        }
        // Block until responseScanResult resumes the lock.
        try {
            this.scanLock.checkIn();
        } catch (InterruptedException e) {
            Logger2.exception(e);
            Thread.currentThread().interrupt();
            // An interrupted wait yields null, which the list overload drops; the interrupt flag
            // is restored for the caller.
            return null;
        }
        return this.lastResult;
    }

    @Override
    public ArrayList<EngineScanResult> scanning(ArrayList<ScanTarget> targets) throws Exception {
        ArrayList<EngineScanResult> results = new ArrayList();
        Iterator it = targets.iterator();
        while (it.hasNext()) {
            // Each call blocks until its own response, so targets are scanned strictly one after
            // another.
            EngineScanResult item = scanning((ScanTarget) it.next());
            if (item != null) {
                results.add(item);
            }
        }
        return results;
    }

    public ScanResultCollector scanningByContext(ScanResponseListener listener) {
        ScanResultCollector callback = new ScanResultCollector(this.context, listener, 0);
        this.scanner.ScanAll(callback);
        this.scanLock.pause();
        return callback;
    }

    @Override
    public void responseScanResult(int totalTargets, ArrayList<ResultInfo> arrayList, List<EngineScanResult> scanResult, boolean hasError) {
        // Cleared first so a response with no converted results yields null instead of the
        // previous target's result.
        this.lastResult = null;
        if (scanResult != null && scanResult.size() > 0) {
            this.lastResult = scanResult.get(0);
        }
        this.scanLock.resume();
    }

    @Override
    public void responseScanInProgress(int totalTargets, int remainingTargets, ScanTarget inProgressTarget) {
    }
}
