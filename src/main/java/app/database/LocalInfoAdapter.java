/*
 * Connects LocalInfo objects to the `LocalInfoModel` SQLite table through the DBFlow ModelAdapter
 * contract, with packageName as primary key. The framework calls the Object-typed overrides, and
 * each one casts to LocalInfo and forwards to a typed overload that binds statement parameters,
 * fills ContentValues or reads a cursor row. Parameters are bound by position, so the ten columns
 * must keep one order in ALL_COLUMN_PROPERTIES, the insert and update SQL and both bind methods.
 * The two flags are stored as INTEGER 1 or 0.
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

public final class LocalInfoAdapter extends ModelAdapter {
    /**
     * Typed column handles used to build queries against the table; getProperty and
     * getPrimaryConditionClause hand these out.
     */
    public static final Property<String> packageName;
    public static final Property<Long> timestamp;
    public static final Property<Long> usingTimeInAMonth;
    public static final Property<Long> lastUsingTime;
    public static final Property<Long> usingStorageSize;
    public static final Property<Long> dataNetworkUsageInAMonth;
    public static final Property<String> sha256;
    public static final Property<Boolean> isBlack;
    public static final Property<Boolean> isWhite;
    public static final Property<Integer> userScore;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        // Each handle records LocalInfo as its table class and the bare column name, which must
        // match the SQL strings and the cursor keys read in loadFromCursor.
        packageName = new Property(LocalInfo.class, "packageName");
        timestamp = new Property(LocalInfo.class, "timestamp");
        usingTimeInAMonth = new Property(LocalInfo.class, "usingTimeInAMonth");
        lastUsingTime = new Property(LocalInfo.class, "lastUsingTime");
        usingStorageSize = new Property(LocalInfo.class, "usingStorageSize");
        dataNetworkUsageInAMonth = new Property(LocalInfo.class, "dataNetworkUsageInAMonth");
        sha256 = new Property(LocalInfo.class, "sha256");
        isBlack = new Property(LocalInfo.class, "isBlack");
        isWhite = new Property(LocalInfo.class, "isWhite");
        userScore = new Property(LocalInfo.class, "userScore");

        // Order mirrors the insert column list, packageName first and userScore tenth; a new
        // column must take the same position here, in every SQL string and in every binder.
        ALL_COLUMN_PROPERTIES = new IProperty[]{
                packageName,
                timestamp,
                usingTimeInAMonth,
                lastUsingTime,
                usingStorageSize,
                dataNetworkUsageInAMonth,
                sha256,
                isBlack,
                isWhite,
                userScore
        };
    }

    public LocalInfoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        // The cast makes a model of any other type fail with ClassCastException before anything is
        // bound; each Object overload below behaves the same way.
        bindToDeleteStatement(databaseStatement, (LocalInfo) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int i) {
        bindToInsertStatement(databaseStatement, (LocalInfo) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (LocalInfo) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (LocalInfo) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((LocalInfo) model, databaseWrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((LocalInfo) model);
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (LocalInfo) model);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders, filled by bindToInsertStatement at indices 1 to 10 when its offset is
        // 0.
        return "INSERT INTO `LocalInfoModel`(`packageName`,`timestamp`,`usingTimeInAMonth`,`lastUsingTime`,`usingStorageSize`,`dataNetworkUsageInAMonth`,`sha256`,`isBlack`,`isWhite`,`userScore`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final Class<LocalInfo> getModelClass() {
        return LocalInfo.class;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets the statement run against an existing table without error; the
        // PRIMARY KEY on packageName rejects a second row for the same non-null package name.
        return "CREATE TABLE IF NOT EXISTS `LocalInfoModel`(`packageName` TEXT, `timestamp` INTEGER, `usingTimeInAMonth` INTEGER, `lastUsingTime` INTEGER, `usingStorageSize` INTEGER, `dataNetworkUsageInAMonth` INTEGER, `sha256` TEXT, `isBlack` INTEGER, `isWhite` INTEGER, `userScore` INTEGER, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The eleventh placeholder is the WHERE key; bindToUpdateStatement puts the model's
        // packageName there and in the first SET slot, so an update rewrites the row it is keyed
        // by and never moves it to another key.
        return "UPDATE `LocalInfoModel` SET `packageName`=?,`timestamp`=?,`usingTimeInAMonth`=?,`lastUsingTime`=?,`usingStorageSize`=?,`dataNetworkUsageInAMonth`=?,`sha256`=?,`isBlack`=?,`isWhite`=?,`userScore`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LocalInfoModel` WHERE `packageName`=?";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are normalized with quoteIfNeeded, so bare and backtick-quoted names both reach
        // the backtick cases; any other name, such as a column of another table, throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`isWhite`":
                return LocalInfoAdapter.isWhite;
            case "`packageName`":
                return LocalInfoAdapter.packageName;
            case "`usingStorageSize`":
                return LocalInfoAdapter.usingStorageSize;
            case "`lastUsingTime`":
                return LocalInfoAdapter.lastUsingTime;
            case "`userScore`":
                return LocalInfoAdapter.userScore;
            case "`timestamp`":
                return LocalInfoAdapter.timestamp;
            case "`usingTimeInAMonth`":
                return LocalInfoAdapter.usingTimeInAMonth;
            case "`dataNetworkUsageInAMonth`":
                return LocalInfoAdapter.dataNetworkUsageInAMonth;
            case "`sha256`":
                return LocalInfoAdapter.sha256;
            case "`isBlack`":
                return LocalInfoAdapter.isBlack;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`LocalInfoModel`";
    }

    @Override
    public final LocalInfo newInstance() {
        // Returns a fresh LocalInfo carrying its field defaults, such as NOT_RECORDED in
        // lastUsingTime and dataNetworkUsageInAMonth.
        return new LocalInfo();
    }

    /**
     * Slots 1 to 10 follow the SET list and slot 11 the WHERE key; flags become 1 or 0 and
     * userScore is widened to long. For isBlack true and userScore 7, slot 8 gets 1 and slot 10
     * gets 7.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LocalInfo localInfoModel) {
        databaseStatement.bindStringOrNull(1, localInfoModel.packageName);
        databaseStatement.bindLong(2, localInfoModel.timestamp);
        databaseStatement.bindLong(3, localInfoModel.usingTimeInAMonth);
        databaseStatement.bindLong(4, localInfoModel.lastUsingTime);
        databaseStatement.bindLong(5, localInfoModel.usingStorageSize);
        databaseStatement.bindLong(6, localInfoModel.dataNetworkUsageInAMonth);
        databaseStatement.bindStringOrNull(7, localInfoModel.sha256);
        databaseStatement.bindLong(8, (long) (localInfoModel.isBlack ? 1 : 0));
        databaseStatement.bindLong(9, (long) (localInfoModel.isWhite ? 1 : 0));
        databaseStatement.bindLong(10, (long) localInfoModel.userScore);
        databaseStatement.bindStringOrNull(11, localInfoModel.packageName);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LocalInfo localInfoModel) {
        databaseStatement.bindStringOrNull(1, localInfoModel.packageName);
    }

    /**
     * Each index is i plus the column's position: with i equal to 0 packageName goes to 1 and
     * userScore to 10, and with i equal to 10 the values land at 11 to 20.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LocalInfo localInfoModel, int i) {
        databaseStatement.bindStringOrNull(i + 1, localInfoModel.packageName);
        databaseStatement.bindLong(i + 2, localInfoModel.timestamp);
        databaseStatement.bindLong(i + 3, localInfoModel.usingTimeInAMonth);
        databaseStatement.bindLong(i + 4, localInfoModel.lastUsingTime);
        databaseStatement.bindLong(i + 5, localInfoModel.usingStorageSize);
        databaseStatement.bindLong(i + 6, localInfoModel.dataNetworkUsageInAMonth);
        databaseStatement.bindStringOrNull(i + 7, localInfoModel.sha256);
        databaseStatement.bindLong(i + 8, (long) (localInfoModel.isBlack ? 1 : 0));
        databaseStatement.bindLong(i + 9, (long) (localInfoModel.isWhite ? 1 : 0));
        databaseStatement.bindLong(i + 10, (long) localInfoModel.userScore);
    }

    public final boolean exists(LocalInfo localInfoModel, DatabaseWrapper databaseWrapper) {
        // Runs a count query with the primary-key clause, so the answer depends on packageName
        // alone and not on the other fields.
        return SQLite.selectCountOf().from(LocalInfo.class).where(this.getPrimaryConditionClause(localInfoModel)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(LocalInfo localInfoModel) {
        // One equality term, packageName equal to the model's value.
        OperatorGroup localInfoModel$Table = OperatorGroup.clause();
        localInfoModel$Table.and(LocalInfoAdapter.packageName.eq(localInfoModel.packageName));
        return localInfoModel$Table;
    }

    public final void loadFromCursor(FlowCursor flowCursor, LocalInfo localInfoModel) {
        // The OrDefault getters return a default instead of failing when the column is missing
        // from the cursor or holds NULL, so a cursor over fewer columns still loads.
        localInfoModel.packageName = flowCursor.getStringOrDefault("packageName");
        localInfoModel.timestamp = flowCursor.getLongOrDefault("timestamp");
        localInfoModel.usingTimeInAMonth = flowCursor.getLongOrDefault("usingTimeInAMonth");
        localInfoModel.lastUsingTime = flowCursor.getLongOrDefault("lastUsingTime");
        localInfoModel.usingStorageSize = flowCursor.getLongOrDefault("usingStorageSize");
        localInfoModel.dataNetworkUsageInAMonth = flowCursor.getLongOrDefault("dataNetworkUsageInAMonth");
        localInfoModel.sha256 = flowCursor.getStringOrDefault("sha256");
        // getColumnIndex gives -1 when the cursor lacks the column; then, or when the value is
        // NULL, the flag is set to false rather than left as the model held it.
        int column = flowCursor.getColumnIndex("isBlack");
        if (column != -1 && !flowCursor.isNull(column)) {
            localInfoModel.isBlack = flowCursor.getBoolean(column);
        } else {
            localInfoModel.isBlack = false;
        }
        column = flowCursor.getColumnIndex("isWhite");
        if (column != -1 && !flowCursor.isNull(column)) {
            localInfoModel.isWhite = flowCursor.getBoolean(column);
        } else {
            localInfoModel.isWhite = false;
        }
        localInfoModel.userScore = flowCursor.getIntOrDefault("userScore");
    }

    public final void bindToInsertValues(ContentValues contentValues, LocalInfo localInfoModel) {
        // Keys carry the same backtick quoting as the SQL strings, and the flags go in as 1 or 0,
        // matching what the statement binders write.
        contentValues.put("`packageName`", localInfoModel.packageName);
        contentValues.put("`timestamp`", localInfoModel.timestamp);
        contentValues.put("`usingTimeInAMonth`", localInfoModel.usingTimeInAMonth);
        contentValues.put("`lastUsingTime`", localInfoModel.lastUsingTime);
        contentValues.put("`usingStorageSize`", localInfoModel.usingStorageSize);
        contentValues.put("`dataNetworkUsageInAMonth`", localInfoModel.dataNetworkUsageInAMonth);
        contentValues.put("`sha256`", localInfoModel.sha256);
        contentValues.put("`isBlack`", localInfoModel.isBlack ? 1 : 0);
        contentValues.put("`isWhite`", localInfoModel.isWhite ? 1 : 0);
        contentValues.put("`userScore`", localInfoModel.userScore);
    }
}
