/*
 * Timestamped catch-all event holding a text id, two Long values and a misc string, turned into a
 * five-column log row.
 */
package app.events;

import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

@SuppressWarnings("WeakerAccess")
public final class GenericEvent extends TimestampModel implements TableRow {
    public static final String ITEM_ID = "id";
    public static final String PRIMARY = "primary";
    public static final String SECONDARY = "secondary";
    public static final String MISC = "misc";

    public String id = "";
    public Long primary = 0L, secondary = 0L;
    public String misc = "";

    @Override
    public String[] getColumns() {
        return new String[] { "timestamp", ITEM_ID, PRIMARY, SECONDARY, MISC };
    }

    @Override
    public String[] getRow() {
        // String.valueOf turns a null primary or secondary into the text null, while misc is
        // placed as is.
        return new String[] { DbLogUtils.toDataTime(timestamp), String.valueOf(id), String.valueOf(primary), String.valueOf(secondary), misc };
    }
}
