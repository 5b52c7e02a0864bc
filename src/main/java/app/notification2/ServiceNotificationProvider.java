/*
 * Supplies the notification ForegroundNotificationManager stores per EventType, including
 * EventType.COMMON_FOREGROUND.
 */
package app.notification2;

import android.app.Notification;

import app.scan3.EventType;

public interface ServiceNotificationProvider {

    Notification requestServiceNotification(EventType eventType2);
}
