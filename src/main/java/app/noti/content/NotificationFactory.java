package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import notification2.Notification2;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

/**
 * {@link NotificationFactory} 는 반드시 {@link Notification2} 를 출력해야 한다!
 */
public interface NotificationFactory
{
    /**
     * Every implementation receives the same four inputs and decides which of them it actually
     * uses.
     */
    Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter);
}
