/*
 * Read-only view of one server-sent event's comments, data, event name, id and retry; each may be
 * null.
 */
package sse;

import org.jetbrains.annotations.Nullable;

public interface ServerSentEvent {
    @Nullable
    String getComments();

    @Nullable
    Object getData();

    @Nullable
    String getEvent();

    @Nullable
    String getId();

    @Nullable
    Long getRetry();
}
