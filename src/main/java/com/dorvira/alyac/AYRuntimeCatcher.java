/*
 * Service that starts a RuntimeCatcherTask thread when it is created and registers a
 * RuntimeEndReceiver for the AYRuntimeCatcher.ACTION_END broadcast.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class AYRuntimeCatcher extends Service {
    Thread catcherThread;
    RuntimeEndReceiver endReceiver;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.catcherThread = new Thread(new RuntimeCatcherTask(this));
        this.catcherThread.start();
        this.endReceiver = new RuntimeEndReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AYRuntimeCatcher.ACTION_END");
        registerReceiver(this.endReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters only if a receiver was created, which onCreate does every time.
        if (this.endReceiver != null) {
            unregisterReceiver(this.endReceiver);
        }
        super.onDestroy();
    }
}
