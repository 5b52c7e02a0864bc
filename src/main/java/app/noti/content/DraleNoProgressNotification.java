/*
 * Builds the ongoing notification for a fishing-app scan in progress. get assembles the
 * Notification2 itself. It fixes the event type to FISHING_APP_PROGRESS whatever notificationId is
 * passed, takes the title, text, icon and tap action from this class's getters, and marks the
 * result not removable. Every getter returns a constant, so the content type and event parameters
 * have no effect on what is built.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class DraleNoProgressNotification extends BaseNotification {
    @Override
    public Notification2 get(Context context, EventType notificationId, NotificationContentType contentType,
                             ParamMap eventParameter) {
        // notificationId is not read, so every notification built here carries
        // FISHING_APP_PROGRESS, and setRemovable(false) marks it as one that cannot be removed.
        return new Notification2.Builder(EventType.FISHING_APP_PROGRESS)
                .setIconId(R.drawable.ico_noti_antiphishing_g)
                .setTouchListener(getNotificationTouchListener())
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .setIconId(getIconResId(context, contentType, eventParameter))
                .setRemovable(false)
                .build();
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_antiphishing_g;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_title_fishing_app_progressing);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // The body text is always empty, so the title carries the whole message.
        return "";
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        // Tapping opens the same page that DraleNoResultNotification and both floating fishing-app
        // notifications open.
        return new DefaultNotificationAction(ActionType.ShowDraleNoProgressPage);
    }
}
