/*
 * Implements EventTracker by passing each event name and map, together with the held builder, to
 * BottomSheetBuilder's static trackEvent.
 */
package adcontroller;

import java.util.Map;

import ads.util.EventTracker;

public final class ListenerAdapter implements EventTracker {
    public final BottomSheetBuilder builder;

    public ListenerAdapter(BottomSheetBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void trackEvent(String str, Map map) {
        BottomSheetBuilder.trackEvent(this.builder, str, map);
    }
}
