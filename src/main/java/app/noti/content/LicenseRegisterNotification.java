/*
 * Supplies fixed content for the license registration notification: the common icon, the shared
 * license title, the register text, and a touch action that brings the app to the front. No
 * argument is read, so every call returns the same values.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class LicenseRegisterNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_common;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.noti_title_license);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        // This body text is the only content that differs from the expired and network-error
        // license notifications.
        return context.getString(R.string.noti_content_license_register);
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.BringAppToFront);
    }
}
