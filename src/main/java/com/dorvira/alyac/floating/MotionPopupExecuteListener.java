package com.dorvira.alyac.floating;

import android.content.Intent;
import android.view.View;

/**
 * Execute button of MotionCheckService's prompt: starts the floating scan.
 */
class MotionPopupExecuteListener implements View.OnClickListener {
    private final MotionCheckService service;

    MotionPopupExecuteListener(MotionCheckService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.removePopupView();
        service.startService(new Intent(service, ScanFloatingPopupService.class));
    }
}
