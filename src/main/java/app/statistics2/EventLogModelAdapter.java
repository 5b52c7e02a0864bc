/*
 * Maps EventLogModel to the SQLite table EventLogModel for DBFlow, with id as an AUTOINCREMENT
 * primary key. Inserts use getInsertStatementQuery, which leaves id out so SQLite picks it; the
 * AutoIncrementModelSaver from createSingleModelSaver then hands the new key to
 * updateAutoIncrement, which stores it on the model. Each Object overload casts and forwards to
 * its typed overload, and every bind method must fill exactly the placeholders of the query it
 * serves.
 */
package app.statistics2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EventLogModelAdapter extends ModelAdapter {
    public static final Property<Long> id = new Property<>(EventLogModel.class, "id");
    public static final Property<Long> timestamp = new Property<>(EventLogModel.class, "timestamp");
    public static final Property<String> name = new Property<>(EventLogModel.class, "name");
    public static final Property<String> value = new Property<>(EventLogModel.class, "value");
    /**
     * Order matches the columns of getCompiledStatementQuery and the update SET list.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, timestamp, name, value};

    public EventLogModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, Object model) {
        bindToContentValues(contentValues, (EventLogModel) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindToDeleteStatement(databaseStatement, (EventLogModel) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int i) {
        bindToInsertStatement(databaseStatement, (EventLogModel) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (EventLogModel) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
        bindToStatement(databaseStatement, (EventLogModel) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (EventLogModel) model);
    }

    @Override
    public final ModelSaver<EventLogModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((EventLogModel) model, databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the column declared AUTOINCREMENT in getCreationQuery.
        return "id";
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getAutoIncrementingId((EventLogModel) model);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Four placeholders including id, filled by bindToStatement, unlike the three-placeholder
        // insert query used when SQLite assigns the id.
        return "INSERT INTO `EventLogModel`(`id`,`timestamp`,`name`,`value`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `EventLogModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `name` TEXT, `value` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EventLogModel` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `EventLogModel`(`timestamp`,`name`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final Class<EventLogModel> getModelClass() {
        return EventLogModel.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((EventLogModel) model);
    }

    @Override
    public final Property getProperty(String str) {
        // Names are backquoted before matching, so "name" and "`name`" both resolve; unknown
        // columns throw IllegalArgumentException.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`timestamp`":
                return timestamp;
            case "`name`":
                return name;
            case "`value`":
                return value;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`EventLogModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Five placeholders: four SET values and the WHERE id, bound by bindToUpdateStatement.
        return "UPDATE `EventLogModel` SET `id`=?,`timestamp`=?,`name`=?,`value`=? WHERE `id`=?";
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (EventLogModel) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number number) {
        updateAutoIncrement((EventLogModel) model, number);
    }

    public final void bindToContentValues(ContentValues contentValues, EventLogModel eventLogModel) {
        // Adds id first, then reuses bindToInsertValues for the remaining three columns, so the
        // two methods never drift apart on those keys.
        contentValues.put("`id`", Long.valueOf(eventLogModel.getId()));
        bindToInsertValues(contentValues, eventLogModel);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, EventLogModel eventLogModel) {
        // Binds the only placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, eventLogModel.getId());
    }

    public final void bindToInsertStatement(DatabaseStatement databaseStatement, EventLogModel eventLogModel, int i) {
        // i shifts every position: with i = 0 the values land on 1 to 3 for
        // getInsertStatementQuery, and with i = 1 on 2 to 4 after the id in the compiled query.
        databaseStatement.bindLong(i + 1, eventLogModel.getTimestamp());
        // A null name or value is bound as an empty string, so this path never writes SQL NULL
        // into those columns.
        if (eventLogModel.getName() != null) {
            databaseStatement.bindString(i + 2, eventLogModel.getName());
        } else {
            databaseStatement.bindString(i + 2, "");
        }
        if (eventLogModel.getValue() != null) {
            databaseStatement.bindString(i + 3, eventLogModel.getValue());
        } else {
            databaseStatement.bindString(i + 3, "");
        }
    }

    public final void bindToInsertValues(ContentValues contentValues, EventLogModel eventLogModel) {
        contentValues.put("`timestamp`", Long.valueOf(eventLogModel.getTimestamp()));
        // Same empty-string substitution for null as the statement binding.
        contentValues.put("`name`", eventLogModel.getName() != null ? eventLogModel.getName() : "");
        contentValues.put("`value`", eventLogModel.getValue() != null ? eventLogModel.getValue() : "");
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, EventLogModel eventLogModel) {
        databaseStatement.bindLong(1, eventLogModel.getId());
        // Id takes position 1, so the insert columns start at offset 1 and fill positions 2 to 4.
        bindToInsertStatement(databaseStatement, eventLogModel, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, EventLogModel eventLogModel) {
        // The id is bound at position 1 for the SET list and again at 5 for the WHERE clause, so
        // an update rewrites the row with that same id.
        databaseStatement.bindLong(1, eventLogModel.getId());
        databaseStatement.bindLong(2, eventLogModel.getTimestamp());
        // Null strings again become empty strings, mirroring bindToInsertStatement.
        if (eventLogModel.getName() != null) {
            databaseStatement.bindString(3, eventLogModel.getName());
        } else {
            databaseStatement.bindString(3, "");
        }
        if (eventLogModel.getValue() != null) {
            databaseStatement.bindString(4, eventLogModel.getValue());
        } else {
            databaseStatement.bindString(4, "");
        }
        databaseStatement.bindLong(5, eventLogModel.getId());
    }

    public final boolean exists(EventLogModel eventLogModel, DatabaseWrapper databaseWrapper) {
        // An id of 0 or below means the row was never inserted, so the count query is skipped and
        // the model counts as absent; a positive id still checks the table because the row may
        // have been deleted.
        return eventLogModel.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(EventLogModel.class).where(getPrimaryConditionClause(eventLogModel)).hasData(databaseWrapper);
    }

    public final Number getAutoIncrementingId(EventLogModel eventLogModel) {
        return Long.valueOf(eventLogModel.getId());
    }

    public final OperatorGroup getPrimaryConditionClause(EventLogModel eventLogModel) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on id only, the sole primary key column.
        clause.and(id.eq(Long.valueOf(eventLogModel.getId())));
        return clause;
    }

    public final void loadFromCursor(FlowCursor flowCursor, EventLogModel eventLogModel) {
        // The id and timestamp reads pass no default, while name and value fall back to empty
        // strings so the non-null setters receive a value when the column is null.
        eventLogModel.setId(flowCursor.getLongOrDefault("id"));
        eventLogModel.setTimestamp(flowCursor.getLongOrDefault("timestamp"));
        eventLogModel.setName(flowCursor.getStringOrDefault("name", ""));
        eventLogModel.setValue(flowCursor.getStringOrDefault("value", ""));
    }

    @Override
    public final EventLogModel newInstance() {
        // Empty instance that loadFromCursor then fills.
        return new EventLogModel();
    }

    public final void updateAutoIncrement(EventLogModel eventLogModel, Number number) {
        // Converts whatever Number the saver supplies to long before storing it.
        eventLogModel.setId(number.longValue());
    }
}
