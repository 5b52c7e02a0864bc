/*
 * Builds the floating notification shown while a fishing-app scan is running. It is a
 * FLOATING_FISHING_APP_SCANNING notification with the clean icon, the scanning title and text, and
 * a tap action to the fishing-app progress page. It is wrapped in a ButtonNotification labelled
 * with the floating_scanning_button string. Only the context affects the result; notificationId,
 * contentType and eventParameter are never read.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class FloatingDraleNoScanningNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_clean;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_fishing_app_scanning_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_fishing_app_scanning_text);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowDraleNoProgressPage);
    }

    @Override
    public ButtonNotification get(Context context, EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        // get sets the icon, title and text straight from resources instead of calling the
        // getters. A change to any getter must be repeated here, or the two will drift apart.
        Notification2 notification = new Notification2.Builder(EventType.FLOATING_FISHING_APP_SCANNING)
                .setIconId(R.drawable.ico_noti_l_clean)
                .setTouchListener(getNotificationTouchListener())
                .setContentTitle(context.getString(R.string.floating_fishing_app_scanning_title))
                .setContentText(context.getString(R.string.floating_fishing_app_scanning_text))
                .build();

        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(context.getString(R.string.floating_scanning_button))
                .build();
    }
}
