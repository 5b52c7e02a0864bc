/*
 * Hands a notification to a new background thread for display. On the calling thread it first
 * reads the project, device and user ids and the device registration state. The Feature runnable
 * does the display work, and this class only gathers its inputs.
 */
package app.messaging;

import android.content.Context;

import com.ixvotor.Notification;

import app.telrivio.FileUtil;

public class NotificationDisplayer {
    public final Context context;

    public NotificationDisplayer(final Context context, final Notification notification) {
        this.context = context;
        this.notification = notification;
    }

    public void display() {
        Context context = this.context;
        try {
            Notification notification = this.getNotification();
            String projectId = DeviceInfo2.getProjectId(context, false);
            String deviceId = DeviceInfo2.getDeviceId(context, false);
            String userId = DeviceInfo2.getUserId(context, true);
            boolean isDeviceRegistered = HomeFragment.isDeviceRegistered(context);
            // Each call starts a fresh thread. This try catches failures while reading the ids,
            // not failures inside Feature.
            new Thread(new Feature(this, notification, isDeviceRegistered, projectId, deviceId, userId)).start();
        } catch (Exception e) {
            FileUtil.handleError(e);
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public final Notification notification;
}
