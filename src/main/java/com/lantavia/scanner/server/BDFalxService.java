/*
 * Runs a bound Android service that takes scan commands through a Messenger and runs each scan as
 * a FalxScanTask on a shared cached thread pool. Incoming messages go through FalxMessageHandler
 * into the static handle* methods, which call the matching private methods on this instance.
 * startScan configures a task, starts it and stores it by request id in hashMap, so stopScan and
 * legacyScanResponse can later find it by that id. Replies to the caller go through
 * FalxGlueCallback, which adds legacy-scan and revert messages to the base callback. The crash
 * reporter is a static field shared by every service instance and task.
 */
package com.lantavia.scanner.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDHashing;
import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.antimalware.falx.BDAVException;
import com.lantavia.antimalware.falx.BDAVSDK;
import com.lantavia.scanner.ResultInfo;

import app.manifest.LogLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BDFalxService extends Service {
    private static final String TAG = "ScannerFalx";
    public static final int MSG_REVERT_SCAN_V2 = 1003;
    public static final int MSG_LEGACY_SCAN = 1004;
    public static final int MSG_LEGACY_SCAN_RESPONSE = 1005;
    /**
     * One cached pool is shared by all instances and all scans, so concurrent requests each get
     * their own thread.
     */
    private static ExecutorService asyncExecutor = Executors.newCachedThreadPool();
    private static ICrashReporter reporter;
    Messenger mMessenger = new Messenger(new FalxMessageHandler(this));
    /**
     * Maps request id to its running task; it is written in startScan and read by stopScan and
     * legacyScanResponse.
     */
    private ConcurrentHashMap<Integer, FalxScanTask> hashMap = new ConcurrentHashMap<>();
    /**
     * The Messenger that replies are sent to; startScan hands whatever value it holds at that
     * moment to the new callback.
     */
    Messenger mCaller;
    private BDAVSDK mAVSDK;

    public BDFalxService() {
    }

    public interface IFalxScanAccess extends BDScanService.IScanAccess {

        void legacyScan(ArrayList<String> targets);

        void revertScanner(Throwable throwable, String lastFile, ArrayList<String> targets, int scanType);
    }

    @Override
    public IBinder onBind(Intent intent) {
        BDUtils.logDebugDebug(TAG, "onBind done");
        return mMessenger.getBinder();
    }

    public static class FalxGlueCallback extends BDScanService.GlueCallback implements IFalxScanAccess {

        public FalxGlueCallback(Context context, int requestId, Messenger caller) {
            super(context, requestId, caller);
        }

        @Override
        public void legacyScan(ArrayList<String> target) {
            // Asks the caller to run a legacy scan of the given targets; the caller's answer comes
            // back through legacyScanResponse under the same request id.
            Message msg = Message.obtain(null, BDFalxService.MSG_LEGACY_SCAN, 0, 0);
            Bundle data = new Bundle();
            data.putInt("request_id", scanRequestId);
            data.putStringArrayList("target", target);
            msg.setData(data);
            try {
                caller.send(msg);
            } catch (RemoteException e) {
                BDUtils.logDebugError(TAG, "legacyScan: RemoteException" + Log.getStackTraceString(e));
            }
        }

        @Override
        public void revertScanner(Throwable throwable, String lastFileMd5, ArrayList<String> target, int scanType) {
            Message msg = Message.obtain(null, BDFalxService.MSG_REVERT_SCAN_V2, 0, 0);
            Bundle data = new Bundle();
            data.putInt("request_id", scanRequestId);
            data.putSerializable("exception", throwable);
            data.putString("last_file_md5", lastFileMd5);
            data.putStringArrayList("target", target);
            data.putInt("scan_type", scanType);
            data.putInt("PID", android.os.Process.myPid());

            msg.setData(data);
            try {
                caller.send(msg);
            } catch (RemoteException e) {
                BDUtils.logDebugError(TAG, "revertScanner: RemoteException" + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {

        // Returning false means onRebind is not called when a client binds again.
        return false;
    }
   

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds an engine for the service itself; each scan also gets its own engine in
        // startScan, and this one is released in onDestroy.
        mAVSDK = new BDAVSDK(this, reporter);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAVSDK != null) {
            try {
                // A failure while releasing the engine is ignored, since the service is shutting
                // down anyway.
                mAVSDK.destroy();
            } catch (BDAVException ignored) {

            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY stops the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    /**
     * Builds a scan task for one request and starts it on the shared pool.
     */
    private void startScan(ScanRequestParams scanRequestParams) {

        
        // The callback copies the current reply Messenger, so each task replies to the caller
        // known when it started.
        FalxGlueCallback callback = new FalxGlueCallback(this, scanRequestParams.requestId, mCaller);

        FalxScanTask scanTask = new FalxScanTask(this);
        scanTask.scanFlags = scanRequestParams.scanFlags;
        Thread.currentThread().getName();
        scanTask.log(LogLevel.DEBUG);
        scanTask.callback = callback;
        scanTask.sdk = new BDAVSDK(this, getReporter());
        scanTask.scanType = scanRequestParams.scanType;
        scanTask.requestId = scanRequestParams.requestId;
        // The engine is initialized with its database and cache folders (FalxScanTask.initSdk).
        scanTask.sdkKey = getFilesDir().getPath() + "/avdb";
        scanTask.sdkSecret = getCacheDir() + "/avdb";
        new File(scanTask.sdkKey).mkdirs();
        new File(scanTask.sdkSecret).mkdirs();
        // The salt is the MD5 of the device id; when that is empty, a fresh random UUID is hashed
        // instead, so the salt then differs from one scan to the next.
        scanTask.bundleSalt = BDUtils.optDeviceIdMd5(this, Boolean.TRUE);
        // Fall back to a random id when the device id is not available
        if (TextUtils.isEmpty(scanTask.bundleSalt)) {
            scanTask.bundleSalt = BDHashing.make_hash("MD5", UUID.randomUUID().toString(), false);
        }
        scanTask.telemetryJson = scanRequestParams.telemetryMetadata;
        scanTask.logEnabled = scanRequestParams.isDebug;

        
        // The scan type chooses the task arguments: types 1, 2 and 7 pass only the first package,
        // so packages must not be empty; types 3, 4 and 5 pass none; and type 6 passes the whole
        // list as an array. Any other type leaves the task unstarted.
        switch (scanRequestParams.scanType) {

            case 1:
            case 2:
            case 7:
                scanTask.executeOnExecutor(asyncExecutor, scanRequestParams.packages.get(0));
                break;

            case 3:
            case 4:
            case 5:

                scanTask.executeOnExecutor(asyncExecutor);
                break;

            case 6:
                scanTask.executeOnExecutor(asyncExecutor, scanRequestParams.packages.toArray(new String[scanRequestParams.packages.size()]));
                break;
        }

        // The task is stored after it has started, under its request id, whether or not the switch
        // started it.
        hashMap.put(scanRequestParams.requestId, scanTask);
    }

    private void stopScan(int requestId) {
        FalxScanTask scanTask = hashMap.get(requestId);
        if (scanTask != null) {
            // Requests cancellation and allows the running thread to be interrupted; ids with no
            // stored task are ignored.
            scanTask.cancel(true);
        }
    }

    /**
     * Hands a legacy scan result to the scan task waiting for it.
     */
    private void legacyScanResponse(int requestId, @NonNull ResultInfo resultInfo) {
        FalxScanTask scanTask = hashMap.get(requestId);
        if (scanTask != null) {
            try {
                // The waiting task reads its result from legacyQueue; if that queue is null, the
                // problem is reported to the crash reporter instead of being thrown.
                if (scanTask.legacyQueue != null) {
                    scanTask.legacyQueue.put(resultInfo);
                } else {
                    BDUtils.reportToFirebase(getReporter(), new NullPointerException("mLegacyResultsQueue is null - Attempt to invoke interface method 'void java.util.concurrent.BlockingQueue.put(java.lang.Object)' on a null object reference"));
                }
            } catch (InterruptedException e) {
                // An interrupt while putting the result is only logged, so that result is not
                // delivered.
                scanTask.log(LogLevel.ERROR);
            }
        }
    }

    private void initAntimalwareProcess(String nimbusId) {
        BDUtils.logDebugDebug("LOG_GEO", "LOG_GEO: BDFalxService initAntimalwareProcess with nimbusId=" + nimbusId);

        BdMelnoRex.initialize(this, nimbusId);
    }

    /**
     * The static handle* methods let the message handler reach this instance's private methods.
     */
    public static void handleInitProcess(BDFalxService service, String nimbusId) {
        service.initAntimalwareProcess(nimbusId);
    }

    public static void handleLegacyScanResponse(BDFalxService service, int requestId, ResultInfo resultInfo) {
        service.legacyScanResponse(requestId, resultInfo);
    }

    public static void handleStartScan(BDFalxService service, ScanRequestParams scanRequestParams) {
        service.startScan(scanRequestParams);
    }

    public static void handleStopScan(BDFalxService service, int requestId) {
        service.stopScan(requestId);
    }

    /**
     * Static, so one reporter is shared by every instance and is used by each engine created
     * afterwards.
     */
    public static void setReporter(ICrashReporter reporter) {
        BDFalxService.reporter = reporter;
    }

    public static ICrashReporter currentReporter() {
        return reporter;
    }

    public static ICrashReporter getReporter() {
        return reporter;
    }
}
