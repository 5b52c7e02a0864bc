/*
 * Runs a bound Android service that talks to its clients through a Messenger, using the integer
 * message codes defined here. GlueCallback is the scan-side reply path: it turns progress,
 * completion and upload events into Messages tagged with the request id and sends them to the
 * caller's Messenger. Tasks and their subclass services share the static cached thread pool and
 * read the per-instance map of running tasks through static accessors. On creation the service
 * points the scan cache at its cache folder when none is set and deletes any files left in the
 * scan directory.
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

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.lantavia.scanner.IResponseScan;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.Utils;

import app.manifest.ScanCache;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BDScanService extends Service {

    /**
     * Codes 0 to 2 are commands to the service; codes 3 to 6 are replies built by GlueCallback.
     */
    public static final int MSG_INIT_PROCESS = 0;

    public static final int MSG_START_SCAN = 1;

    public static final int MSG_STOP_SCAN = 2;

    public static final int MSG_SCAN_PROGRESS = 3;

    public static final int MSG_SCAN_FINISHED = 4;

    public static final int MSG_SCAN_ADD_UPLOAD_RECORD = 5;

    public static final int MSG_SCAN_START_UPLOAD = 6;

    private static ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    private Messenger mMessenger = new Messenger(new ScanMessageHandler(this));

    /**
     * Running tasks keyed by request id; the map is exposed through getRunningThreadsMap.
     */
    private ConcurrentHashMap<Integer, PackageScanTask> runningThreadsMap = new ConcurrentHashMap<Integer, PackageScanTask>();

    public interface IScanAccess extends IResponseScan {

        void addUploadRecord(ResultInfo result);

        void startUpload();
    }

    public static class GlueCallback implements IScanAccess {

        protected Context mContext;

        /**
         * Package-private so FalxGlueCallback can tag its own messages with the same id and send
         * them to the same caller.
         */
        int scanRequestId;
        Messenger caller;

        /**
         * These counts are stored by the two-argument ResponseScanInProgress and then attached to
         * every later progress message.
         */
        private int mScannedCount = 0;
        private int mToScanCount = 0;

        public GlueCallback(Context context, int requestId, Messenger caller) {
            mContext = context;
            scanRequestId = requestId;
            this.caller = caller;
        }

        @Override
        public void ResponseScanInProgress(int type, String data, int pos) {

            Message msg = Message.obtain(null, MSG_SCAN_PROGRESS, 0, 0);
            Bundle data1 = new Bundle();
            data1.putInt("request_id", scanRequestId);
            data1.putInt("action_type", type);
            data1.putString("package_analyzed", data);
            data1.putInt("progress", pos);
            data1.putInt("SCANNED_COUNT", mScannedCount);
            data1.putInt("TO_SCAN_COUNT", mToScanCount);
            msg.setData(data1);
            try {
                if (caller != null) {
                    caller.send(msg);
                }
            } catch (RemoteException e) {
                if (BDUtils.isVerboseLoggingEnabled()) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void ResponseScanFinished(ArrayList<ResultInfo> resultInfo) {

            Message msg = Message.obtain(null, MSG_SCAN_FINISHED, 0, 0);
            Bundle data1 = new Bundle();
            data1.putInt("request_id", scanRequestId);
            // The results are written to a file keyed by the request id, and the message carries
            // only that id, so the receiver has to read the results from that file.
            Utils.writeResultsToFile(mContext, scanRequestId, resultInfo);
            msg.setData(data1);
            try {
                if (caller != null) {
                    caller.send(msg);
                }
            } catch (RemoteException e) {
                if (BDUtils.isVerboseLoggingEnabled()) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseScanInProgress(int scanned, int toScan) {
            mScannedCount = scanned;
            mToScanCount = toScan;
        }

        @Override
        public void addUploadRecord(ResultInfo result) {
            // Only results whose snd flag is set are forwarded; all other results are dropped
            // silently.
            if (result.snd) {
                Message msg = Message.obtain(null, MSG_SCAN_ADD_UPLOAD_RECORD, 0, 0);
                Bundle data1 = new Bundle();
                data1.putInt("request_id", scanRequestId);
                data1.putSerializable("result", result);
                msg.setData(data1);
                try {
                    if (caller != null) {
                        caller.send(msg);
                    }
                } catch (RemoteException e) {
                    if (BDUtils.isVerboseLoggingEnabled()) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void startUpload() {
            // Carries just the request id and tells the caller to begin uploading.
            Message msg = Message.obtain(null, MSG_SCAN_START_UPLOAD, 0, 0);
            Bundle data1 = new Bundle();
            data1.putInt("request_id", scanRequestId);
            msg.setData(data1);
            try {
                if (caller != null) {
                    caller.send(msg);
                }
            } catch (RemoteException e) {
                if (BDUtils.isVerboseLoggingEnabled()) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        return mMessenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    public void initAntimalwareProcess(String nimbusId) {
        BDUtils.logDebugDebug("LOG_GEO", "LOG_GEO: BDScanService initAntimalwareProcess with nimbusId=" + nimbusId);

        BdMelnoRex.initialize(this, nimbusId);
    }

    public static ExecutorService getAsyncExecutor() {
        return asyncExecutor;
    }

    /**
     * Returns the raw map type, so callers must cast values to PackageScanTask.
     */
    public static ConcurrentHashMap getRunningThreadsMap(BDScanService bdScanService) {
        return bdScanService.runningThreadsMap;
    }

    @Override
    public void onCreate() {
        synchronized (ScanCache.class) {
            // The base directory is set only when it is still unset, so a value chosen earlier is
            // kept.
            if (ScanCache.baseDir == null) {
                ScanCache.baseDir = this.getCacheDir();
            }

            ScanCache.ensureScanDir();

            synchronized (ScanCache.class) {
                if (ScanCache.baseDir != null) {

                    // Deletes every file left in the scan directory by earlier runs;
                    // subdirectories are not recursed into, and a null listing is skipped.
                    File[] files = ScanCache.scanDir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f != null) {
                                f.delete();
                            }
                        }
                    }
                }
            }
        }

    }
}
