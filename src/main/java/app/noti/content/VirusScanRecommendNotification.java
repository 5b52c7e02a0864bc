/*
 * Builds a first-scan recommendation from a fixed title, text and scan icon in resources, with a
 * touch action that opens the scan progress page, and wraps it in a button notification. get()
 * keys the notice with the event type passed in, but unlike the base get() it sets no channel,
 * group, head-up or show-once values.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class VirusScanRecommendNotification extends BaseNotification
{
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }

    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_virus_first_scan_recommend_title);
    }

    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_virus_first_scan_recommend_content);
    }

    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return R.drawable.ico_noti_l_scan_r;
    }

    @Override
    public Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        Notification2 notification = new Notification2.Builder(notificationId)
                .setIconId(getIconResId(context, contentType, eventParameter))
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .setTouchListener(getNotificationTouchListener())
                .build();

        // The plain notification is wrapped so it gains a button labelled with the scan-virus
        // string; the wrapper is returned in place of the inner notification.
        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(context.getString(R.string.title_text_scan_virus))
                .build();
    }
}
