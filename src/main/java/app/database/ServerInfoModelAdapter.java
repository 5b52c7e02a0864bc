/*
 * Maps AdwareScoreInfo objects to rows of the `ServerInfoModel` SQLite table through DBFlow's
 * ModelAdapter hooks. The static Property fields name the eight columns. The SQL strings list
 * those columns in the same order, and the bind methods fill their placeholders by position, so
 * all three must stay aligned. Rows are keyed by packageName alone: the primary clause, the exists
 * check, the update WHERE and the delete all match on it. loadFromCursor works the other way,
 * filling an object from newInstance by column name.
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

public final class ServerInfoModelAdapter extends ModelAdapter<AdwareScoreInfo> {

    /**
     * Column handles used in typed queries and returned by getProperty; each pairs the model class
     * with the unquoted column name.
     */
    public static final Property<String> packageName = new Property<>(AdwareScoreInfo.class, "packageName");

    public static final Property<Long> timestamp = new Property<>(AdwareScoreInfo.class, "timestamp");

    public static final Property<Float> userPercent = new Property<>(AdwareScoreInfo.class, "userPercent");

    public static final Property<Long> downloadCount = new Property<>(AdwareScoreInfo.class, "downloadCount");

    public static final Property<Long> releaseDate = new Property<>(AdwareScoreInfo.class, "releaseDate");

    public static final Property<Integer> notificationScore = new Property<>(AdwareScoreInfo.class, "notificationScore");

    public static final Property<Integer> adwareScore = new Property<>(AdwareScoreInfo.class, "adwareScore");

    public static final Property<Integer> latestVersionCode = new Property<>(AdwareScoreInfo.class, "latestVersionCode");

    /**
     * Kept in the same order as the INSERT column list; getAllColumnProperties hands out this same
     * shared array, not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName, timestamp, userPercent, downloadCount, releaseDate, notificationScore, adwareScore, latestVersionCode};

    public ServerInfoModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AdwareScoreInfo> getModelClass() {
        return AdwareScoreInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`ServerInfoModel`";
    }

    /**
     * Binds the eight fields at positions i+1 through i+8, matching the placeholder order of
     * getCompiledStatementQuery. With i = 0, packageName lands at 1 and latestVersionCode at 8,
     * and a nonzero i shifts the whole block past i earlier parameters. Only packageName can bind
     * as SQL NULL; the primitive fields always bind as numbers.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AdwareScoreInfo serverInfoModel, int i) {
        databaseStatement.bindStringOrNull(1 + i, serverInfoModel.packageName);
        databaseStatement.bindLong(2 + i, serverInfoModel.timestamp);
        // The float userPercent is widened to double for the REAL column; loadFromCursor reads it
        // back as a float.
        databaseStatement.bindDouble(3 + i, serverInfoModel.userPercent);
        databaseStatement.bindLong(4 + i, serverInfoModel.downloadCount);
        databaseStatement.bindLong(5 + i, serverInfoModel.releaseDate);
        databaseStatement.bindLong(6 + i, serverInfoModel.notificationScore);
        databaseStatement.bindLong(7 + i, serverInfoModel.adwareScore);
        databaseStatement.bindLong(8 + i, serverInfoModel.latestVersionCode);
    }

    /**
     * Fills the nine placeholders of getUpdateStatementQuery: 1 to 8 are the SET values in column
     * order and 9 is the WHERE key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AdwareScoreInfo serverInfoModel) {
        databaseStatement.bindStringOrNull(1, serverInfoModel.packageName);
        databaseStatement.bindLong(2, serverInfoModel.timestamp);
        databaseStatement.bindDouble(3, serverInfoModel.userPercent);
        databaseStatement.bindLong(4, serverInfoModel.downloadCount);
        databaseStatement.bindLong(5, serverInfoModel.releaseDate);
        databaseStatement.bindLong(6, serverInfoModel.notificationScore);
        databaseStatement.bindLong(7, serverInfoModel.adwareScore);
        databaseStatement.bindLong(8, serverInfoModel.latestVersionCode);
        // The key comes from the same object as the new values, so the row updated is the one
        // whose packageName equals the model's current packageName; changing packageName
        // beforehand targets that other row instead.
        databaseStatement.bindStringOrNull(9, serverInfoModel.packageName);
    }

    /**
     * Only packageName is bound, because the delete matches on the primary key alone.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AdwareScoreInfo serverInfoModel) {
        databaseStatement.bindStringOrNull(1, serverInfoModel.packageName);
    }

    /**
     * Keys are backtick-quoted to match the SQL strings; the primitive fields are autoboxed into
     * ContentValues.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, AdwareScoreInfo serverInfoModel) {
        contentValues.put("`packageName`", serverInfoModel.packageName);
        contentValues.put("`timestamp`", serverInfoModel.timestamp);
        contentValues.put("`userPercent`", serverInfoModel.userPercent);
        contentValues.put("`downloadCount`", serverInfoModel.downloadCount);
        contentValues.put("`releaseDate`", serverInfoModel.releaseDate);
        contentValues.put("`notificationScore`", serverInfoModel.notificationScore);
        contentValues.put("`adwareScore`", serverInfoModel.adwareScore);
        contentValues.put("`latestVersionCode`", serverInfoModel.latestVersionCode);
    }

    /**
     * Each column is looked up by name rather than position, so the cursor's column order does not
     * matter; a column that is missing or NULL leaves the field at the getter's default.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, AdwareScoreInfo serverInfoModel) {
        serverInfoModel.packageName = flowCursor.getStringOrDefault("packageName");
        serverInfoModel.timestamp = flowCursor.getLongOrDefault("timestamp");
        serverInfoModel.userPercent = flowCursor.getFloatOrDefault("userPercent");
        serverInfoModel.downloadCount = flowCursor.getLongOrDefault("downloadCount");
        serverInfoModel.releaseDate = flowCursor.getLongOrDefault("releaseDate");
        serverInfoModel.notificationScore = flowCursor.getIntOrDefault("notificationScore");
        serverInfoModel.adwareScore = flowCursor.getIntOrDefault("adwareScore");
        serverInfoModel.latestVersionCode = flowCursor.getIntOrDefault("latestVersionCode");
    }

    /**
     * Runs a COUNT query filtered by the packageName clause and reports whether a matching row is
     * found.
     */
    @Override
    public final boolean exists(AdwareScoreInfo serverInfoModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(AdwareScoreInfo.class).where(getPrimaryConditionClause(serverInfoModel)).hasData(databaseWrapper);
    }

    /**
     * A one-condition group, packageName equal to the model's value, which exists uses as its
     * WHERE clause.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(AdwareScoreInfo serverInfoModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(packageName.eq(serverInfoModel.packageName));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * IF NOT EXISTS makes this a no-op when the table is already there, so an existing table keeps
     * whatever columns it already has.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ServerInfoModel`(`packageName` TEXT, `timestamp` INTEGER, `userPercent` REAL, `downloadCount` INTEGER, `releaseDate` INTEGER, `notificationScore` INTEGER, `adwareScore` INTEGER, `latestVersionCode` INTEGER, PRIMARY KEY(`packageName`))";
    }

    @Override
    public final AdwareScoreInfo newInstance() {
        return new AdwareScoreInfo();
    }

    /**
     * quoteIfNeeded adds backticks when they are absent, so "adwareScore" and "`adwareScore`" both
     * return adwareScore; any other name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`packageName`":
                return packageName;
            case "`timestamp`":
                return timestamp;
            case "`userPercent`":
                return userPercent;
            case "`downloadCount`":
                return downloadCount;
            case "`releaseDate`":
                return releaseDate;
            case "`notificationScore`":
                return notificationScore;
            case "`adwareScore`":
                return adwareScore;
            case "`latestVersionCode`":
                return latestVersionCode;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Eight placeholders, filled by bindToInsertStatement in this column order.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ServerInfoModel`(`packageName`,`timestamp`,`userPercent`,`downloadCount`,`releaseDate`,`notificationScore`,`adwareScore`,`latestVersionCode`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ServerInfoModel` SET `packageName`=?,`timestamp`=?,`userPercent`=?,`downloadCount`=?,`releaseDate`=?,`notificationScore`=?,`adwareScore`=?,`latestVersionCode`=? WHERE `packageName`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ServerInfoModel` WHERE `packageName`=?";
    }
}
