/*
 * Supplies the title, text, icon and tap action of the app-update notification through the
 * BaseNotification overrides; tapping it opens the splash page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class AppUpdateContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Context must be non-null here and in getContentTitle; there is no empty-string fallback,
        // so a null context throws a NullPointerException.
        return context.getString(R.string.noti_content_app_update_01);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_title_app_update_01);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_notice_update_r;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowSplashPage);
    }
}
