// Stand-in for the vendor shared SDK's stats row (com.bd.android.shared.stats), which Maven Central doesn't serve.
package com.bd.android.shared.stats;

/** One row of the STATS table: its kind, when it was taken and its data (a JSON text). */
public class StatsDBEntry {
    public int type;
    public long timeStamp;
    public String sData;
}
