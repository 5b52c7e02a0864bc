package com.dorvira.alyac.engine.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.database.types.AYScanScannedSubItemV2;

/**
 * Takes the scanner's reports (files checked, infections, the place being scanned) into the scan
 * service, and the requests to pause, resume or stop the scan. Cloud-scan reports are not shown
 * by this service.
 */
public class ScanStateReceiver extends BroadcastReceiver {
    private final AYScanService service;

    ScanStateReceiver(AYScanService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case AYPatternScanner.ACTION_SERVICE_CHECK_UPDATE:
                service.fileCount = intent.getIntExtra(AYPatternScanner.KEY_CHECK_UPDATE_CNT, service.fileCount);
                if (service.progressHolder != null) {
                    service.progressHolder.setChecked(service.fileCount);
                    service.progress = service.progressHolder.getProgress();
                }
                break;
            case AYPatternScanner.ACTION_SERVICE_INFECT_UPDATE:
                if (intent.getBooleanExtra(AYPatternScanner.KEY_INFECT_UPDATE_ISEX, false)) {
                    break;
                }
                String location = intent.getStringExtra(AYPatternScanner.KEY_INFECT_UPDATE_LOCATION);
                if (service.currentItem != null) {
                    service.currentItem.pushItem(new AYScanScannedSubItemV2(
                            intent.getIntExtra(AYPatternScanner.KEY_INFECT_UPDATE_SCORE, 0),
                            intent.getStringExtra(AYPatternScanner.KEY_INFECT_UPDATE_NAME),
                            location, location));
                    service.currentItem.increaseScannedCnt();
                }
                service.infectedCount++;
                AYScanService.notifyInfectUpdate(service);
                break;
            case AYPatternScanner.ACTION_SERVICE_LOCATION_UPDATE:
                AYScanService.notifyLocationUpdate(service,
                        intent.getStringExtra(AYPatternScanner.KEY_LOCATION_UPDATE_LOCATION));
                break;
            case "ACTION_UNEXPECTED_FINISH_SCAN":
            case "ACTION_FORCE_FINISH_SCAN":
                if (service.scanHelper != null && service.scanHelper.isRunning()) {
                    service.scanHelper.stop();
                } else if (AYScanService.controller != null) {
                    AYScanService.controller.finishScan(true);
                }
                break;
            case "ACTION_PAUSE_SCAN":
                if (service.scanHelper != null) {
                    service.scanHelper.pause();
                }
                service.stopProgressUpdates();
                break;
            case "ACTION_RESUME_SCAN":
                if (service.scanHelper != null) {
                    service.scanHelper.resume();
                }
                service.startProgressUpdates();
                break;
            case "ACTION_ACTIVITY_STATE_CHANGE":
                service.showProgressNotification();
                break;
            case "ACTION_START_SCAN_ACTIVITY":
                AYScanService.notifyStateChanged(service);
                break;
            default:
                break;
        }
    }
}
