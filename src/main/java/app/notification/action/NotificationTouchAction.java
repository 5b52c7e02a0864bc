/*
 * Touch handler that forwards a fixed bundle to one item provider. onTouch places the bundle under
 * IntentExtra together with the notification id, then posts a NotificationTouchRunnable that
 * starts the provider's action with an OnNotificationTouched event.
 */
package app.notification.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Collections;
import java.util.List;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.EventType;
import notification2.NotificationTouchListener;

public class NotificationTouchAction implements NotificationTouchListener {

    private final ItemProvider mItemActionType;
    private final Bundle mBundle;

    public NotificationTouchAction(ItemProvider actionType, Bundle bundle){
        mItemActionType = actionType;
        this.mBundle = bundle;
    }

    /**
     * This static accessor lets the runnable reach the private provider field.
     */
    public static ItemProvider getItemActionType(NotificationTouchAction action) {
        return action.mItemActionType;
    }

    @Override
    public List<String> getActivatedActions() {
        // There is no null branch here, unlike DefaultNotificationAction, so the provider must be
        // a non-null enum constant.
        return Collections.singletonList(((Enum) this.mItemActionType).name());
    }

    @Override
    public List<String> getAllActions() {
        return Collections.singletonList(((Enum) this.mItemActionType).name());
    }

    @Override
    public void onTouch(Context context, String id, EventType notId) {
        ParamMap params = new ParamMap(context != null ? context.getClass() : null);
        params.put(ParamKey.IntentExtra, this.mBundle);
        if(notId != null) params.put(ParamKey.NotificationId, notId);

        new Handler().post(new NotificationTouchRunnable(this, params));
    }
}
