/*
 * Persists UninstalledApp objects in the `UninstalledAppModel` table, one row per packageName,
 * through DBFlow's ModelAdapter hooks. Six column Property handles, the INSERT/UPDATE/DELETE
 * strings and the bind methods share one column order, and the bind methods rely on it for
 * placeholder positions. Writes go through the bind methods, and reads go through loadFromCursor
 * on an object from newInstance. Key lookups match on packageName alone.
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

public final class UninstalledAppAdapter extends ModelAdapter<UninstalledApp> {

    public static final Property<String> packageName = new Property<>(UninstalledApp.class, "packageName");

    public static final Property<Long> timestamp = new Property<>(UninstalledApp.class, "timestamp");

    public static final Property<String> appLabel = new Property<>(UninstalledApp.class, "appLabel");

    public static final Property<String> versionName = new Property<>(UninstalledApp.class, "versionName");

    public static final Property<Integer> versionCode = new Property<>(UninstalledApp.class, "versionCode");

    public static final Property<Long> firstInstallTime = new Property<>(UninstalledApp.class, "firstInstallTime");

    /**
     * Same order as the INSERT columns; getAllColumnProperties returns this array itself.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName, timestamp, appLabel, versionName, versionCode, firstInstallTime};

    public UninstalledAppAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UninstalledApp> getModelClass() {
        return UninstalledApp.class;
    }

    @Override
    public final String getTableName() {
        return "`UninstalledAppModel`";
    }

    /**
     * Fills positions i+1 to i+6; for i = 0 that puts packageName at 1 through firstInstallTime at
     * 6, matching getCompiledStatementQuery. The three strings can bind as NULL, while versionCode
     * is widened from int to long.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UninstalledApp uninstalledAppModel, int i) {
        databaseStatement.bindStringOrNull(1 + i, uninstalledAppModel.packageName);
        databaseStatement.bindLong(2 + i, uninstalledAppModel.timestamp);
        databaseStatement.bindStringOrNull(3 + i, uninstalledAppModel.appLabel);
        databaseStatement.bindStringOrNull(4 + i, uninstalledAppModel.versionName);
        databaseStatement.bindLong(5 + i, uninstalledAppModel.versionCode);
        databaseStatement.bindLong(6 + i, uninstalledAppModel.firstInstallTime);
    }

    /**
     * Positions 1 to 6 carry the new values and 7 carries the WHERE key, all taken from the same
     * model.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UninstalledApp uninstalledAppModel) {
        databaseStatement.bindStringOrNull(1, uninstalledAppModel.packageName);
        databaseStatement.bindLong(2, uninstalledAppModel.timestamp);
        databaseStatement.bindStringOrNull(3, uninstalledAppModel.appLabel);
        databaseStatement.bindStringOrNull(4, uninstalledAppModel.versionName);
        databaseStatement.bindLong(5, uninstalledAppModel.versionCode);
        databaseStatement.bindLong(6, uninstalledAppModel.firstInstallTime);
        // Because the key is the model's current packageName, an object whose packageName was
        // changed updates the row under the new name, not the row it was loaded from.
        databaseStatement.bindStringOrNull(7, uninstalledAppModel.packageName);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UninstalledApp uninstalledAppModel) {
        databaseStatement.bindStringOrNull(1, uninstalledAppModel.packageName);
    }

    /**
     * Keys use the same backtick-quoted names that the SQL strings and getProperty use.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, UninstalledApp uninstalledAppModel) {
        contentValues.put("`packageName`", uninstalledAppModel.packageName);
        contentValues.put("`timestamp`", uninstalledAppModel.timestamp);
        contentValues.put("`appLabel`", uninstalledAppModel.appLabel);
        contentValues.put("`versionName`", uninstalledAppModel.versionName);
        contentValues.put("`versionCode`", uninstalledAppModel.versionCode);
        contentValues.put("`firstInstallTime`", uninstalledAppModel.firstInstallTime);
    }

    /**
     * Name-based reads make column order irrelevant; absent or NULL columns fall back to the
     * getter's default, for example a NULL appLabel stays null.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, UninstalledApp uninstalledAppModel) {
        uninstalledAppModel.packageName = flowCursor.getStringOrDefault("packageName");
        uninstalledAppModel.timestamp = flowCursor.getLongOrDefault("timestamp");
        uninstalledAppModel.appLabel = flowCursor.getStringOrDefault("appLabel");
        uninstalledAppModel.versionName = flowCursor.getStringOrDefault("versionName");
        uninstalledAppModel.versionCode = flowCursor.getIntOrDefault("versionCode");
        uninstalledAppModel.firstInstallTime = flowCursor.getLongOrDefault("firstInstallTime");
    }

    /**
     * True when a COUNT query filtered by getPrimaryConditionClause finds a matching row.
     */
    @Override
    public final boolean exists(UninstalledApp uninstalledAppModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(UninstalledApp.class).where(getPrimaryConditionClause(uninstalledAppModel)).hasData(databaseWrapper);
    }

    /**
     * The key is the single packageName column, matching PRIMARY KEY(`packageName`) in
     * getCreationQuery.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(UninstalledApp uninstalledAppModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(packageName.eq(uninstalledAppModel.packageName));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Runs only if the table is missing; an existing table's columns are left as they are.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UninstalledAppModel`(`packageName` TEXT, `timestamp` INTEGER, `appLabel` TEXT, `versionName` TEXT, `versionCode` INTEGER, `firstInstallTime` INTEGER, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final UninstalledApp newInstance() {
        return new UninstalledApp();
    }

    /**
     * Names get backticks first, so quoted and unquoted spellings both resolve: "versionCode"
     * returns versionCode, while a column from another table throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`packageName`":
                return packageName;
            case "`timestamp`":
                return timestamp;
            case "`appLabel`":
                return appLabel;
            case "`versionName`":
                return versionName;
            case "`versionCode`":
                return versionCode;
            case "`firstInstallTime`":
                return firstInstallTime;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UninstalledAppModel`(`packageName`,`timestamp`,`appLabel`,`versionName`,`versionCode`,`firstInstallTime`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Seven placeholders: six SET values and then the WHERE key, bound by bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UninstalledAppModel` SET `packageName`=?,`timestamp`=?,`appLabel`=?,`versionName`=?,`versionCode`=?,`firstInstallTime`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UninstalledAppModel` WHERE `packageName`=?";
    }
}
