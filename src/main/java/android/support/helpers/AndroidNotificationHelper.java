/*
 * Gathers thin static wrappers around Android framework constructors and setters for
 * notifications, notification channels and groups, typefaces, text justification and foreground
 * service start. Callers reach these calls through one class instead of calling the framework
 * directly.
 */
package android.support.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.StaticLayout;

import com.dorvira.alyac.eternal_service.EternalService;

import java.io.File;

public abstract class AndroidNotificationHelper {
    /**
     * The builder is bound to channelId, so a channel with that id must already be registered with
     * NotificationManager for the notification to appear on Android versions that use channels.
     */
    public static Notification.Builder createNotificationBuilder(EternalService eternalService, String channelId) {
        return new Notification.Builder(eternalService, channelId);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // Low importance makes notifications on this channel show without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String filepath) {
        return new Typeface.Builder(assetManager, filepath);
    }

    public static Typeface.Builder createTypefaceBuilderFromFile(File fontFile) {
        return new Typeface.Builder(fontFile);
    }

    // Intentionally empty.
    public static void doNothing() { }

    public static void setJustificationModeCompat(StaticLayout.Builder builder, int justificationMode) {
        // justificationMode is passed through unchanged, so it must be one of the framework's
        // justification constants.
        builder.setJustificationMode(justificationMode);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // A service started this way must call startForeground soon after it starts, or the system
        // stops it.
        context.startForegroundService(intent);
    }
}
