/*
 * Static wrappers for the offline notification channel, a job service engine's binder and one-shot
 * vibration effects.
 */
package platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.IBinder;
import android.os.VibrationEffect;

import android.app.job.JobServiceEngine;

public abstract class NotificationHelper {

    /**
     * Only builds the channel object. It takes effect once it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel(
                "offline_notification_channel",
                "AdMob Offline Notifications",
                importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // Returns null when no channel with this ID has been created.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static IBinder getServiceBinder(JobServiceEngine engine) {
        return engine.getBinder();
    }

    public static VibrationEffect createOneShotVibration(int amplitude, long duration) {
        // Note the argument order: createOneShot(milliseconds, amplitude)
        return VibrationEffect.createOneShot(duration, amplitude);
    }
}
