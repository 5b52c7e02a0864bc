/*
 * Runnable, run on the FalxScanController handler, that waits for the process with the given pid
 * to end and then replays pending scan requests on a new inner ScanController. It copies the old
 * progress timers over, starts each request id again through startScan, and then empties the
 * shared connection map.
 */
package com.lantavia.scanner;

import android.app.ActivityManager;
import android.content.Context;

import com.lantavia.scanner.server.ScanRequestParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public final class ScanDispatchTask implements Runnable {

    public final FalxScanController scanner;
    public final int pid;
    public final Set requestIds;
    public final ConcurrentHashMap progressTimers;
    public final int scanType;
    public final ConcurrentHashMap connections;
    public final int requestId;
    public final ArrayList packages;

    public ScanDispatchTask(FalxScanController scanner, int pid, Set requestIds,
                     ConcurrentHashMap connections, int requestId, ArrayList packages,
                     int scanType, ConcurrentHashMap progressTimers) {
        this.scanner = scanner;
        this.pid = pid;
        this.requestIds = requestIds;
        this.connections = connections;
        this.requestId = requestId;
        this.packages = packages;
        this.scanType = scanType;
        this.progressTimers = progressTimers;
    }


    @Override
    public void run() {

        // Wait until the process with this pid is gone, checking again every 500 ms.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) scanner.context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                scanner.handler.postDelayed(this, 500);
                return;
            }
        }

        scanner.innerController = new ScanController(scanner.context);

        if (progressTimers != null)
            scanner.innerController.progressTimers.putAll(progressTimers);

        // With zero permits no replayed scan can acquire it, so replays are never timed or made
        // activeCallback.
        scanner.innerController.scanSemaphore = new Semaphore(0);
        for (Iterator i = requestIds.iterator(); i.hasNext(); ) {
            // Every id in requestIds is expected to have an entry in connections.
            int id = (int) i.next();
            ScanServiceConnection connection = (ScanServiceConnection) connections.get(id);
            IResponseScan callback = connection.callback;
            ArrayList packages;
            // The request that matches requestId uses the package list given to this task; the
            // others reuse the list saved in their original ScanRequestParams.
            if (requestId == id)
                packages = this.packages;
            else
                packages = ((ScanRequestParams) connection.params).packages;
            // A package list with any type other than 5 is rescanned as type 6; otherwise a type 5
            // scan with no package list starts.
            if (packages != null && scanType != 5)
                scanner.innerController.startScan(6, packages, callback);
            else
                scanner.innerController.startScan(5, null, callback);
        }

        connections.clear();
    }

}
