/*
 * Deferred step of IssueNotificationAction.onTouch: it starts the owner's item action with an
 * OnNotificationTouched event and the issue-flagged parameters, and returns without acting when
 * the owner has no provider.
 */
package app.notification.action;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;

public final class IssueTouchRunnable implements Runnable {
    public final IssueNotificationAction owner;
    public final ParamMap params;

    public IssueTouchRunnable(IssueNotificationAction owner, ParamMap params) {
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
