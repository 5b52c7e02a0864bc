/*
 * Maps ScreenEvent objects to and from rows of the ScreenOnOffEventModel SQLite table for the
 * DBFlow library, one column per stored field, with timestamp as the primary key. The static
 * Property objects name the columns for query building. The bind methods fill the '?' placeholders
 * of the SQL strings at the bottom of the class, so each bind position must match the column order
 * in those strings. Delete, update and exists find a row by timestamp alone, so two events with an
 * equal timestamp map to the same row.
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

public final class ScreenOnOffEventAdapter extends ModelAdapter<ScreenEvent> {
    /**
     * Primary key column: the delete query, the update WHERE clause and exists all match on this
     * column only.
     */
    public static final Property<Long> timestamp = new Property<Long>((Class<?>) ScreenEvent.class, "timestamp");
    public static final Property<Integer> event_id = new Property<Integer>((Class<?>) ScreenEvent.class, "event_id");
    public static final Property<Long> screen_on_timestamp = new Property<Long>((Class<?>) ScreenEvent.class, "screen_on_timestamp");
    public static final Property<Long> screen_using_time = new Property<Long>((Class<?>) ScreenEvent.class, "screen_using_time");
    /**
     * Same order as the columns in the CREATE and INSERT strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {timestamp, event_id, screen_on_timestamp, screen_using_time};
    public final void bindToDeleteStatement(DatabaseStatement statement, ScreenEvent model) {
        // Fills the single '?' of the delete query; bindNumberOrNull writes SQL NULL when
        // timestamp is null.
        statement.bindNumberOrNull(1, model.timestamp);
    }

    public final void bindToInsertStatement(DatabaseStatement statement, ScreenEvent model, int start) {
        // start shifts every index so these values can follow placeholders already bound; with
        // start 0 they fill placeholders 1 to 4 of the insert query.
        statement.bindNumberOrNull(start + 1, model.timestamp);
        statement.bindNumberOrNull(start + 2, model.eventId);
        // These two columns go through bindLong rather than a nullable bind, so they are always
        // written as numbers, never NULL.
        statement.bindLong(start + 3, model.onTimeStamp);
        statement.bindLong(start + 4, model.usingTime);
    }

    public final void bindToInsertValues(ContentValues values, ScreenEvent model) {
        // Keys carry backticks to match the quoted column names used throughout this adapter.
        values.put("`timestamp`", model.timestamp);
        values.put("`event_id`", model.eventId);
        values.put("`screen_on_timestamp`", model.onTimeStamp);
        values.put("`screen_using_time`", model.usingTime);
    }

    public final void bindToUpdateStatement(DatabaseStatement statement, ScreenEvent model) {
        // Placeholders 1 to 4 are the SET values and 5 is the WHERE key; both come from
        // model.timestamp, so an update rewrites the key with its own value and changes only the
        // other columns.
        statement.bindNumberOrNull(1, model.timestamp);
        statement.bindNumberOrNull(2, model.eventId);
        statement.bindLong(3, model.onTimeStamp);
        statement.bindLong(4, model.usingTime);
        statement.bindNumberOrNull(5, model.timestamp);
    }

    public final boolean exists(ScreenEvent model, DatabaseWrapper wrapper) {
        // Runs a COUNT query restricted by the primary-key clause, so the answer depends only on
        // whether a row with this timestamp is stored.
        return SQLite.selectCountOf(new IProperty[0]).from(ScreenEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ScreenEvent event) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(timestamp.eq(event.timestamp));
        return clause;
    }

    public final void loadFromCursor(FlowCursor flowCursor, ScreenEvent model) {
        // Key and event id are read with a null default, so a NULL column gives a null field
        // instead of a number.
        model.timestamp = flowCursor.getLongOrDefault("timestamp", (Long) null);
        model.eventId = flowCursor.getIntOrDefault("event_id", (Integer) null);
        // The one-argument form supplies the library's default rather than null when the column is
        // NULL.
        model.onTimeStamp = flowCursor.getLongOrDefault("screen_on_timestamp");
        model.usingTime = flowCursor.getLongOrDefault("screen_using_time");
    }

    public final ScreenEvent newInstance() {
        return new ScreenEvent();
    }

    public final Class<ScreenEvent> getModelClass() {
        return ScreenEvent.class;
    }

    public final Property getProperty(String name) {
        // Quoting first lets callers pass either form: "event_id" becomes "`event_id`" and hits
        // the first case, as does "`event_id`" itself.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`event_id`":
                return event_id;
            case "`screen_using_time`":
                return screen_using_time;
            case "`timestamp`":
                return timestamp;
            case "`screen_on_timestamp`":
                return screen_on_timestamp;
            default:
                // Any other name, such as a column of a different table, ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getTableName() {
        // Differs from the model class name; every SQL string below uses this same quoted name.
        return "`ScreenOnOffEventModel`";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public ScreenOnOffEventAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // A second insert with a timestamp already in the table conflicts with the primary key.
        return "CREATE TABLE IF NOT EXISTS `ScreenOnOffEventModel`(`timestamp` INTEGER, `event_id` INTEGER, `screen_on_timestamp` INTEGER, `screen_using_time` INTEGER, PRIMARY KEY(`timestamp`))";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ScreenOnOffEventModel` SET `timestamp`=?,`event_id`=?,`screen_on_timestamp`=?,`screen_using_time`=? WHERE `timestamp`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ScreenOnOffEventModel` WHERE `timestamp`=?";
    }

    public final String getCompiledStatementQuery() {
        // Column order here is the placeholder order of bindToInsertStatement with start 0.
        return "INSERT INTO `ScreenOnOffEventModel`(`timestamp`,`event_id`,`screen_on_timestamp`,`screen_using_time`) VALUES (?,?,?,?)";
    }
}
