/*
 * Maps UrlStatisticModel objects to the `UrlStatisticsModel` table for DBFlow. The table name is
 * plural while the model class name is singular. Four columns (id, timestamp, packageName, url)
 * appear in the same order in the property array, the creation query and the compiled insert. id
 * is an AUTOINCREMENT key. The short insert omits it, and updateAutoIncrement writes the new value
 * onto the model, which the update, delete and exists paths then rely on.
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

public final class UrlStatisticAdapter extends ModelAdapter<UrlStatisticModel> {
    /**
     * Column handles; each string must equal both a column in getCreationQuery and the key
     * loadFromCursor reads.
     */
    public static final Property<Long> id = new Property<>(UrlStatisticModel.class, "id");

    public static final Property<Long> timestamp = new Property<>(UrlStatisticModel.class, "timestamp");

    public static final Property<String> packageName = new Property<>(UrlStatisticModel.class, "packageName");

    public static final Property<String> url = new Property<>(UrlStatisticModel.class, "url");

    /**
     * Order matches getCreationQuery and getCompiledStatementQuery; getAllColumnProperties returns
     * this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            id, timestamp, packageName, url,
    };

    public UrlStatisticAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UrlStatisticModel> getModelClass() {
        return UrlStatisticModel.class;
    }

    @Override
    public final String getTableName() {
        return "`UrlStatisticsModel`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Stores the id the database generated so the same object can later be updated or deleted by
     * key.
     */
    @Override
    public final void updateAutoIncrement(UrlStatisticModel model, Number id) {
        model.id = id.longValue();
    }

    /**
     * Read back by the saving code to learn whether the model already has a key.
     */
    @Override
    public final Number getAutoIncrementingId(UrlStatisticModel model) {
        return model.id;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Insert with an explicit id; bindToStatement binds id to 1 and the other three columns to
        // 2..4.
        return "INSERT INTO `UrlStatisticsModel`(`id`,`timestamp`,`packageName`,`url`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Three placeholders with no id so SQLite picks the key; bindToInsertStatement with start
        // 0 fills them.
        return "INSERT INTO `UrlStatisticsModel`(`timestamp`,`packageName`,`url`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Five placeholders: four new column values, then the current id in the WHERE clause.
        return "UPDATE `UrlStatisticsModel` SET `id`=?,`timestamp`=?,`packageName`=?,`url`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UrlStatisticsModel` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UrlStatisticsModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `packageName` TEXT, `url` TEXT)";
    }

    /**
     * Adds the id entry and delegates the rest to bindToInsertValues, so the two maps differ only
     * by id.
     */
    @Override
    public final void bindToContentValues(ContentValues values, UrlStatisticModel model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UrlStatisticModel model) {
        values.put("`timestamp`", model.timestamp);
        values.put("`packageName`", model.packageName);
        values.put("`url`", model.url);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UrlStatisticModel model) {
        databaseStatement.bindLong(1, model.id);
    }

    /**
     * start shifts every index: with start 0 timestamp, packageName and url go to 1, 2, 3; with
     * start 1 they go to 2, 3, 4. Null strings become SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UrlStatisticModel model, int start) {
        databaseStatement.bindLong(start + 1, model.timestamp);
        databaseStatement.bindStringOrNull(start + 2, model.packageName);
        databaseStatement.bindStringOrNull(start + 3, model.url);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, UrlStatisticModel model) {
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    /**
     * Indexes must track getUpdateStatementQuery: id at 1 as the new key value and again at 5 as
     * the row selector.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UrlStatisticModel model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.timestamp);
        databaseStatement.bindStringOrNull(3, model.packageName);
        databaseStatement.bindStringOrNull(4, model.url);
        databaseStatement.bindLong(5, model.id);
    }

    /**
     * Short-circuits to false for an id of 0 or less, so an unsaved model causes no count query; a
     * positive id is counted against stored rows.
     */
    @Override
    public final boolean exists(UrlStatisticModel model, DatabaseWrapper wrapper) {
        return model.id > 0 && SQLite.selectCountOf().from(UrlStatisticModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Matches by id alone; exists builds its WHERE from this clause.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(UrlStatisticModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Looks columns up by name; a missing or NULL column falls back to the getter's default
     * instead of failing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UrlStatisticModel model) {
        model.id = cursor.getLongOrDefault("id");
        model.timestamp = cursor.getLongOrDefault("timestamp");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.url = cursor.getStringOrDefault("url");
    }

    @Override
    public final ModelSaver<UrlStatisticModel> createSingleModelSaver() {
        // Auto-increment saver, paired with the id handling in updateAutoIncrement and
        // getAutoIncrementingId.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final UrlStatisticModel newInstance() {
        return new UrlStatisticModel();
    }

    /**
     * Accepts quoted or plain names, since both are normalised by quoteIfNeeded. A name that is
     * not one of the four columns throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`timestamp`": {
                return timestamp;
            }
            case "`packageName`": {
                return packageName;
            }
            case "`url`": {
                return url;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
