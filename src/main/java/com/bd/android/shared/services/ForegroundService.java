/*
 * Service that keeps a static count of live instances, updated in onCreate and onDestroy, and
 * hands itself to a ServiceBinder on each bind. Its two helpers put a service in the foreground
 * with a notification, and neither does anything below API 26.
 */
package com.bd.android.shared.services;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.bd.android.shared.R;
import com.bd.android.shared.notifications.NotificationsUtils;

public class ForegroundService extends Service {

    /**
     * Shared by every instance of this class; each onCreate adds one and each onDestroy takes one
     * away.
     */
    private static int mCountForegroundServices = 0;

    public static int getCountInstances() {
        return mCountForegroundServices;
    }

    //define binder
    private final ServiceBinder<ForegroundService> mServiceBinder = new ServiceBinder<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder receives this instance before being returned to the client.
        mServiceBinder.onBind(this);
        return mServiceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCountForegroundServices++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCountForegroundServices--;
    }


    /**
     * Makes the service a foreground service
     * @param intent    the intent to be set for startForegroundService
     */
    public void forceForeground(Intent intent){
        // Starts the service with the given intent, then promotes this instance with a
        // notification built from the shared notification color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this,intent);
            int notificationColor = R.color.notification_icon_color;
            Notification notification = NotificationsUtils.getForegroundServicesNotification(this, notificationColor).build();
            // The static overload uses the same notification id, 9999.
            startForeground(9999,notification);
        }
    }

    /**
     * Makes the given service a foreground service with the given notification
     */
    public static void forceForeground(Service service, NotificationCompat.Builder notificationBuilder, int foregroundServiceType) throws SecurityException, ForegroundServiceStartNotAllowedException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the foreground service type is only passed from API 34 on
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                // The type is only passed from API 34 on, so earlier versions get 0.
                foregroundServiceType=0;
            }

            // SecurityException and ForegroundServiceStartNotAllowedException propagate to the
            // caller.
            ServiceCompat.startForeground(service, 9999, notificationBuilder.build(), foregroundServiceType);
        }
    }
}
