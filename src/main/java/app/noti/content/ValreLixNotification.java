/*
 * Builds the memory saver notice, whose title and text depend on whether the content type is
 * ProcessUsageState.MEMORY_USED or anything else. get() always keys the notice under
 * MEMORY_SAVER_ISSUE, makes it removable, and sets no icon, channel or group, so getIconResId does
 * not feed the built notice. Touching the notice opens the ValreLix page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.event.ParamKey;
import app.event.ParamMap;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ProcessUsageState;
import intents.ActionType;

public final class ValreLixNotification extends BaseNotification
{
    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        String titleMsg;
        // The memory-used case formats ValreLixNotiPercent into the title; for example, 85 becomes
        // the format argument. Any other content type, null included, formats
        // ValreLixNotiPassedDays into the not-launched title instead.
        if (contentType == ProcessUsageState.MEMORY_USED)
        {
            // eventParameter is dereferenced directly on both paths, so it must not be null here.
            int percentValue = eventParameter.getInt(ParamKey.ValreLixNotiPercent);
            titleMsg = context.getString(R.string.noti_title_memory_saver_memory_used, percentValue);
        }
        else
        {
            int passedDays = eventParameter.getInt(ParamKey.ValreLixNotiPassedDays);
            titleMsg = context.getString(R.string.noti_title_memory_saver_not_launched, passedDays);
        }
        return titleMsg;
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {

        String textMsg;
        // Uses the same test as the title, so the title and the text always describe the same
        // case.
        if (contentType == ProcessUsageState.MEMORY_USED)
        {
            textMsg = context.getString(R.string.noti_text_memory_saver_memory_used);
        }
        else
        {
            textMsg = context.getString(R.string.noti_text_memory_saver_not_launched);
        }
        return textMsg;
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return R.drawable.ico_noti_l_common;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowValreLixPage);
    }

    @NotNull
    @Override
    public Notification2 get(@NotNull Context context, @NotNull EventType notificationId, @NotNull NotificationContentType contentType, @NotNull ParamMap eventParameter)
    {
        Notification2 notification = new Notification2.Builder(EventType.MEMORY_SAVER_ISSUE)
                .setTouchListener(getNotificationTouchListener())
                .setContentTitle(getContentTitle(context, contentType, eventParameter))
                .setContentText(getContentText(context, contentType, eventParameter))
                .setRemovable(true)
                .build();

        return notification;
    }
}
