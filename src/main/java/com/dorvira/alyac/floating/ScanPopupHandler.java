package com.dorvira.alyac.floating;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * UI handler of ScanFloatingPopupService: counts the elapsed seconds while the scan runs.
 */
class ScanPopupHandler extends Handler {
    private final ScanFloatingPopupService service;

    ScanPopupHandler(ScanFloatingPopupService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ScanFloatingPopupService.MSG_ELAPSE && service.scanRunning) {
            service.elapsedSeconds++;
            service.updateElapsed(service.elapsedSeconds);
            service.scheduleTick();
        }
    }
}
