/*
 * Turns TrackingEvent ordinals into case numbers 1 to 5, START through PROGRESS, for int switches;
 * every other event type stays 0 and matches no numbered case.
 */
package ads.vast;

import ads.vast.model.TrackingEvent;

/**
 * Ordinal lookup table for switching over {@link TrackingEvent} values.
 */
public abstract class QuartileSwitchMap {
    public static final int[] trackingEventTypeMap;

    static {
        int[] eventTypes = new int[TrackingEvent.values().length];
        eventTypes[TrackingEvent.START.ordinal()] = 1;
        eventTypes[TrackingEvent.FIRST_QUARTILE.ordinal()] = 2;
        eventTypes[TrackingEvent.MID_POINT.ordinal()] = 3;
        eventTypes[TrackingEvent.THIRD_QUARTILE.ordinal()] = 4;
        eventTypes[TrackingEvent.PROGRESS.ordinal()] = 5;
        trackingEventTypeMap = eventTypes;
    }
}
