/*
 * Lists the ad and video tracking event kinds. parse needs the exact constant name, and allTypes
 * returns a new array in declaration order on each call.
 */
package ad.provider;

public enum EventType {
    IMPRESSION,
    CLICK,
    VD_FULLSCREEN,
    VD_NORMAL,
    ERROR,
    VD_START,
    VD_1Q,
    VD_MID,
    VD_3Q,
    VD_COMPLETE,
    VD_PAUSE,
    VD_RESUME,
    VD_BUFFER_START,
    VD_BUFFER_END,
    VD_VOLUME_CHANGE,
    VD_SKIP;

    /**
     * An unknown name throws IllegalArgumentException, and a null name throws
     * NullPointerException, as Enum.valueOf does.
     */
    public static EventType parse(String eventType) {
        return Enum.valueOf(EventType.class, eventType);
    }

    public static final EventType[] allTypes() {
        return new EventType[]{IMPRESSION, CLICK, VD_FULLSCREEN, VD_NORMAL, ERROR, VD_START, VD_1Q, VD_MID, VD_3Q, VD_COMPLETE, VD_PAUSE, VD_RESUME, VD_BUFFER_START, VD_BUFFER_END, VD_VOLUME_CHANGE, VD_SKIP};
    }
}
