/*
 * Row model for app foreground and background switches, keyed by the inherited timestamp, that
 * renders itself as three display strings.
 */
package app.events;

import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

public final class PackageEvent extends TimestampModel implements TableRow {

    public static final int HISTORY_LIMIT_DAYS = 100;

    public String packageName = "";

    // True if foreground event, otherwise - background event
    public Boolean is_foreground = false;

    @Override
    public String[] getColumns() {
        return new String[]{"timestamp", "package_name", "is_foreground"};
    }

    @Override
    public String[] getRow() {
        String id = DbLogUtils.toDataTime(timestamp);
        // The third cell reads "Foreground" or "Background" depending on is_foreground.
        return new String[]{id, packageName, is_foreground ? "Foreground" : "Background"};
    }
}
