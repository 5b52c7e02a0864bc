/*
 * Overrides the base get() for scan results. It builds the same title, text, icon and touch
 * listener, but resolves the channel and group ids from the event type together with the content
 * type and parameters, and it doesn't set the head-up or show-once flags. Subclasses supply only
 * the content getters.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import notification2.Notification2;
import app.notification.channel.NotificationChannelIds;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

public abstract class ScanResultNotification extends BaseNotification
{
    @Override
    public Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return new Notification2.Builder(notificationId)
                .setIconId(getIconResId(context, contentType, eventParameter))
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .setTouchListener(getNotificationTouchListener())
                .setChannelId(NotificationChannelIds.findNotificationChannelId(notificationId, contentType, eventParameter))
                .setGroupId(NotificationChannelIds.findNotificationGroupId(notificationId, contentType, eventParameter))
                .build();
    }
}
