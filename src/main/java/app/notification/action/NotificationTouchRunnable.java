/*
 * Deferred step of NotificationTouchAction.onTouch that starts the action's item with the prepared
 * parameters; it has no null check and relies on the provider being present.
 */
package app.notification.action;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;

public final class NotificationTouchRunnable implements Runnable {
    public final NotificationTouchAction action;
    public final ParamMap params;

    public NotificationTouchRunnable(NotificationTouchAction action, ParamMap params) {
        this.action = action;
        this.params = params;
    }

    @Override
    public void run() {
        NotificationTouchAction.getItemActionType(action).getItem().startAction(new Event(EventType.OnNotificationTouched, params));
    }
}
