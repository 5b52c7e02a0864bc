/*
 * Extends the custom-style builder for the newest platform tier, changing how custom views and
 * large icons are applied. The ongoing shortcut gets a collapsed-only decorated layout and no
 * large icon.
 */
package app.notification.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.scan3.EventType;
import kotlin.jvm.internal.Intrinsics;
import notification.CustomViewNotification;
import notification.PrioritizedNotification;

public final class NotificationBuilderS extends CustomStyleNotificationBuilder {

    public NotificationBuilderS(@NotNull Context context, @NotNull PrioritizedNotification notificationInfo) {
        super(context, notificationInfo);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationInfo, "notificationInfo");
    }

    @Override
    public final void applyLargeIcon(int largeIconId) {
        // The shortcut shows no large icon whatever id it carries, and all other notifications
        // decode theirs normally.
        if (notificationInfo.getNotificationId() == EventType.ONGOING_SHORTCUT) {
            Intrinsics.checkNotNull(setLargeIcon((Bitmap) null));
            return;
        }
        super.applyLargeIcon(largeIconId);
    }

    @Override
    @NotNull
    public NotificationCompat.Builder setContent(@Nullable RemoteViews remoteViews) {
        // Custom-view notifications use the custom content APIs instead of the parent's
        // setContent.
        if(notificationInfo instanceof CustomViewNotification) {
            setCustomContentView(remoteViews);
            // The shortcut is wrapped in the system decoration and gets no expanded view, while
            // other custom views reuse the same layout when expanded.
            if (notificationInfo.getNotificationId() == EventType.ONGOING_SHORTCUT) {
                setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }else{
                setCustomBigContentView(remoteViews);
            }
            return this;
        }else{
            // Notifications without a custom view fall through to the parent's handling unchanged.
            return super.setContent(remoteViews);
        }
    }
}
