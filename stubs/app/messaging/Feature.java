// Stand-in for the IxvoTor push SDK's notification display report, which Maven Central doesn't serve: no server, so it is only logged.
package app.messaging;

import com.ixvotor.Notification;

public final class Feature implements Runnable {
    public final NotificationDisplayer displayer;
    public final Notification notification;
    public final boolean deviceRegistered;
    public final String projectId;
    public final String deviceId;
    public final String userId;

    public Feature(NotificationDisplayer displayer, Notification notification, boolean deviceRegistered,
                   String projectId, String deviceId, String userId) {
        this.displayer = displayer;
        this.notification = notification;
        this.deviceRegistered = deviceRegistered;
        this.projectId = projectId;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    @Override
    public void run() {
        PushLogger.verbose("notification displayed, device " + deviceId);
    }
}
