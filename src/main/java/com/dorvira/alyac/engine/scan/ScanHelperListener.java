package com.dorvira.alyac.engine.scan;

import android.content.Intent;

import com.dorvira.alyac.task.AYTaskStatusListener;

/**
 * Follows the scan task: when the files are counted the scan is running and its progress shows;
 * when the task ends the controller finishes the scan.
 */
public class ScanHelperListener implements AYTaskStatusListener {
    static final int STATE_PREPARING = 0;
    static final int STATE_SCANNING = 1;
    static final int STATE_FINISHED = 2;
    static final int STATE_STOPPED = 3;

    private final ScanController controller;
    private final ScanOptions options;

    ScanHelperListener(ScanController controller, ScanOptions options) {
        this.controller = controller;
        this.options = options;
    }

    @Override
    public void onReceiveMessage(Intent intent) {
        if (AYPatternScannerHelper.ACTION_SCANNER_HELPER_DONE.equals(intent.getAction())) {
            AYScanService service = controller.state;
            service.progressHolder.setTotal(intent.getIntExtra(AYPatternScannerHelper.KEY_SCANNER_HELPER_DONE, 0));
            service.scanState = STATE_SCANNING;
            AYScanService.notifyStateChanged(service);
            if (options.showNotification) {
                service.showProgressNotification();
            }
            service.startProgressUpdates();
        }
    }

    @Override
    public void onOperationStart(int label) {
        if (label == 0) {
            controller.state.scanState = STATE_PREPARING;
            AYScanService.notifyStateChanged(controller.state);
        }
    }

    @Override
    public void onOperationEnd(int label) {
    }

    @Override
    public void onTaskFinished(boolean forceExited) {
        controller.finishScan(forceExited);
    }
}
