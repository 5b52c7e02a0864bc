/*
 * Builds the notification shown when image comparison finishes. It has a fixed photo-organize
 * icon, the result title and content strings, and a tap action to the image comparison container
 * page. It is marked removable and wrapped in a ButtonNotification with the result button label.
 * The event type is always IMAGE_COMPARISON_RESULT; notificationId, contentType and eventParameter
 * do not change the output.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageComparisonResultNotification extends BaseNotification {
    @Override
    @NotNull
    public Notification2 get(@NotNull Context context, @NotNull EventType notificationId, @Nullable NotificationContentType contentType, @NotNull ParamMap eventParameter) {
        // Unlike the progress notification, which sets removable false on both of its branches,
        // this one is marked removable true.
        Notification2.Builder builder = new Notification2.Builder(EventType.IMAGE_COMPARISON_RESULT).setIconId(this.getIconResId(context, contentType, eventParameter)).setTouchListener(this.getNotificationTouchListener()).setContentTitle(this.getContentTitle(context, contentType, eventParameter)).setContentText(this.getContentText(context, contentType, eventParameter)).setIconId(this.getIconResId(context, contentType, eventParameter)).setRemovable(true);
        Notification2 notification2 = builder.build();
        // The label uses the result button string, which is a different resource from the one the
        // progress notification uses.
        ButtonNotification notification = (new ButtonNotification.ButtonNotificationBuilder(notification2)).setButtonText(context.getString(R.string.floating_image_comparison_result_button_text)).build();
        return notification;
    }

    @Override
    @NotNull
    public NotificationTouchListener getNotificationTouchListener() {
        // The progress and result notifications both open the image comparison container page when
        // tapped.
        return new DefaultNotificationAction(ActionType.ShowImageComparisonContainerPage);
    }

    @Override
    public int getIconResId(@Nullable Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        return R.drawable.ico_noti_l_organize_photos_g;
    }

    @Override
    @NotNull
    public String getContentTitle(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        String title = context.getString(R.string.noti_image_comparison_result_title);
        return title;
    }

    @Override
    @NotNull
    public String getContentText(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        String text = context.getString(R.string.noti_image_comparison_result_content);
        return text;
    }
}
