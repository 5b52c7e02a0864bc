/*
 * Builds the ongoing privacy image scan notice. get() ignores the event type passed in and always
 * keys, channels and groups the notice under PRIVACY_IMAGE_SCAN_PROGRESS, and it makes the notice
 * non-removable. When the parameters flag IsFloating, the notice gets a fixed floating title and
 * body and is wrapped with a return button. Otherwise it shows the scanning message with empty
 * text. get() reads its resources directly rather than through the content getters, so a change to
 * a getter doesn't reach the built notice.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.event.ParamKey;
import app.event.ParamMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.notification.channel.NotificationChannelIds;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;

public final class VallaVikScanNotification extends BaseNotification
{
    @NotNull
    @Override
    public String getContentTitle(@NotNull Context context, @Nullable NotificationContentType notificationContentType, @Nullable ParamMap eventParameter)
    {
        String contentTitle = context.getString(R.string.noti_privacy_image_scanning_message);

        return contentTitle;
    }

    @NotNull
    @Override
    public String getContentText(@NotNull Context context, @Nullable NotificationContentType notificationContentType, @Nullable ParamMap eventParameter)
    {
        return "";
    }

    @Override
    public int getIconResId(@Nullable Context context, @Nullable NotificationContentType notificationContentType, @Nullable ParamMap eventParameter)
    {
        return R.drawable.ico_noti_sensitivedata_g;
    }

    @NotNull
    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowVallaVikContainerPage);
    }

    @NotNull
    @Override
    public Notification2 get(@NotNull Context context, @Nullable EventType notificationId, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter)
    {
        // A null parameter map counts as not floating and takes the plain branch.
        if (eventParameter != null && eventParameter.getBoolean(ParamKey.IsFloating))
        {
            final Notification2 notification = new Notification2.Builder(EventType.PRIVACY_IMAGE_SCAN_PROGRESS)
                    .setIconId(R.drawable.ico_noti_sensitivedata_g)
                    .setTouchListener(getNotificationTouchListener())
                    .setContentTitle(context.getString(R.string.noti_privacy_image_fixed_title))
                    .setContentText(context.getString(R.string.floating_privacy_image_scan_body))
                    .setRemovable(false)
                    .setChannelId(NotificationChannelIds.findNotificationChannelId(EventType.PRIVACY_IMAGE_SCAN_PROGRESS))
                    .setGroupId(NotificationChannelIds.findNotificationGroupId(EventType.PRIVACY_IMAGE_SCAN_PROGRESS))
                    .build();

            // The finished notification is handed to ButtonNotificationBuilder, which adds the
            // return-button text on top of it; the wrapper is what gets returned.
            Notification2 returnNotification = new ButtonNotification.ButtonNotificationBuilder(notification)
                    .setButtonText(context.getString(R.string.floating_privacy_image_button_return))
                    .build();

            return returnNotification;
        }
        else
        {
            // Its title uses the same resource as getContentTitle, and the empty text matches
            // getContentText.
            final Notification2 notification = new Notification2.Builder(EventType.PRIVACY_IMAGE_SCAN_PROGRESS)
                    .setIconId(R.drawable.ico_noti_sensitivedata_g)
                    .setTouchListener(getNotificationTouchListener())
                    .setContentTitle(context.getString(R.string.noti_privacy_image_scanning_message))
                    .setContentText("")
                    .setRemovable(false)
                    .setChannelId(NotificationChannelIds.findNotificationChannelId(EventType.PRIVACY_IMAGE_SCAN_PROGRESS))
                    .setGroupId(NotificationChannelIds.findNotificationGroupId(EventType.PRIVACY_IMAGE_SCAN_PROGRESS))
                    .build();

            return notification;
        }
    }
}
