/*
 * Supplies fixed content for the notification shown when a virus is left uncleaned: a red scan
 * icon, a title and a message from string resources, and a tap action that opens the antivirus
 * scan progress page. None of the getters read the context type or the event parameters, so every
 * call returns the same content.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class AntiVirusUncleanedNotification extends BaseNotification {
    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_scan_r;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.anti_virus_uncleaned_virus_exist_notification_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.anti_virus_uncleaned_virus_exist_notification_message);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }
}
