package com.dorvira.alyac.diagnosis;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DiagnosisService extends Service {
    public DiagnosisService() {
    }

    /**
     * Binding throws UnsupportedOperationException, so this service can only be started, never
     * bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
