/*
 * Timestamped record of one actable item string, exposed to the log table as a two-column row.
 */
package app.events;

import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

@SuppressWarnings("WeakerAccess")
public final class ActableItemEvent extends TimestampModel implements TableRow {
    public static final int HISTORY_LIMIT_DAYS = 30;

    public String actableItem = "";

    @Override
    public String[] getColumns() {
        return new String[] { "timestamp", "actable_item" };
    }

    @Override
    public String[] getRow() {
        // The timestamp is formatted through DbLogUtils.toDataTime, while the item text is passed
        // unchanged.
        return new String[] { DbLogUtils.toDataTime(timestamp), actableItem };
    }
}
