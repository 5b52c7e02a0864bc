/*
 * Turns each ProgressTimer tick into both progress callbacks, pairing the timer's value with the
 * counts, action type and package last stored on the controller by ScanMessageHandler.
 */
package com.lantavia.scanner;

public final class ProgressForwarder implements ProgressTimer.Callback {

    public final ScanController controller;
    public final IResponseScan callback;

    public ProgressForwarder(ScanController controller, IResponseScan callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onProgressUpdate(int progress) {
        callback.ResponseScanInProgress(controller.scannedCount, controller.toScanCount);
        callback.ResponseScanInProgress(controller.actionType, controller.lastPackage, progress);
    }

}
