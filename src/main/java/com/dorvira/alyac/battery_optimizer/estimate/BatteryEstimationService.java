package com.dorvira.alyac.battery_optimizer.estimate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BatteryEstimationService extends Service {

    private BatteryEstimator estimator = new BatteryEstimator();

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // The estimator starts with the service and is stopped in onDestroy before the superclass
        // teardown runs.
        estimator.start(this);
    }

    @Override
    public void onDestroy() {
        estimator.stop(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { return START_STICKY; }
}
