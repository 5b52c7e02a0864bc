package notificationstyle;

import android.app.Notification;

/**
 * Notification settings that exist from Android 12 (S) on.
 */
public final class NotificationStyleHelper {
    private NotificationStyleHelper() {
    }

    /** Shows a foreground service's notification at once instead of after the 10 s delay. */
    public static void configureForS(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
