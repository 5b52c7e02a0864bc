/*
 * NotificationCallback whose start and stop hooks do nothing, so an event type can be registered
 * and bound without side effects. The boolean constructor argument is ignored.
 */
package app.notification2;

import android.content.Context;

import app.scan3.EventType;

public class NoOpNotificationCallback extends NotificationCallback {
    public NoOpNotificationCallback(EventType eventType) {
        super(eventType);
    }

    @Override
    public final void onStart(Context context) {
    }

    @Override
    public final void onStop(Context context) {
    }

    public NoOpNotificationCallback(EventType eventType, boolean unused) {
        super(eventType);
    }
}
