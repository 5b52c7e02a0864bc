/*
 * Extends the scanner's message handler with two codes read from the message. Code 1004 starts a
 * legacy scan of the given targets, and its results return through LegacyResponseCallback. Code
 * 1003 reverts the scanner, finishes every tracked request, kills the given process and posts a
 * ScanDispatchTask holding a snapshot of those requests. Any other code goes to the superclass.
 * Both branches cast the shared scanController to FalxScanController and rely on it being one.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.crash.ICrashReporter;
import com.lantavia.scanner.FalxScanController;
import com.lantavia.scanner.ScanController;
import com.lantavia.scanner.ScanDispatchTask;
import com.lantavia.scanner.Scanner;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ScanMessageHandler extends com.lantavia.scanner.ScanMessageHandler {

    public ScanMessageHandler(Context ctx, ScanController scanCtrl) {
        super(ctx, scanCtrl);
    }

    @Override
    public void handleMessage(Message msg){
        Bundle bundle = msg.getData();
        // Bundle.getInt yields 0 when request_id or scan_type is absent.
        int reqId = bundle.getInt("request_id");
        int scanType = bundle.getInt("scan_type");
        int what = msg.what;
        switch (what){
            case 1004: {
                String logMessage = String.format("Scan legacy message for req_id %d", Integer.valueOf(reqId));
                BDUtils.logToFirebase((Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null), logMessage);
                ArrayList<String> stringArrayList = bundle.getStringArrayList("target");
                FalxScanController falxScanController = (FalxScanController) scanController;
                BDUtils.logDebugDebug("ScannerFalx", "Starting legacy scanning...");
                BDUtils.logToFirebase(Scanner.getInstance().getCrashReporter(), "Starting legacy scan...");
                // The legacy scan runs on a new ScanController built from the Falx controller's
                // context, with scan type 6. The request id passes to LegacyResponseCallback,
                // which later forwards the results under that id.
                ScanController scanController1 = new ScanController(falxScanController.context);
                scanController1.startScan(6, stringArrayList,
                        new LegacyResponseCallback(falxScanController, reqId));
                return;
            }
            case 1003:{
                // The bundle carries the exception that caused the revert, the last_file_md5
                // string, the targets and the PID of the process to kill.
                Throwable serializable = (Throwable) bundle.getSerializable("exception");
                String lastFileMd5 = bundle.getString("last_file_md5");
                ArrayList<String> stringArrayList = bundle.getStringArrayList("target");
                int pid = bundle.getInt("PID");
                String logMessage = String.format("Scan revert message for req_id %d", Integer.valueOf(reqId));
                Object crashReporter = (Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null);
                BDUtils.logToFirebase((ICrashReporter) crashReporter, logMessage);
                FalxScanController falxScanController = (FalxScanController) scanController;
                BDUtils.logToFirebase(Scanner.getInstance().getCrashReporter(), "Reverting scanner...");
                // fallbackToV2 gets the exception and the last file MD5 before any request is
                // finished.
                Scanner.getInstance().fallbackToV2(serializable, lastFileMd5);
                ScanConnectionRegistry scanConnectionRegistry = falxScanController.serviceLauncher;
                // Iterates over a copy because finishScan removes entries from the live map. The
                // copy and its key set later go to ScanDispatchTask, so they still hold every
                // request that was open.
                ConcurrentHashMap scanRequestsCloneList = scanConnectionRegistry.getScanRequestsCloneList();
                Set keySet = ((AbstractMap) scanRequestsCloneList).keySet();
                for (final Iterator it = keySet.iterator(); it.hasNext(); ) {
                    Integer requestId = (Integer) it.next();
                    // Each finish unbinds that request's connection and drops it from both
                    // registry maps.
                    scanConnectionRegistry.finishScan(requestId.intValue());
                }
                // The process is killed only after all connections have been unbound.
                Process.killProcess(pid);
                ScanDispatchTask scanDispatchTask = new ScanDispatchTask(falxScanController, pid, keySet, scanRequestsCloneList, reqId,
                        stringArrayList, scanType, falxScanController.progressTimers);
                Handler handler = falxScanController.handler;
                // Posted to the controller's handler, so the task runs later on that handler's
                // thread instead of inside this call.
                handler.post((Runnable) scanDispatchTask);
                return;
            }
            default:{
                // Codes other than 1003 and 1004 keep the base handler's behaviour.
                super.handleMessage(msg);
                return;
            }
        }
    }

}
