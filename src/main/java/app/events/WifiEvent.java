/*
 * Describes a Wi-Fi event record whose network identity, bssid and ssid, is shown as a table row
 * alongside a formatted timestamp.
 */
package app.events;

import sysinfo.db.DbLogUtils;

public final class WifiEvent extends EventRecord {
    @Override
    public final String eventName(int eventId) {
        // Index 0 to 2 selects the label, e.g. 2 gives "disconnected"; other ids fall outside the
        // array.
        return new String[]{"unknown", "connected", "disconnected"}[eventId];
    }

    @Override
    public String[] getColumns() {
        return new String[]{"timestamp", "bssid", "ssid"};
    }

    @Override
    public String[] getRow() {
        return new String[]{DbLogUtils.toDataTime(this.timestamp), this.bssid, this.ssid};
    }

    public String bssid = "";

    public static final int HISTORY_LIMIT_DAYS = 90;
    public static final int WIFI_EVENT_CONNECTED = 1;
    public static final int WIFI_EVENT_DISCONNECTED = 2;
    public String ssid = "";
}
