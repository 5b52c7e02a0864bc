/*
 * Battery state snapshot that extends the event record with package, level, scale, temperature and
 * plug type, and turns these into a readable log row and a charge percentage.
 */
package app.events;

import com.google.common.collect.ObjectArrays;

@SuppressWarnings("WeakerAccess")
public final class BatteryEvent extends EventRecord {
    public static final int BATTERY_STATE_CHANGED = 1;
    public static final int HISTORY_LIMIT_DAYS = 7;

    public String package_name = "";
    public Integer level = 0, scale = 0;
    public Double temperature = 0.0;
    public Integer plugged = 0;

    @Override
    public final String eventName(int id) {
        // Id 0 reads as unknown and 1 as changed; any other id falls outside the two-element array
        // and throws.
        return new String[] { "unknown", "changed" }[id];
    }

    @Override
    public String[] getColumns() {
        return ObjectArrays.concat(super.getColumns(), new String[] { "package_name", "level", "scale", "temperature", "plugged" }, String.class);
    }

    public float getPercentage() {
        // Float division, so level 45 with scale 50 gives 90.0; a zero scale yields infinity or
        // NaN instead of an exception.
        return (((float) level) / scale) * 100;
    }

    @Override
    public String[] getRow() {
        // Plug type names, indexed by the plugged value
        String[] plugNames = new String[] { "unplugged", "ac", "usb", "", "wireless" };
        // Values 0 to 4 map to names, with 3 mapping to an empty string; null or any other value
        // is written as its number, e.g. 7 becomes 7.
        String plugName = plugged != null && plugged >= 0 && plugged < plugNames.length
                ? plugNames[plugged] : String.valueOf(plugged);
        return ObjectArrays.concat(super.getRow(), new String[] {
                package_name,
                String.valueOf(level), String.valueOf(scale),
                String.valueOf(temperature),
                plugName }, String.class);
    }

    public boolean isCharging() {
        // Any nonzero plugged value, including ones without a name in getRow, counts as charging.
        return plugged != 0;
    }
}
