package com.dorvira.alyac.ui.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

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

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getTitle(Context context) {
        return getAppName(context);
    }
}
