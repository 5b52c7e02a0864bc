/*
 * Runs a started, unbound service that keeps a BatteryRemainTimeEstimator for as long as the
 * service exists. The estimator is prepared with the service as its context when the service is
 * created and released when it is destroyed.
 */
package com.dorvira.alyac.battery_optimizer.estimate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.battery5.BatteryRemainTimeEstimator;

public class BatteryEstimationService extends Service {

    private BatteryRemainTimeEstimator estimator = new BatteryRemainTimeEstimator();

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is passed as the context, so the estimator is tied to this service instance.
        estimator.prepare(this);
    }

    @Override
    public void onDestroy() {
        estimator.release(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { return START_STICKY; }
}
