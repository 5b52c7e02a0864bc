package com.dorvira.alyac.engine.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Message 101 refreshes the scan's progress notification and its clients every second. */
public class ScanHandler extends Handler {
    private final AYScanService service;

    ScanHandler(AYScanService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 101) {
            return;
        }
        if (service.notification == null) {
            service.showProgressNotification();
        } else {
            service.updateProgressNotification(service.progress);
        }
        AYScanService.notifyProgressUpdate(service, service.progress);
        sendEmptyMessageDelayed(101, 1000);
    }
}
