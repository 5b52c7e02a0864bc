/*
 * Builds the floating notification shown while an antivirus scan is running. A
 * FLOATING_ANTIVIRUS_SCANNING notification with the green scan icon, the scanning title and text,
 * and a tap action to the antivirus scan progress page is wrapped in a ButtonNotification. All
 * values are constants, so the content type and event parameters only pass through to getters that
 * ignore them.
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

public class FloatingScanningNotification extends BaseNotification {
    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_scan_g;

    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_scanning_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_scanning_text);
    }

    @Override
    public ButtonNotification get(Context context, EventType notificationId,
                                  NotificationContentType contentType, ParamMap eventParameter) {
        // The event type is fixed and notificationId is ignored. The icon is set directly from the
        // resource that getIconResId returns, while the title and text go through the getters, so
        // both paths must stay in step.
        Notification2 notification = new Notification2.Builder(EventType.FLOATING_ANTIVIRUS_SCANNING)
                .setIconId(R.drawable.ico_noti_l_scan_g)
                .setTouchListener(getNotificationTouchListener())
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .build();

        // The floating_scanning_button label is shared with
        // FloatingDraleNoScanningNotification.
        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(context.getString(R.string.floating_scanning_button))
                .build();
    }
}
