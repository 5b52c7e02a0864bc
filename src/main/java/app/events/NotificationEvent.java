/*
 * Row model for notification events, keyed by the inherited timestamp, that renders itself as two
 * display strings for a table log.
 */
package app.events;

import app.scan3.EventType;
import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

public final class NotificationEvent extends TimestampModel implements TableRow {

    public static final int HISTORY_LIMIT_DAYS = 30;

    /**
     * Starts as the UNKNOWN event type's id until it is set or loaded.
     */
    public Integer notificationId = EventType.UNKNOWN.getId();

    @Override
    public String[] getColumns() {
        return new String[]{"timestamp", "notification_id"};
    }

    @Override
    public String[] getRow() {
        // The first cell is the timestamp formatted by DbLogUtils.toDataTime.
        String id = DbLogUtils.toDataTime(timestamp);
        int intValue = notificationId;
        // Name of the first event type with a matching id, empty if none matches
        String typeName = "";
        for (EventType type : EventType.values()) {
            if (type.getId() == intValue) {
                typeName = type.name();
                break;
            }
        }
        return new String[]{id, typeName};
    }
}
