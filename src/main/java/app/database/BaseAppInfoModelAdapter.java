/*
 * DBFlow adapter that maps BaseAppInfoModel to the BaseAppInfoModel table, where packageName is
 * the primary key and timestamp is an integer column. Its Property constants name those columns
 * for queries elsewhere. The bind methods fill the '?' placeholders of the SQL strings it returns,
 * so each bind order must match the column order of its statement. Reading a row, finding a stored
 * row and deleting one all key on packageName alone.
 */
package app.database;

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

public final class BaseAppInfoModelAdapter extends ModelAdapter<BaseAppInfoModel> {
    /**
     * Holds only the column name, so queries on other tables that have a packageName column can
     * use it too.
     */
    public static final Property<String> packageName = new Property<String>(BaseAppInfoModel.class, "packageName");

    public static final Property<Long> timestamp = new Property<Long>(BaseAppInfoModel.class, "timestamp");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName, timestamp};

    public BaseAppInfoModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BaseAppInfoModel> getModelClass() {
        return BaseAppInfoModel.class;
    }

    @Override
    public final String getTableName() {
        return "`BaseAppInfoModel`";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BaseAppInfoModel model) {
        // The OrDefault getters give null or 0 when the column is absent from the cursor or NULL
        // in the row.
        model.packageName = cursor.getStringOrDefault("packageName");
        model.timestamp = cursor.getLongOrDefault("timestamp");
    }

    @Override
    public final boolean exists(BaseAppInfoModel model, DatabaseWrapper wrapper) {
        // True when some row has the same packageName as the model; timestamp plays no part.
        return SQLite.selectCountOf()
            .from(BaseAppInfoModel.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BaseAppInfoModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(packageName.eq(model.packageName));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertValues(ContentValues values, BaseAppInfoModel model) {
        values.put("`packageName`", model.packageName != null ? model.packageName : null);
        values.put("`timestamp`", model.timestamp);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, BaseAppInfoModel model, int start) {
        // start shifts the placeholder indexes when the statement carries extra leading
        // parameters; with start 0, packageName binds to ?1 and timestamp to ?2.
        statement.bindStringOrNull(1 + start, model.packageName != null ? model.packageName : null);
        statement.bindLong(2 + start, model.timestamp);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, BaseAppInfoModel model) {
        // There are three placeholders: the first two feed the SET list and the third the WHERE.
        // The row is found by the model's current packageName, and the key is rewritten to that
        // same value.
        statement.bindStringOrNull(1, model.packageName != null ? model.packageName : null);
        statement.bindLong(2, model.timestamp);
        statement.bindStringOrNull(3, model.packageName != null ? model.packageName : null);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, BaseAppInfoModel model) {
        statement.bindStringOrNull(1, model.packageName != null ? model.packageName : null);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BaseAppInfoModel`(`packageName` TEXT, `timestamp` INTEGER, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BaseAppInfoModel`(`packageName`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BaseAppInfoModel` SET `packageName`=?,`timestamp`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BaseAppInfoModel` WHERE `packageName`=?";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks, so both packageName and `packageName` match; any other
        // name throws IllegalArgumentException.
        switch(QueryBuilder.quoteIfNeeded(columnName)) {
            case "`packageName`": {
                return packageName;
            }
            case "`timestamp`": {
                return timestamp;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final BaseAppInfoModel newInstance() {
        return new BaseAppInfoModel();
    }
}
