package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.notification.channel.ItemCategory;

/**
 * Builds the essential-function channel that the screenshot notification posts to, one setting a
 * step: it stays quiet (no badge, light, vibration or sound) and shows on the lock screen as the
 * essential-function category says.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannels {
    public static final String ESSENTIAL_FUNCTION_ID = "EssentialFunction";

    private NotificationChannels() {
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(ESSENTIAL_FUNCTION_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setupChannel(NotificationChannel channel) {
        channel.setLockscreenVisibility(ItemCategory.EssentialFunction.getLockScreenVisibility());
    }

    public static void adjustChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void tuneChannel(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void refineChannel(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void finalizeChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
