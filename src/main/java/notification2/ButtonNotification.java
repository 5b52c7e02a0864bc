/*
 * Adds button text to a notification by copying every field of a built Notification2 into a new
 * instance. ButtonNotificationBuilder starts from an existing notification rather than from an
 * EventType. It reuses a few of that notification's settings, and build() runs the base Builder
 * before wrapping the result.
 */
package notification2;

public class ButtonNotification extends Notification2 {
    private final String mButtonText;

    public ButtonNotification(Notification2 notification,
                              String buttonText) {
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
        this.mButtonText = buttonText;
    }

    public String getButtonText() {
        return this.mButtonText;
    }

    public static class ButtonNotificationBuilder extends Builder {
        public String buttonText;

        /**
         * Only title, text, icon, removable flag and touch listener are copied. Channel, group,
         * head-up, show time and only-once fall back to Builder defaults: empty strings, false,
         * 3000 ms and false. setTouchListener also registers the listener with
         * NotificationTouchActions again under the same id.
         */
        public ButtonNotificationBuilder(Notification2 notification) {
            super(notification.getNotificationId());
            this.setContentTitle(notification.getContentTitle());
            this.setContentText(notification.getContentText());
            this.setIconId(notification.getIconId());
            this.setRemovable(notification.isRemovable());
            this.setTouchListener(notification.getTouchListener());
        }

        @Override
        public ButtonNotification build() {
            // buttonText is null unless setButtonText was called.
            return new ButtonNotification(super.build(), this.buttonText);
        }

        public ButtonNotificationBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }
    }
}
