// Stand-in for the vendor shared SDK's event row (com.bd.android.shared.stats), which Maven Central doesn't serve.
package com.bd.android.shared.stats;

/** One row of the EVENTS table: its data, the date it happened (as shown) and its kind (StatsUtils.EVENTS). */
public class EventDBEntry {
    public String data;
    public String timeStamp;
    public int type;

    public EventDBEntry(String data, String timeStamp, int type) {
        this.data = data;
        this.timeStamp = timeStamp;
        this.type = type;
    }
}
