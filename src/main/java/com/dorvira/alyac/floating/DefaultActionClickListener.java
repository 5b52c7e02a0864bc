package com.dorvira.alyac.floating;

import android.view.View;

/**
 * Action button without a state of its own (preparing, or a finished result): cancels what is
 * pending, closes the popup and stops the service.
 */
class DefaultActionClickListener implements View.OnClickListener {
    private final ScanFloatingPopupService service;

    DefaultActionClickListener(ScanFloatingPopupService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (service.scanTask != null) {
            service.scanTask.cancel(true);
        }
        service.scanRunning = false;
        service.cancelTick();
        service.removePopupView();
        service.stopSelf();
    }
}
