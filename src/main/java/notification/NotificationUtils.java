package notification;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.log.Logger2;

public class NotificationUtils {

    /**
     * The notifications this app has posted and that are still shown, or null when they can't be
     * read.
     */
    public static StatusBarNotification[] getStatusBarNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNotifications();
        } catch (RuntimeException e) {
            Logger2.exception(e);
            return null;
        }
    }
}
