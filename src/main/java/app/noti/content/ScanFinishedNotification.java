/*
 * Supplies scan-complete content for ScanResultNotification.get(): a fixed title, plus text and
 * icon that switch on whether the content type is ScanStage.ScanFinishedDangerous. Any other
 * content type, null included, gets the safe text and the done icon. Touching the notice opens the
 * scan progress page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import app.scan3.ScanStage;
import intents.ActionType;

public class ScanFinishedNotification extends ScanResultNotification
{
    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_title_virus_scan);
    }

    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        String textMsg;
        if (contentType == ScanStage.ScanFinishedDangerous)// 위험 : 발견된 위협이 있음
        {
            textMsg = context.getString(R.string.noti_text_scan_finished_dangerous);
        }
        else                                                                        // 안전 : 발견된 위협이 없음
        {
            textMsg = context.getString(R.string.noti_text_scan_finished_safe);
        }
        return textMsg;
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        int resourceId;
        // Uses the same test as getContentText, so the icon and the text always agree on dangerous
        // versus safe.
        if (contentType == ScanStage.ScanFinishedDangerous)// 위험 : 발견된 위협이 있음
        {
            resourceId = R.drawable.ico_noti_l_danger;
        }
        else                                                                        // 안전 : 발견된 위협이 없음
        {
            resourceId = R.drawable.ico_noti_l_done;
        }
        return resourceId;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }
}
