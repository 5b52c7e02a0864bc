/*
 * Holds the immutable content of an app notification: id, texts, icon, channel, group, display
 * flags, show time and a touch listener. Instances come from Builder, from subclasses that copy
 * another instance field by field, or from a Parcel. Builder keeps mutable public defaults until
 * build() freezes them into the final fields. Setting a listener on a Builder immediately
 * registers it with NotificationTouchActions under the builder's EventType, so registration is
 * tied to the builder and not to build().
 */
package notification2;

import android.os.Parcel;

import com.dorvira.alyac.ui.popups.notification.NotificationTouchActions;

import app.scan3.EventType;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * It is Serializable, so every field it holds, including the touch listener, must be serializable
 * too; NotificationTouchListener extends Serializable for this reason.
 */
public class Notification2 implements Serializable {
    private final boolean mHeadUp;
    private final EventType mNotificationId;

    private final String mChannelId;
    private final String mContentText;
    private final String mContentTitle;
    private final String mGroupId;
    private final int mIconId;
    private final boolean mOnlyOnce;
    private final boolean mRemovable;
    private final long mShowTime;
    private final NotificationTouchListener mTouchListener;
    /**
     * Every argument is stored as given with no null checks. headsUp is stored in mHeadUp, and
     * showTime is in milliseconds when it comes from Builder.
     */
    public Notification2(EventType notificationId,
                         String contentTitle,
                         String contentText,
                         NotificationTouchListener touchListener,
                         int iconId,
                         boolean removable,
                         String channelId,
                         String groupId,
                         boolean headsUp,
                         long showTime,
                         boolean onlyOnce) {
        mNotificationId = notificationId;
        mContentTitle = contentTitle;
        mContentText = contentText;
        mTouchListener = touchListener;
        mIconId = iconId;
        mRemovable = removable;
        mChannelId = channelId;
        mGroupId = groupId;
        mShowTime = showTime;
        mHeadUp = headsUp;
        mOnlyOnce = onlyOnce;
    }
    public String getChannelId() {
        return mChannelId;
    }

    public String getContentText() {
        return mContentText;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getIconId() {
        return mIconId;
    }

    public EventType getNotificationId() {
        return mNotificationId;
    }

    public long getShowTime() {
        return mShowTime;
    }

    public NotificationTouchListener getTouchListener() {
        return mTouchListener;
    }

    public boolean isHeadUp() {
        return mHeadUp;
    }

    public boolean isOnlyOnce() {
        return mOnlyOnce;
    }

    public boolean isRemovable() {
        return mRemovable;
    }

    /**
     * The read order is string id, title, text, icon int, serializable listener, removable byte,
     * channel, group, head-up byte, show-time long, only-once byte. Any writer must use exactly
     * this order, which differs from the main constructor's parameter order (icon comes before the
     * listener there).
     */
    public Notification2(Parcel in) {
        // The id travels as its name and is resolved through EventType.fromName.
        mNotificationId = EventType.fromName(in.readString());
        mContentTitle = in.readString();
        mContentText = in.readString();
        mIconId = in.readInt();
        mTouchListener = (NotificationTouchListener) in.readSerializable();
        // Booleans are packed as bytes, and any nonzero byte reads as true.
        mRemovable = in.readByte() != 0;
        mChannelId = in.readString();
        mGroupId = in.readString();
        mHeadUp = in.readByte() != 0;
        mShowTime = in.readLong();
        mOnlyOnce = in.readByte() != 0;
    }

    /**
     * The fields are public and mutable, so callers can assign them directly and skip the setters.
     * Assigning touchListener directly stores it without registering it with
     * NotificationTouchActions.
     */
    public static class Builder {
        public final EventType notificationId;
        public String contentTitle = "";
        public String contentText = "";
        public NotificationTouchListener touchListener;
        public int iconId = 0;
        public boolean removable = true;
        public boolean headUp = false;
        public String channelId = "";
        public String groupId = "";
        /**
         * The default show time is 3 seconds, stored as 3000 milliseconds.
         */
        public long showTime = TimeUnit.SECONDS.toMillis(3);
        public boolean onlyOnce = false;


        public Builder(EventType notificationId) {
            this.notificationId = notificationId;
        }

        /**
         * Each call makes a new instance from the current field values, so one builder can produce
         * several notifications that differ only in what was set between calls.
         */
        public Notification2 build() {
            return new Notification2(notificationId, contentTitle, contentText, touchListener, iconId, removable, channelId, groupId, headUp, showTime, onlyOnce);
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setHeadUp(boolean headsUp) {
            this.headUp = headsUp;
            return this;
        }

        public Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setOnlyOnce(boolean onlyOnce) {
            this.onlyOnce = onlyOnce;
            return this;
        }

        public Builder setRemovable(boolean removable) {
            this.removable = removable;
            return this;
        }

        public Builder setShowTime(long showTime) {
            this.showTime = showTime;
            return this;
        }

        public Builder setTouchListener(NotificationTouchListener touchListener) {
            // Registration comes before the field is stored and runs on each call, even when the
            // builder is never built.
            NotificationTouchActions.getInstance().addListener(this.notificationId, touchListener);
            this.touchListener = touchListener;
            return this;
        }
    }
}
