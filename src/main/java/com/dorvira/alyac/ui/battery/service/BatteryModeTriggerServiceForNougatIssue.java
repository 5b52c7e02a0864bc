/*
 * Keeps the battery mode machinery running in a started service. onCreate initializes
 * BatteryModeManager once per service instance, and every start request chooses the foreground
 * notification again from the current settings. The ongoing-notification setting takes priority
 * over the mode-notification setting, and when neither applies the service leaves the foreground.
 */
package com.dorvira.alyac.ui.battery.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.battery_optimizer.mode.BatteryModeManager;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.ui.battery.BatterySettings;
import com.dorvira.alyac.ui.battery.mode_notification.ModeNotificationManager;

public class BatteryModeTriggerServiceForNougatIssue extends Service {
    public static void start(final Context context) {
        context.startService(new Intent(context, BatteryModeTriggerServiceForNougatIssue.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BatteryModeManager.INSTANCE.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @TargetApi(5)
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (SettingsDatabase.getInstance(getApplicationContext()).getOngoingNotificationSetting().value.booleanValue()) {
            if (AYApp.ongoingNotification != null) {
                startForeground(12288, AYApp.ongoingNotification);
            } else {
                // There is no startForeground call on this path, so the service stays in the
                // background until a later start finds AYApp.ongoingNotification non-null.
                AYApp.getInstance().createOngoingNotification();
            }
        } else if (BatterySettings.getInstance(this).getModeNotificationSetting().value.intValue() == 2) {
            if (ModeNotificationManager.INSTANCE.getNotification() != null) {
                startForeground(36866, ModeNotificationManager.INSTANCE.getNotification());
            }
        } else {
            // Passing true also removes the notification that was shown with the foreground state.
            stopForeground(true);
        }
        // START_STICKY asks the system to restart the service after it is killed; the intent may
        // then be null, which this method never reads.
        return Service.START_STICKY;
    }
}
