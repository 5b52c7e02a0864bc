/*
 * Screen event record whose eventName maps type 0 to "unknown" and SCREEN_OFF (1) to "screen_off";
 * any other type throws an index error.
 */
package app.events;

public class ScreenEvent extends EventRecord {
    public static final int HISTORY_LIMIT_DAYS = 10;

    public static final int SCREEN_OFF = 1;


    public long onTimeStamp = 0;

    public long usingTime = 0;

    @Override
    public final String eventName(int type) {
        return new String[]{"unknown", "screen_off"}[type];
    }
}
