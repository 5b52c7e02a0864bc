/*
 * Adds a large icon id, a priority and a settable NotificationCompat.Builder slot to
 * Notification2. The constructor copies the id, title, text, touch listener, icon, channel, group
 * and display flags from an existing Notification2 through its getters. That copying lets the
 * nested Builder have the parent Builder produce a plain notification and then wrap it with the
 * two extra values.
 */
package notification;

import androidx.core.app.NotificationCompat;

import app.scan3.EventType;

import notification2.Notification2;

public class PrioritizedNotification extends Notification2
{
    private final int mPriority;
    private final int mLargeIconId;
    /**
     * No constructor sets this field; it stays null until setNotificationBuilder is called.
     */
    private NotificationCompat.Builder mNotificationBuilder;

    public PrioritizedNotification(Notification2 notification, int largeIconId, int priority)
    {
        super(notification.getNotificationId(), notification.getContentTitle(), notification.getContentText(), notification.getTouchListener(), notification.getIconId(), notification.isRemovable(), notification.getChannelId(), notification.getGroupId(), notification.isHeadUp(), notification.getShowTime(), notification.isOnlyOnce());

        mLargeIconId = largeIconId;
        mPriority = priority;
    }

    public int getLargeIconId()
    {
        return mLargeIconId;
    }

    public NotificationCompat.Builder getNotificationBuilder()
    {
        return mNotificationBuilder;
    }

    public int getPriority()
    {
        return mPriority;
    }

    public void setNotificationBuilder(NotificationCompat.Builder notificationBuilder)
    {
        mNotificationBuilder = notificationBuilder;
    }

    public static class Builder extends Notification2.Builder
    {
        /**
         * These defaults apply when the setters are not called: the platform's info dialog icon
         * and priority 0.
         */
        public int largeIconId = android.R.drawable.ic_dialog_info;
        public int priority = 0;

        public Builder(EventType type)
        {
            super(type);
        }

        public PrioritizedNotification.Builder setLargeIconId(int largeIconId)
        {
            this.largeIconId = largeIconId;
            return this;
        }

        public PrioritizedNotification.Builder setPriority(int priority)
        {
            this.priority = priority;
            return this;
        }

        @Override
        public PrioritizedNotification build()
        {
            return new PrioritizedNotification(super.build(), largeIconId, priority);
        }
    }
}
