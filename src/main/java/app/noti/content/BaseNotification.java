/*
 * Acts as a template for notification content. Subclasses supply a title, text, icon id and touch
 * listener from a context, content type and event parameters. get() assembles them into a
 * Notification2 keyed by the given event type, looking up the channel and group ids from that
 * event type alone. The head-up and show-once flags depend on the concrete class.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.channel.NotificationChannelIds;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

public abstract class BaseNotification implements NotificationFactory
{
    public abstract String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter);
    public abstract String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter);
    public abstract int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter);
    public abstract NotificationTouchListener getNotificationTouchListener();

    public boolean isHeadUp()
    {
        // Only OverlayAntivirusDetectNotification gets true here; OverlayAppLockerNotification
        // overrides this to return true, and the other subclasses shown inherit false.
        return this instanceof OverlayAntivirusDetectNotification;
    }

    @Override
    public Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return new Notification2.Builder(notificationId)
                .setIconId(getIconResId(context, contentType, eventParameter))
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .setTouchListener(getNotificationTouchListener())
                .setChannelId(NotificationChannelIds.findNotificationChannelId(notificationId))
                .setGroupId(NotificationChannelIds.findNotificationGroupId(notificationId))
                .setHeadUp(isHeadUp())
                .setOnlyOnce(this instanceof OverlayAppLockerNotification)
                .build();
    }
}
