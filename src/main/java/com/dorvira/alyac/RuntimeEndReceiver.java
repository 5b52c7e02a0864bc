package com.dorvira.alyac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the runtime catcher service when the AYRuntimeCatcher.ACTION_END broadcast arrives.
 */
class RuntimeEndReceiver extends BroadcastReceiver {
    private final AYRuntimeCatcher service;

    RuntimeEndReceiver(AYRuntimeCatcher service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("AYRuntimeCatcher.ACTION_END".equals(intent.getAction())) {
            service.stopSelf();
        }
    }
}
