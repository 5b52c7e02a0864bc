/*
 * Maps WifiEvent objects to and from rows of the WifiEventModel SQLite table for DBFlow, storing
 * timestamp, event id, bssid and ssid with timestamp as the primary key. The Property constants
 * let queries name columns; the bind methods fill the placeholders of the INSERT, UPDATE and
 * DELETE strings at the end of the class in the same column order. Every key lookup uses timestamp
 * alone, so records with equal timestamps collide on one row.
 */
package app.events;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WifiEventAdapter extends ModelAdapter<WifiEvent> {
    /**
     * Primary key: delete, the update WHERE clause and exists all match on this column.
     */
    public static final Property<Long> timestamp = new Property<Long>((Class<?>) WifiEvent.class, "timestamp");
    public static final Property<Integer> event_id = new Property<Integer>((Class<?>) WifiEvent.class, "event_id");
    public static final Property<String> bssid = new Property<String>((Class<?>) WifiEvent.class, "bssid");
    public static final Property<String> ssid = new Property<String>((Class<?>) WifiEvent.class, "ssid");
    /**
     * Listed in the same order as the table's columns in the CREATE and INSERT strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {timestamp, event_id, bssid, ssid};
    public final void bindToDeleteStatement(DatabaseStatement statement, WifiEvent model) {
        // Binds the one '?' of the delete query; a null timestamp is bound as SQL NULL.
        statement.bindNumberOrNull(1, model.timestamp);
    }

    /**
     * Indexes are offset by start; with start 0 the values land on placeholders 1 to 4 of the
     * insert query.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, WifiEvent model, int start) {
        statement.bindNumberOrNull(start + 1, model.timestamp);
        statement.bindNumberOrNull(start + 2, model.eventId);
        // bindStringOrNull stores a null bssid or ssid as SQL NULL; the empty-string defaults in
        // WifiEvent are stored as empty text.
        statement.bindStringOrNull(start + 3, model.bssid);
        statement.bindStringOrNull(start + 4, model.ssid);
    }

    public final void bindToInsertValues(ContentValues values, WifiEvent model) {
        // Quoted keys match the backticked column names used by the SQL strings below.
        values.put("`timestamp`", model.timestamp);
        values.put("`event_id`", model.eventId);
        values.put("`bssid`", model.bssid);
        values.put("`ssid`", model.ssid);
    }

    public final void bindToUpdateStatement(DatabaseStatement statement, WifiEvent model) {
        // First four indexes are the SET list and the fifth the WHERE key, both taken from
        // timestamp, so the key is rewritten with itself.
        statement.bindNumberOrNull(1, model.timestamp);
        statement.bindNumberOrNull(2, model.eventId);
        statement.bindStringOrNull(3, model.bssid);
        statement.bindStringOrNull(4, model.ssid);
        statement.bindNumberOrNull(5, model.timestamp);
    }

    public final boolean exists(WifiEvent model, DatabaseWrapper wrapper) {
        // Builds a COUNT query filtered by the timestamp clause, so the result reflects only
        // whether that key is stored.
        return SQLite.selectCountOf(new IProperty[0]).from(WifiEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(WifiEvent event) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(timestamp.eq(event.timestamp));
        return clause;
    }

    public final void loadFromCursor(FlowCursor flowCursor, WifiEvent model) {
        // Null defaults keep a NULL key or event id as null in the model.
        model.timestamp = flowCursor.getLongOrDefault("timestamp", (Long) null);
        model.eventId = flowCursor.getIntOrDefault("event_id", (Integer) null);
        // The one-argument form falls back to the library default for a NULL column rather than
        // keeping the field's empty-string value.
        model.bssid = flowCursor.getStringOrDefault("bssid");
        model.ssid = flowCursor.getStringOrDefault("ssid");
    }

    public final WifiEvent newInstance() {
        return new WifiEvent();
    }

    public final Class<WifiEvent> getModelClass() {
        return WifiEvent.class;
    }

    public final Property getProperty(String name) {
        // Names are quoted before matching, so "ssid" and "`ssid`" both return the ssid property.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`bssid`":
                return bssid;
            case "`event_id`":
                return event_id;
            case "`ssid`":
                return ssid;
            case "`timestamp`":
                return timestamp;
            default:
                // Names of columns outside this table, such as screen_using_time, fail here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getTableName() {
        // The table name is not the model class name; the SQL strings below repeat it.
        return "`WifiEventModel`";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public WifiEventAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // bssid and ssid are TEXT with no NOT NULL constraint, so NULL values are accepted; a
        // repeated timestamp breaks the primary key.
        return "CREATE TABLE IF NOT EXISTS `WifiEventModel`(`timestamp` INTEGER, `event_id` INTEGER, `bssid` TEXT, `ssid` TEXT, PRIMARY KEY(`timestamp`))";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `WifiEventModel` SET `timestamp`=?,`event_id`=?,`bssid`=?,`ssid`=? WHERE `timestamp`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WifiEventModel` WHERE `timestamp`=?";
    }

    public final String getCompiledStatementQuery() {
        // Placeholder order equals the bind order of bindToInsertStatement with start 0.
        return "INSERT INTO `WifiEventModel`(`timestamp`,`event_id`,`bssid`,`ssid`) VALUES (?,?,?,?)";
    }
}
