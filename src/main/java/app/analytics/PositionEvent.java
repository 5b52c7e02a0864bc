/*
 * Carries a position-change notification that can be queued in either a media3 or an ExoPlayer 2
 * ListenerSet, storing an event time, a reason code and old and new position objects. On invoke,
 * kind picks the library. The stored Objects are cast to that library's EventTime and
 * Player.PositionInfo types and passed, with the listener, to its DefaultAnalyticsCollector static
 * method. A kind that does not match the listener's library throws ClassCastException.
 */
package app.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    // 0 dispatches to the media3 listener, anything else to the ExoPlayer 2 listener
    public final int kind;

    public final Object eventTime;

    public final int reason;
    /**
     * Both positions are kept as Object so one instance can hold either library's PositionInfo;
     * they are cast only when invoke runs.
     */
    public final Object oldPosition;
    public final Object newPosition;

    public PositionEvent(int reason, int kind, Object eventTime, Object oldPosition, Object newPosition) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                // The reason is forwarded unchanged; no mapping between the two libraries' reason
                // codes happens here.
                int positionReason = this.reason;
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.oldPosition;
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.eventTime, positionReason, positionInfo, (Player.PositionInfo) this.newPosition, analyticsListener);
                return;
            default:
                com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener2 = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                int legacyReason = this.reason;
                com.google.android.exoplayer2.Player.PositionInfo positionInfo2 = (com.google.android.exoplayer2.Player.PositionInfo) this.oldPosition;
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.j0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.eventTime, legacyReason, positionInfo2, (com.google.android.exoplayer2.Player.PositionInfo) this.newPosition, analyticsListener2);
                return;
        }
    }
}
