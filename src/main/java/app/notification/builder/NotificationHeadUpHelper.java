/*
 * Applies head-up settings to a builder, but only when its notification info asks for head-up
 * display.
 */
package app.notification.builder;

import androidx.core.app.NotificationCompat;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationHeadUpHelper {

    public static void setUpHeadUp(@NotNull HeadUpConfigurable $this, @NotNull NotificationBuilderBase $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        if ($receiver.notificationInfo.isHeadUp()) {
            // A pattern of zero delay and zero duration sets vibration without any actual buzz.
            $receiver.setVibrate(new long[]{0, 0});
            $receiver.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_ALL);
            // Raises priority to at least PRIORITY_HIGH. For example, DEFAULT (0) becomes HIGH
            // (1), while MAX (2) is kept.
            $receiver.setPriority($receiver.notificationInfo.getPriority() >= NotificationCompat.PRIORITY_HIGH ? $receiver.notificationInfo.getPriority() : NotificationCompat.PRIORITY_HIGH);
        }
    }
}
