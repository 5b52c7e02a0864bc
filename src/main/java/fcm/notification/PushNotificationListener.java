/*
 * Receives a notification's unique id when it is shown or clicked.
 */
package fcm.notification;

import org.jetbrains.annotations.NotNull;

public interface PushNotificationListener {
    void onClicked(@NotNull String notificationUniqueId);
    void onShow(@NotNull String notificationUniqueId);
}
