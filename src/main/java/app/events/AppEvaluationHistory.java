/*
 * Timestamped record of one app evaluation action, returned as a two-column row with the timestamp
 * formatted by DbLogUtils.toDataTime and the action text unchanged.
 */
package app.events;

import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

@SuppressWarnings({"WeakerAccess"})
public final class AppEvaluationHistory extends TimestampModel implements TableRow {
    public String action = "";

    @Override
    public String[] getColumns() {
        return new String[] { "timestamp", "action" };
    }

    @Override
    public String[] getRow() {
        String actionStr = action;
        return new String[] { DbLogUtils.toDataTime(timestamp), actionStr };
    }
}
