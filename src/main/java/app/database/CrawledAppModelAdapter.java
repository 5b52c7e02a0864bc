/*
 * DBFlow adapter for CrawledAppModel, storing the base packageName key and timestamp plus
 * versionCode in its own CrawledAppModel table. Query code uses its Property constants as column
 * names. Its bind methods fill the placeholders of the INSERT, UPDATE and DELETE strings in the
 * column order packageName, timestamp, versionCode. Rows are identified, checked for existence and
 * deleted by packageName only.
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

public final class CrawledAppModelAdapter extends ModelAdapter<CrawledAppModel> {
    public static final Property<String> packageName = new Property<String>(CrawledAppModel.class, "packageName");

    public static final Property<Long> timestamp = new Property<Long>(CrawledAppModel.class, "timestamp");

    /**
     * This is an integer column; the insert and update binders widen the int to a long, and
     * loadFromCursor reads it back as an int, with 0 for NULL.
     */
    public static final Property<Integer> versionCode = new Property<Integer>(CrawledAppModel.class, "versionCode");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName, timestamp, versionCode};

    public CrawledAppModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CrawledAppModel> getModelClass() {
        return CrawledAppModel.class;
    }

    @Override
    public final String getTableName() {
        return "`CrawledAppModel`";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CrawledAppModel model) {
        // Columns are read by name, so their order in the query does not matter; an absent or NULL
        // column leaves null or 0.
        model.packageName = cursor.getStringOrDefault("packageName");
        model.timestamp = cursor.getLongOrDefault("timestamp");
        model.versionCode = cursor.getIntOrDefault("versionCode");
    }

    @Override
    public final boolean exists(CrawledAppModel model, DatabaseWrapper wrapper) {
        // Counts the rows that match the packageName clause and reports whether any exist;
        // timestamp and versionCode are not compared.
        return SQLite.selectCountOf()
            .from(CrawledAppModel.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CrawledAppModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(packageName.eq(model.packageName));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertValues(ContentValues values, CrawledAppModel model) {
        values.put("`packageName`", model.packageName != null ? model.packageName : null);
        values.put("`timestamp`", model.timestamp);
        values.put("`versionCode`", model.versionCode);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, CrawledAppModel model, int start) {
        // Offset by start: with start 0 the placeholders are ?1 packageName, ?2 timestamp and ?3
        // versionCode, matching getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.packageName != null ? model.packageName : null);
        statement.bindLong(2 + start, model.timestamp);
        statement.bindLong(3 + start, model.versionCode);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, CrawledAppModel model) {
        // Placeholders 1 to 3 feed SET and placeholder 4 feeds the WHERE. Both carry the model's
        // packageName, so an update rewrites the row with that key and cannot move it to another
        // key.
        statement.bindStringOrNull(1, model.packageName != null ? model.packageName : null);
        statement.bindLong(2, model.timestamp);
        statement.bindLong(3, model.versionCode);
        statement.bindStringOrNull(4, model.packageName != null ? model.packageName : null);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, CrawledAppModel model) {
        // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.packageName != null ? model.packageName : null);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table, and its rows, untouched.
        return "CREATE TABLE IF NOT EXISTS `CrawledAppModel`(`packageName` TEXT, `timestamp` INTEGER, `versionCode` INTEGER, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CrawledAppModel`(`packageName`,`timestamp`,`versionCode`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CrawledAppModel` SET `packageName`=?,`timestamp`=?,`versionCode`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CrawledAppModel` WHERE `packageName`=?";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Accepts the name with or without backticks; unknown names throw IllegalArgumentException
        // rather than return null.
        switch(QueryBuilder.quoteIfNeeded(columnName)) {
            case "`packageName`": {
                return packageName;
            }
            case "`timestamp`": {
                return timestamp;
            }
            case "`versionCode`": {
                return versionCode;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final CrawledAppModel newInstance() {
        return new CrawledAppModel();
    }
}
