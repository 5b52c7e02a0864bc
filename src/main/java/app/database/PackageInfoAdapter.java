/*
 * Serves DBFlow requests for PackageInfoModel rows: the Object-typed overrides cast and forward to
 * typed overloads that bind SQL parameters, fill ContentValues or copy a cursor row into a model.
 * Besides the key there are three text columns, two long columns and one int column; strings go
 * through bindStringOrNull so null fields become SQL NULL. Updates and deletes find the row
 * through packageName alone, and exists counts rows with that key.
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

/**
 * DBFlow adapter that maps PackageInfoModel to the `PackageInfoModel` table, keyed by packageName. The
 * column order must agree across ALL_COLUMN_PROPERTIES, the insert and update SQL, the bind
 * methods and the ContentValues keys.
 */
public final class PackageInfoAdapter extends ModelAdapter {
    public static final Property<String> packageName;
    public static final Property<Long> timestamp;
    public static final Property<String> appLabel;
    public static final Property<String> versionName;
    public static final Property<Integer> versionCode;
    public static final Property<Long> firstInstallTime;
    public static final Property<String> permission;
    /**
     * Seven handles in insert-column order; getAllColumnProperties returns this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        packageName = new Property(PackageInfoModel.class, "packageName");
        timestamp = new Property(PackageInfoModel.class, "timestamp");
        appLabel = new Property(PackageInfoModel.class, "appLabel");
        versionName = new Property(PackageInfoModel.class, "versionName");
        versionCode = new Property(PackageInfoModel.class, "versionCode");
        firstInstallTime = new Property(PackageInfoModel.class, "firstInstallTime");
        permission = new Property(PackageInfoModel.class, "permission");
        ALL_COLUMN_PROPERTIES = new IProperty[]{
                packageName,
                timestamp,
                appLabel,
                versionName,
                versionCode,
                firstInstallTime,
                permission
        };
    }

    public PackageInfoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        // A model of another type fails here with ClassCastException; every Object overload below
        // casts and forwards in the same way.
        bindToDeleteStatement(databaseStatement, (PackageInfoModel) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int i) {
        bindToInsertStatement(databaseStatement, (PackageInfoModel) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (PackageInfoModel) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (PackageInfoModel) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((PackageInfoModel) model, databaseWrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((PackageInfoModel) model);
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (PackageInfoModel) model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders, filled by bindToInsertStatement at i+1 through i+7.
        return "INSERT INTO `PackageInfoModel`(`packageName`,`timestamp`,`appLabel`,`versionName`,`versionCode`,`firstInstallTime`,`permission`) VALUES (?,?,?,?,?,?,?)";
    }

    public final Class<PackageInfoModel> getModelClass() {
        return PackageInfoModel.class;
    }

    @Override
    public final String getCreationQuery() {
        // versionCode and both time columns are INTEGER; IF NOT EXISTS lets the statement run
        // against an existing table, and packageName is the PRIMARY KEY.
        return "CREATE TABLE IF NOT EXISTS `PackageInfoModel`(`packageName` TEXT, `timestamp` INTEGER, `appLabel` TEXT, `versionName` TEXT, `versionCode` INTEGER, `firstInstallTime` INTEGER, `permission` TEXT, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven SET values, then the WHERE key that bindToUpdateStatement
        // fills with the model's own packageName.
        return "UPDATE `PackageInfoModel` SET `packageName`=?,`timestamp`=?,`appLabel`=?,`versionName`=?,`versionCode`=?,`firstInstallTime`=?,`permission`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PackageInfoModel` WHERE `packageName`=?";
    }

    @Override
    public final Property getProperty(String str) {
        // Input is quoted with quoteIfNeeded first, so bare and backtick-quoted names both reach
        // the backtick cases; any other name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`appLabel`":
                return PackageInfoAdapter.appLabel;
            case "`packageName`":
                return PackageInfoAdapter.packageName;
            case "`permission`":
                return PackageInfoAdapter.permission;
            case "`timestamp`":
                return PackageInfoAdapter.timestamp;
            case "`versionCode`":
                return PackageInfoAdapter.versionCode;
            case "`versionName`":
                return PackageInfoAdapter.versionName;
            case "`firstInstallTime`":
                return PackageInfoAdapter.firstInstallTime;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`PackageInfoModel`";
    }

    @Override
    public final PackageInfoModel newInstance() {
        // Fresh model carrying the field defaults of PackageInfoModel's no-argument constructor.
        return new PackageInfoModel();
    }

    /**
     * Slots 1 to 7 follow the SET list in column order; versionCode is widened from int to long
     * because integers are bound through bindLong.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PackageInfoModel packageInfoModel) {
        databaseStatement.bindStringOrNull(1, packageInfoModel.packageName);
        databaseStatement.bindLong(2, packageInfoModel.timestamp);
        databaseStatement.bindStringOrNull(3, packageInfoModel.appLabel);
        databaseStatement.bindStringOrNull(4, packageInfoModel.versionName);
        databaseStatement.bindLong(5, (long) packageInfoModel.versionCode);
        databaseStatement.bindLong(6, packageInfoModel.firstInstallTime);
        databaseStatement.bindStringOrNull(7, packageInfoModel.permission);
        // Slot 8 repeats packageName for the WHERE clause, so the packageName written by SET
        // equals the key and an update never changes which row holds it.
        databaseStatement.bindStringOrNull(8, packageInfoModel.packageName);
    }

    /**
     * With i equal to 0 the seven values land at 1 through 7, matching the insert query; with i
     * equal to 7 they land at 8 through 14.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PackageInfoModel packageInfoModel, int i) {
        databaseStatement.bindStringOrNull(i + 1, packageInfoModel.packageName);
        databaseStatement.bindLong(i + 2, packageInfoModel.timestamp);
        databaseStatement.bindStringOrNull(i + 3, packageInfoModel.appLabel);
        databaseStatement.bindStringOrNull(i + 4, packageInfoModel.versionName);
        databaseStatement.bindLong(i + 5, (long) packageInfoModel.versionCode);
        databaseStatement.bindLong(i + 6, packageInfoModel.firstInstallTime);
        databaseStatement.bindStringOrNull(i + 7, packageInfoModel.permission);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PackageInfoModel packageInfoModel) {
        // Fills the single placeholder of the delete query with the key.
        databaseStatement.bindStringOrNull(1, packageInfoModel.packageName);
    }

    public final boolean exists(PackageInfoModel packageInfoModel, DatabaseWrapper databaseWrapper) {
        // True when the count query finds a row whose packageName equals the model's; other fields
        // are not compared, so a row with older values still counts as existing.
        return SQLite.selectCountOf().from(PackageInfoModel.class).where(this.getPrimaryConditionClause(packageInfoModel)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(PackageInfoModel packageInfoModel) {
        // Single equality term on packageName, the condition exists relies on.
        OperatorGroup packageInfoModel$Table = OperatorGroup.clause();
        packageInfoModel$Table.and(PackageInfoAdapter.packageName.eq(packageInfoModel.packageName));
        return packageInfoModel$Table;
    }

    public final void loadFromCursor(FlowCursor flowCursor, PackageInfoModel packageInfoModel) {
        // Missing or NULL columns fall back to defaults through the OrDefault getters rather than
        // throwing, so a cursor over some of the columns still loads; versionCode is read as int
        // to match the field.
        packageInfoModel.packageName = flowCursor.getStringOrDefault("packageName");
        packageInfoModel.timestamp = flowCursor.getLongOrDefault("timestamp");
        packageInfoModel.appLabel = flowCursor.getStringOrDefault("appLabel");
        packageInfoModel.versionName = flowCursor.getStringOrDefault("versionName");
        packageInfoModel.versionCode = flowCursor.getIntOrDefault("versionCode");
        packageInfoModel.firstInstallTime = flowCursor.getLongOrDefault("firstInstallTime");
        packageInfoModel.permission = flowCursor.getStringOrDefault("permission");
    }

    public final void bindToInsertValues(ContentValues contentValues, PackageInfoModel packageInfoModel) {
        contentValues.put("`packageName`", packageInfoModel.packageName);
        // Primitive values are boxed explicitly with valueOf, and keys keep the same backtick
        // quoting as the SQL strings.
        contentValues.put("`timestamp`", Long.valueOf(packageInfoModel.timestamp));
        contentValues.put("`appLabel`", packageInfoModel.appLabel);
        contentValues.put("`versionName`", packageInfoModel.versionName);
        contentValues.put("`versionCode`", Integer.valueOf(packageInfoModel.versionCode));
        contentValues.put("`firstInstallTime`", Long.valueOf(packageInfoModel.firstInstallTime));
        contentValues.put("`permission`", packageInfoModel.permission);
    }
}
