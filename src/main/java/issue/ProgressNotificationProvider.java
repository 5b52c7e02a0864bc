package issue;

import app.scan3.NotificationId;

public interface ProgressNotificationProvider {

    /**
     * Id of the notification used while progress is being canceled.
     */
    NotificationId getProgressCancelingNotificationId();
}
