/*
 * Base for event rows that add an integer event id to the timestamp; getRow shows the id as text
 * through the subclass's eventName, and subclasses append their own columns and values.
 */
package app.events;

import sysinfo.db.DbLogUtils;
import sysinfo.db.TableRow;
import sysinfo.db.TimestampModel;

public abstract class EventRecord extends TimestampModel implements TableRow {

    public Integer eventId = 0;

    @Override
    public String[] getColumns() {
        return new String[] { "timestamp", "event_id" };
    }

    @Override
    public String[] getRow() {
        return new String[] { DbLogUtils.toDataTime(timestamp), eventName(eventId) };
    }

    public abstract String eventName(int id);
}
