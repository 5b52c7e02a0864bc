package com.dorvira.alyac.floating;

import android.view.View;

import com.dorvira.alyac.scanhelper.ScannerHelper;

/**
 * Action button while scanning: stops the scan, which then shows its result as canceled.
 */
class ScanningActionClickListener implements View.OnClickListener {
    private final ScanFloatingPopupService service;
    private final ScannerHelper helper;

    ScanningActionClickListener(ScanFloatingPopupService service, ScannerHelper helper) {
        this.service = service;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        helper.stop();
    }
}
