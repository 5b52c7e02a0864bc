/*
 * Immutable notification record: values are fixed in the constructor and read through getters.
 * Title must be non-null, while content, link, unique id and channel id may be absent.
 */
package notification.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem {
    public final long receiveTime;
    /**
     * Position value supplied by the caller; nothing here checks or changes it.
     */
    public final long index;

    @NotNull
    public final String title;
    @Nullable
    public final String content;

    @Nullable
    public final String actionUrl;
    @Nullable
    public final String uniqueId;
    @Nullable
    public final String channelId;

    public NotificationItem(long receiveTime, long index, @NotNull String title, @Nullable String content, @Nullable String actionUrl, @Nullable String uniqueId, @Nullable String channelId) {
        // Fails at once with an exception naming the title parameter when a Java caller passes
        // null, so getTitle never returns null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.receiveTime = receiveTime;
        this.index = index;
        this.title = title;
        this.content = content;
        this.actionUrl = actionUrl;
        this.uniqueId = uniqueId;
        this.channelId = channelId;
    }

    public final long getReceiveTime() {
        return receiveTime;
    }

    public final long getIndex() {
        return index;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getContent() {
        return content;
    }

    @Nullable
    public final String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public final String getUniqueId() {
        return uniqueId;
    }

    @Nullable
    public final String getChannelId() {
        return channelId;
    }


}
