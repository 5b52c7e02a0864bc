/*
 * Adds a bitmap icon to a plain notification. BitmapNotificationBuilder first runs the inherited
 * Builder to produce a Notification2. The private constructor then copies every field of that
 * instance and attaches the bitmap, so callers can only get one through the builder.
 */
package notification2;

import android.graphics.Bitmap;

import app.scan3.EventType;

public class BitmapNotification extends Notification2 {
    private final Bitmap mBitmapIcon;

    /**
     * The source notification is used only as a field donor and is not kept; afterwards the two
     * objects share only the references they held, such as the touch listener.
     */
    private BitmapNotification(Notification2 notification,
                               Bitmap bitmapIcon) {
        super(notification.getNotificationId(),
                notification.getContentTitle(),
                notification.getContentText(),
                notification.getTouchListener(),
                notification.getIconId(),
                notification.isRemovable(),
                notification.getChannelId(),
                notification.getGroupId(),
                notification.isHeadUp(),
                notification.getShowTime(),
                notification.isOnlyOnce());
        mBitmapIcon = bitmapIcon;
    }

    public Bitmap getBitmapIcon() {
        return mBitmapIcon;
    }

    public static class BitmapNotificationBuilder extends Builder {
        public Bitmap bitmapIcon;

        public BitmapNotificationBuilder(EventType notificationId) {
            super(notificationId);
        }

        @Override
        public BitmapNotification build() {
            // The bitmap is null if setBitmapIcon was never called, and the result has no icon
            // then.
            return new BitmapNotification(super.build(), bitmapIcon);
        }

        public BitmapNotificationBuilder setBitmapIcon(Bitmap bitmapIcon) {
            this.bitmapIcon = bitmapIcon;
            return this;
        }
    }
}
