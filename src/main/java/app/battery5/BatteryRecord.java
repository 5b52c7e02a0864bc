/*
 * Immutable snapshot of one battery reading: integer level, power-connected flag and the
 * wall-clock millisecond time it was taken.
 */
package app.battery5;

public final class BatteryRecord {

    public final long timestamp;
    public final int level;
    public final boolean charging;

    public BatteryRecord(int levelI, boolean cI, long timestampI) {
        timestamp = timestampI;
        level = levelI;
        charging = cI;
    }
}
