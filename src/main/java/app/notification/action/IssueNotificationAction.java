/*
 * Touch handler for issue notifications that skips the flag check, analytics and popup cancelling.
 * It marks the parameters with IsIssueNotification set true and posts an IssueTouchRunnable that
 * starts the provider's action.
 */
package app.notification.action;

import android.content.Context;
import android.os.Handler;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.EventType;

public class IssueNotificationAction extends DefaultNotificationAction {
    public IssueNotificationAction(ItemProvider mItemActionType) {
        super(mItemActionType);
    }

    @Override
    public void onTouch(Context context, String id, EventType notId) {
        ParamMap params = new ParamMap(context != null ? context.getClass() : null);
        params.put(ParamKey.IsIssueNotification, Boolean.TRUE);
        if(notId != null) params.put(ParamKey.NotificationId, notId);

        new Handler().post(new IssueTouchRunnable(this, params));
    }
}
