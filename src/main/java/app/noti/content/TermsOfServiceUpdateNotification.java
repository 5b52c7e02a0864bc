/*
 * Builds a non-removable notification announcing a terms-of-service update, with the common icon
 * and a tap action that opens the splash page. It uses the notificationId passed in as its event
 * type, whereas the other get overrides above fix their own event type. The title and the text
 * depend on the update type stored in AppSettings: FROM_V1 selects the v1x-specific strings, and
 * any other value selects the generic ones.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.prefs.AppSettings;
import app.prefs.AppUpdateType;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class TermsOfServiceUpdateNotification extends BaseNotification {
    @Override
    public Notification2 get(Context context, EventType notificationId, NotificationContentType contentType,
                             ParamMap eventParameter) {
        // notificationId is passed straight to the builder, so the caller decides the event type,
        // and setRemovable(false) marks the notification as not removable.
        return new Notification2.Builder(notificationId).setIconId(R.drawable.ico_noti_l_common).setContentTitle(getContentTitle(context, contentType, eventParameter)).setContentText(getContentText(context, contentType, eventParameter)).setTouchListener(getNotificationTouchListener()).setRemovable(false).build();
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_common;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowSplashPage);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // The stored update type is compared with FROM_V1.ordinal(), so the setting holds the
        // enum's position as an int, and reordering the AppUpdateType constants would change which
        // stored values match. Any other value gives the app_name string as title.
        return AppSettings.INSTANCE.getAppUpdateType() == AppUpdateType.FROM_V1.ordinal() ? context.getString(R.string.noti_title_term_of_service_update_from_v1x) : context.getString(com.igaworks.ssp.R.string.app_name);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // This uses the same FROM_V1 test as the title, so the title and the text always switch
        // together.
        return AppSettings.INSTANCE.getAppUpdateType() == AppUpdateType.FROM_V1.ordinal() ? context.getString(R.string.noti_content_term_of_service_update_from_v1x) : context.getString(R.string.noti_content_term_of_service_update);
    }
}
