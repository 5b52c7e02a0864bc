/*
 * Deferred step of DefaultNotificationAction.onTouch: it starts the owner's item action with an
 * OnNotificationTouched event carrying the prepared parameters, or does nothing when the owner has
 * no provider.
 */
package app.notification.action;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;

public final class DefaultTouchRunnable implements Runnable {
    public final DefaultNotificationAction owner;
    public final ParamMap params;

    public DefaultTouchRunnable(DefaultNotificationAction owner, ParamMap params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        if (owner.mItemActionType == null) {
            return;
        }
        owner.mItemActionType.getItem().startAction(new Event(EventType.OnNotificationTouched, params));
    }
}
