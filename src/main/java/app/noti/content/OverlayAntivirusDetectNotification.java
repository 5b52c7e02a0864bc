/*
 * Supplies a fixed overlay-detection title, text and scan icon from resources, ignoring content
 * type and parameters, plus a touch action that opens the anti-virus scan progress page. The class
 * has no isHeadUp override; BaseNotification.isHeadUp() returns true for it through an instanceof
 * check, so the built notice is head-up but not show-once.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.Nullable;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public final class OverlayAntivirusDetectNotification extends BaseNotification
{
    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.overlay_antivirus_detect_title);
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.overlay_antivirus_detect_content);
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return R.drawable.ico_noti_l_scan_r;
    }

    @Nullable
    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }
}
