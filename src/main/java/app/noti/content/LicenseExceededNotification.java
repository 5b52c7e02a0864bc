/*
 * Supplies a fixed license title, text and common icon from resources, plus a touch action that
 * brings the app to the front, ignoring content type and parameters. BaseNotification.get()
 * assembles them, so this notice is neither head-up nor show-once.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class LicenseExceededNotification extends BaseNotification
{
    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.BringAppToFront);
    }

    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_title_license);
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_content_license_exceed_user);
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return R.drawable.ico_noti_l_common;
    }
}
