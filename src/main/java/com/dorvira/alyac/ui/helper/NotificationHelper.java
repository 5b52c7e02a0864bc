package com.dorvira.alyac.ui.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Posts a plain title-and-message notification of the older services.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /**
     * Posts the notification under the id; a tap opens the intent. defaults takes the
     * Notification.DEFAULT_* flags (3 = sound and vibration).
     */
    public static void showNotification(Context context, int id, String title, String message, Intent intent, int defaults) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationBuilders.createBuilder(context, 0)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }
}
