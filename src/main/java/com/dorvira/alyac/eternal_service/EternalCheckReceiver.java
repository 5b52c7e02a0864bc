/*
 * On each broadcast, re-arms the eternal-service check alarm. On Android 14 or later, it also
 * restores the default ongoing notification and restarts the service when that notification is not
 * showing.
 */
package com.dorvira.alyac.eternal_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.notification2.ForegroundNotificationManager;

public class EternalCheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The alarm is set first, so the next check stays scheduled even if the restart below
        // throws.
        ForegroundNotificationManager.INSTANCE.setCheckEternalServiceAlarm(context);
        if (!ForegroundNotificationManager.INSTANCE.isOnGoingActive(context)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundNotificationManager.INSTANCE.setDefaultOnGoingNotificationAndRestart(context);
        }
    }
}
