package com.dorvira.alyac.engine.scan;

import android.os.Binder;
import android.os.IBinder;

import com.dorvira.alyac.IScanCallback;
import com.dorvira.alyac.IScanService;

/** The scan service's binder: clients in this process register for its progress here. */
public class ScanBinder extends Binder implements IScanService {
    private final AYScanService service;

    ScanBinder(AYScanService service) {
        this.service = service;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void registerCallback(IScanCallback callback) {
        service.callbacks.register(callback);
    }

    public void unregisterCallback(IScanCallback callback) {
        service.callbacks.unregister(callback);
    }
}
