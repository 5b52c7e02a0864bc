/*
 * Supplies a fixed app-locker overlay title, text and icon from resources, plus a touch action
 * that opens the app locker via deep link, and relies on BaseNotification.get() to build the
 * notice. Both flags end up true: isHeadUp is overridden here, and the base get() marks this class
 * show-once.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public final class OverlayAppLockerNotification extends BaseNotification
{
    @Override
    public final boolean isHeadUp()
    {
        // Overriding makes head-up independent of the base instanceof check, which covers only the
        // anti-virus overlay class.
        return true;
    }

    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.overlay_app_locker_detect_title);
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.overlay_app_locker_detect_content);
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return R.drawable.ico_noti_l_applock;
    }

    @NotNull
    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAppLockerFromDeepLink);
    }
}
