/*
 * Maps AppStatisticsModel to the SQLite table AppStatisticsModel for DBFlow, with timestamp as the
 * primary key and the JSON text as the only other column. Each Object overload casts the model and
 * forwards to the typed overload below it, so a model of the wrong type fails with
 * ClassCastException. The SQL strings and the binding methods must stay in step: the positions
 * bound in each bind method match the placeholders of the query it serves.
 */
package app.statistics2;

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

public final class AppStatisticsModelAdapter extends ModelAdapter {
    public static final Property<Long> timestamp = new Property<>(AppStatisticsModel.class, "timestamp");
    public static final Property<String> statisticsJsonData = new Property<>(AppStatisticsModel.class, "statisticsJsonData");
    /**
     * Column order here follows the column order of the insert query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timestamp, statisticsJsonData};

    public AppStatisticsModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindToDeleteStatement(databaseStatement, (AppStatisticsModel) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int i) {
        bindToInsertStatement(databaseStatement, (AppStatisticsModel) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (AppStatisticsModel) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (AppStatisticsModel) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((AppStatisticsModel) model, databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AppStatisticsModel`(`timestamp`,`statisticsJsonData`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AppStatisticsModel`(`timestamp` INTEGER, `statisticsJsonData` TEXT, PRIMARY KEY(`timestamp`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AppStatisticsModel` WHERE `timestamp`=?";
    }

    @Override
    public final Class<AppStatisticsModel> getModelClass() {
        return AppStatisticsModel.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((AppStatisticsModel) model);
    }

    @Override
    public final Property getProperty(String str) {
        // Column names are normalized to the backquoted form before matching, so "timestamp" and
        // "`timestamp`" both return the timestamp property; any other name throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`timestamp`":
                return timestamp;
            case "`statisticsJsonData`":
                return statisticsJsonData;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`AppStatisticsModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AppStatisticsModel` SET `timestamp`=?,`statisticsJsonData`=? WHERE `timestamp`=?";
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (AppStatisticsModel) model);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AppStatisticsModel appStatisticsModel) {
        // Binds the single placeholder of getDeleteStatementQuery; a null timestamp is bound as
        // SQL NULL, which matches no row under =.
        databaseStatement.bindNumberOrNull(1, appStatisticsModel.timestamp);
    }

    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppStatisticsModel appStatisticsModel, int i) {
        // i is the offset of the first free placeholder: with i = 0 the timestamp goes to position
        // 1 and the JSON to 2, matching the compiled insert query.
        databaseStatement.bindNumberOrNull(i + 1, appStatisticsModel.timestamp);
        databaseStatement.bindStringOrNull(i + 2, appStatisticsModel.statisticsJsonData);
    }

    public final void bindToInsertValues(ContentValues contentValues, AppStatisticsModel appStatisticsModel) {
        // Keys carry the same backquotes as the column names in the queries.
        contentValues.put("`timestamp`", appStatisticsModel.timestamp);
        contentValues.put("`statisticsJsonData`", appStatisticsModel.statisticsJsonData);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AppStatisticsModel appStatisticsModel) {
        // Positions 1 and 2 fill the SET list and 3 the WHERE key, all from the current timestamp,
        // so changing a model's timestamp in memory makes the update target the row with the new
        // value rather than the one it was loaded from.
        databaseStatement.bindNumberOrNull(1, appStatisticsModel.timestamp);
        databaseStatement.bindStringOrNull(2, appStatisticsModel.statisticsJsonData);
        databaseStatement.bindNumberOrNull(3, appStatisticsModel.timestamp);
    }

    public final boolean exists(AppStatisticsModel appStatisticsModel, DatabaseWrapper databaseWrapper) {
        // Runs a count query matching the model's timestamp on every call, with no shortcut for a
        // null key.
        return SQLite.selectCountOf(new IProperty[0]).from(AppStatisticsModel.class).where(getPrimaryConditionClause(appStatisticsModel)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(AppStatisticsModel appStatisticsModel) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause holds just the key column, so rows are identified by timestamp alone and two
        // statistics with the same timestamp cannot coexist.
        clause.and(timestamp.eq(appStatisticsModel.timestamp));
        return clause;
    }

    public final void loadFromCursor(FlowCursor flowCursor, AppStatisticsModel appStatisticsModel) {
        // A null or missing timestamp column yields null through the explicit null default; the
        // JSON column is read without a default argument.
        appStatisticsModel.timestamp = flowCursor.getLongOrDefault("timestamp", null);
        appStatisticsModel.statisticsJsonData = flowCursor.getStringOrDefault("statisticsJsonData");
    }

    @Override
    public final AppStatisticsModel newInstance() {
        return new AppStatisticsModel();
    }
}
