package com.dorvira.alyac.floating;

import android.view.View;

import com.dorvira.alyac.scanhelper.ScannerHelper;

/**
 * Close button while scanning: stops the scan, closes the popup and stops the service.
 */
class ScanningCloseClickListener implements View.OnClickListener {
    private final ScanFloatingPopupService service;
    private final ScannerHelper helper;

    ScanningCloseClickListener(ScanFloatingPopupService service, ScannerHelper helper) {
        this.service = service;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        service.scanRunning = false;
        service.cancelTick();
        helper.stop();
        service.removePopupView();
        service.stopSelf();
    }
}
