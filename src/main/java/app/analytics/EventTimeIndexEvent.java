/*
 * Packs an event time and two int indices into one listener event that can be queued in a media3
 * or an ExoPlayer 2 ListenerSet, since it implements both Event interfaces. When a set calls
 * invoke with a listener, kind picks which library's DefaultAnalyticsCollector static method
 * receives the stored values plus that listener.
 */
package app.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventTimeIndexEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    // 0 dispatches to the media3 listener, anything else to the ExoPlayer 2 listener
    public final int kind;

    /**
     * Held as Object so one field serves both libraries. invoke casts it to the EventTime type
     * that kind selects, so a kind that does not match the listener's library ends in
     * ClassCastException.
     */
    public final Object eventTime;

    public final int windowIndex;
    public final int mediaPeriodIndex;

    public EventTimeIndexEvent(int windowIndex, int mediaPeriodIndex, int kind, Object eventTime) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.mediaPeriodIndex = mediaPeriodIndex;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.mediaPeriodIndex, analyticsListener);
                return;
            default:
                com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener2 = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.K((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.mediaPeriodIndex, analyticsListener2);
                return;
        }
    }
}
