/*
 * Names the event type used for the progress-canceling notification.
 */
package issue;

import app.scan3.EventType;

public interface ProgressNotificationProvider {

    EventType getProgressCancelingNotificationId();
}
