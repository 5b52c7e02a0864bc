/*
 * Base class for handlers tied to one fixed EventType. ForegroundNotificationManager uses
 * getNotificationId to match callbacks when binding and unbinding. Subclasses must supply onStart
 * and onStop; onReceive does nothing by default.
 */
package app.notification2;

import android.content.Context;
import android.content.Intent;

import app.scan3.EventType;

public abstract class NotificationCallback {
    public final EventType notificationId;

    public abstract void onStart(Context context);
    public abstract void onStop(Context context);
    public void onReceive(Context context, Intent intent) {
    }

    public NotificationCallback(EventType eventType) {
        this.notificationId = eventType;
    }

    public EventType getNotificationId() {
        return this.notificationId;
    }
}
