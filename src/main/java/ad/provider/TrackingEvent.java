/*
 * Names ten ad tracking events, each with a fixed key string and a fixed trackable flag, plus a
 * mutable enabled flag. Enum constants are single shared instances, so setting enabled on one
 * changes it for every user of that constant in the process.
 */
package ad.provider;

import org.jetbrains.annotations.NotNull;

public enum TrackingEvent implements Keyed{
    ACK_IMPRESSION("ackImpressions", true),
    CLICKED("clicks", false),
    COMPLETED("completions", true),
    MUTED("mute", true),
    ATTACHED("attached", true),
    RENDERED_IMPRESSION("renderedImpressions", true),
    VIEWABLE_IMPRESSION("viewableImpressions", true),
    LOAD_ERROR("loadErrors", true),
    START_ERROR("startErrors", false),
    CLOSED("close", true);

    @NotNull  public final String key;
    /**
     * False only for CLICKED and START_ERROR.
     */
    public final boolean trackable;
    /**
     * Starts false and is not set anywhere in this enum; isRequired reports it.
     */
    public boolean enabled;

    TrackingEvent(String key, boolean trackable) {
        this.key = key;
        this.trackable = trackable;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for unknown names such as the key "clicks"
     * instead of "CLICKED".
     */
    public static TrackingEvent fromName(String eventName) {
        return Enum.valueOf(TrackingEvent.class, eventName);
    }

    /**
     * Returns a new array in declaration order, so callers can change it freely.
     */
    public static final TrackingEvent[] allValues() {
        return new TrackingEvent[] {
                ACK_IMPRESSION,
                CLICKED,
                COMPLETED,
                MUTED,
                ATTACHED,
                RENDERED_IMPRESSION,
                VIEWABLE_IMPRESSION,
                LOAD_ERROR,
                START_ERROR,
                CLOSED
        };
    }

    @Override
    public boolean isRequired() {
        return this.enabled;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }

    @Override
    public boolean isEnabled() {
        return this.trackable;
    }

}
