package com.dorvira.alyac.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.util.AYTracker;

/**
 * Posts the notifications of the older services so that a tap goes through
 * NotificationActionReceiver first: it counts the tap, then relays the original intent.
 */
public final class NotificationHelper {
    static final String ACTION_EVENT_RELAY = "ACTION_ALYAC_NOTIFICATION_EVENT_RELAY";
    static final String EXTRA_ACTION_NAME = "ACTION_NAME";
    static final String EXTRA_ORIGINAL_INTENT = "ORIGINAL_INTENT";

    private NotificationHelper() {
    }

    /**
     * Posts the notification under the id. A tap opens originalIntent (an activity intent) after
     * NotificationActionReceiver has counted it under the type.
     */
    public static void postNotification(Context context, int id, Notification notification, Intent originalIntent,
                                        NotificationType type) {
        Intent relay = new Intent(context, NotificationActionReceiver.class);
        relay.setAction(ACTION_EVENT_RELAY);
        relay.putExtra(EXTRA_ACTION_NAME, type);
        relay.putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
        notification.contentIntent = PendingIntent.getBroadcast(context, id, relay,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    /**
     * Posts the stand-alone notification of the type (its id is 28672 plus the type's position);
     * a tap lets the type act. Only DB_UPDATE_EXIST_NOT_AUTO and the scan recommendations have a
     * text of their own; other types show nothing here.
     */
    public static void showNotification(Context context, NotificationType type) {
        NotificationInfo info = type.getNotificationInfo(context);
        if (info == null) {
            return;
        }
        Notification notification = NotificationBuilders.createBuilder(context, 0)
                .setContentTitle(info.title)
                .setContentText(info.body)
                .setTicker(info.body)
                .setAutoCancel(true)
                .build();
        postNotification(context, info.id, notification, null, type);
    }

    /**
     * Opens the intent the notification was posted with (or, without one, lets the type act on
     * the tap), then counts the tap under the type.
     */
    public static void relay(Context context, Intent originalIntent, NotificationType type) {
        if (originalIntent != null) {
            originalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(originalIntent);
        } else if (type != null) {
            type.handleClick(context);
        }
        if (type != null && type.getTrackingName() != null) {
            AYTracker.sendFirebaseEvent(type.getTrackingName() + "_Touch");
            AYTracker.sendFirebaseEvent("Noti_All_Touch");
        }
    }
}
