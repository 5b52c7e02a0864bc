package com.dorvira.alyac.floating;

import android.content.Intent;

import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.scan.AYPatternScanner;
import com.dorvira.alyac.engine.scan.AYPatternScannerHelper;
import com.dorvira.alyac.task.AYTaskStatusListener;

/**
 * Progress of the popup's scan: the file count from the counter, each scanned location, and the end.
 */
class ScanCallback implements AYTaskStatusListener {
    private final ScanFloatingPopupService service;

    ScanCallback(ScanFloatingPopupService service) {
        this.service = service;
    }

    @Override
    public void onReceiveMessage(Intent intent) {
        String action = intent.getAction();
        if (AYPatternScannerHelper.ACTION_SCANNER_HELPER_DONE.equals(action)) {
            service.fileCount = intent.getIntExtra(AYPatternScannerHelper.KEY_SCANNER_HELPER_DONE, 0);
            service.progressBar.setMax(Math.max(service.fileCount, 1));
        } else if (AYPatternScanner.ACTION_SERVICE_LOCATION_UPDATE.equals(action)) {
            String location = intent.getStringExtra(AYPatternScanner.KEY_LOCATION_UPDATE_LOCATION);
            service.scanCount++;
            service.scannedItem.increaseScannedCnt();
            service.progressBar.setProgress(Math.min(service.scanCount, service.progressBar.getMax()));
            service.setInfoItem(1, R.drawable.ic_check_list_route, ScanFloatingPopupService.buildLocationText(service, location));
            service.setInfoItem(2, R.drawable.ic_check_list_file,
                    service.getString(R.string.label_scan_scannedcnt) + " " + service.scannedItem.getScannedCnt());
        }
    }

    @Override
    public void onOperationStart(int nLabel) {
    }

    @Override
    public void onOperationEnd(int nLabel) {
    }

    @Override
    public void onTaskFinished(boolean forceExited) {
        service.scanRunning = false;
        service.scanCompleted = !forceExited;
        service.cancelTick();
        service.scannedItem.setScannedEndDate(System.currentTimeMillis());
        ScanFloatingPopupService.showScanResult(service, service.scannedItem);
    }
}
