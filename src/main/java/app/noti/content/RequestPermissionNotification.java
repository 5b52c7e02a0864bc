/*
 * Supplies fixed content for the notification asking the user to grant a permission for the
 * antivirus: a request title and message, the scan icon, and a touch action that opens the
 * antivirus start page. No argument is read, so every call returns the same values.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class RequestPermissionNotification extends BaseNotification {
    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.anti_virus_request_permission_notification_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.anti_virus_request_permission_notification_message);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_scan_r;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        // Touching leads to the antivirus start page.
        return new DefaultNotificationAction(ActionType.ShowAntiVirusStartPage);
    }
}
