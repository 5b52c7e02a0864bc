package com.dorvira.alyac.ui.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dorvira.alyac.R;
import com.dorvira.alyac.notification.NotificationBuilder;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationInfo;

import app.notification.channel.ItemCategory;

/**
 * Notification builders of the legacy services, posted to the essential-function channel.
 */
public class NotificationBuilders {

    /**
     * smallIconResId 0 takes the app icon. From Android O the channel is created when missing.
     */
    public static NotificationCompat.Builder createBuilder(Context context, int smallIconResId) {
        String channelId = ItemCategory.EssentialFunction.getId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        ItemCategory.EssentialFunction.getName(context), ItemCategory.EssentialFunction.getImportance()));
            }
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId != 0 ? smallIconResId : context.getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis());
    }

    /**
     * A builder for a message of the given kind: 0 plain, 1 a safe result, 3 a result that needs
     * attention, which is posted at high priority.
     */
    public static NotificationCompat.Builder newBuilder(Context context, int notificationType) {
        return createBuilder(context, 0)
                .setPriority(notificationType == 3 ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * A notification laid out as title and message beside a button (text and background from the
     * content); with a null builder a new one is made with the content's icon.
     */
    public static Notification createCustomNotification(NotificationCompat.Builder builder, NotificationBuilder.Content content, Context context) {
        NotificationCompat.Builder target = builder != null ? builder : createBuilder(context, content.icon);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.custom_notification_with_button);
        views.setTextViewText(R.id.custom_notification_title, content.title);
        views.setTextViewText(R.id.custom_notification_message, content.message);
        views.setTextViewText(R.id.custom_notification_button, content.buttonText);
        if (content.buttonText == null) {
            views.setViewVisibility(R.id.custom_notification_button, android.view.View.GONE);
        }
        if (content.buttonBackground != 0) {
            views.setInt(R.id.custom_notification_button, "setBackgroundResource", content.buttonBackground);
        }
        return target.setContentTitle(content.title)
                .setContentText(content.message)
                .setTicker(content.title)
                .setContent(views)
                .setAutoCancel(true)
                .build();
    }

    /** The same as createCustomNotification. */
    public static Notification buildCustomNotification(NotificationCompat.Builder builder, NotificationBuilder.Content content, Context context) {
        return createCustomNotification(builder, content, context);
    }

    /** A notification of the parts (with a button only when they name one). */
    public static Notification build(NotificationCompat.Builder builder, NotificationBuilder.Content content, Context context) {
        return createCustomNotification(builder, content, context);
    }

    /** Posts the recommendation under its id; a tap opens its intent. */
    public static void show(NotificationInfo info, Context context) {
        Notification notification = createCustomNotification(null, info.toContent(), context);
        if (info.subText != null) {
            notification.extras.putCharSequence(Notification.EXTRA_SUB_TEXT, info.subText);
        }
        NotificationHelper.postNotification(context, info.id, notification, info.intent, null);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getTitle(Context context) {
        return getAppName(context);
    }
}
