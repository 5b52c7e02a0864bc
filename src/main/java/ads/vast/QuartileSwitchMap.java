package ads.vast;

import ads.vast.model.TrackingEventType;

/**
 * Ordinal lookup table for switching over {@link TrackingEventType} values.
 */
public abstract class QuartileSwitchMap {
    public static final int[] trackingEventTypeMap;

    static {
        // Sized by the enum's constant count. Unlisted tracking types keep 0 and match no case
        // label.
        int[] eventTypes = new int[TrackingEventType.values().length];
        eventTypes[TrackingEventType.START.ordinal()] = 1;
        eventTypes[TrackingEventType.FIRST_QUARTILE.ordinal()] = 2;
        eventTypes[TrackingEventType.MID_POINT.ordinal()] = 3;
        eventTypes[TrackingEventType.THIRD_QUARTILE.ordinal()] = 4;
        eventTypes[TrackingEventType.PROGRESS.ordinal()] = 5;
        trackingEventTypeMap = eventTypes;
    }
}
