/*
 * Guava Function that wraps each WifiEvent in a history row whose id is the text form of the
 * event's timestamp.
 */
package app.wifi.ui;

import com.google.common.base.Function;

import app.events.WifiEvent;

public final class HistoryItemMapper implements Function {
    public HistoryItemMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((WifiEvent) o);
    }

    public WifiHistoryItem apply(WifiEvent event) {
        // Two events with equal timestamps get equal ids.
        return new WifiHistoryItem(event, event.timestamp.toString());
    }
}
