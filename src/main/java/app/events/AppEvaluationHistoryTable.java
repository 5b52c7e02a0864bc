/*
 * DBFlow adapter that stores AppEvaluationHistory in the AppEvaluationHistoryModel table, keyed
 * only by timestamp. Column order is set by the INSERT and UPDATE strings, and each bind method
 * writes values in that same order, so the query text, bind indices, content values, cursor
 * loading and getProperty switch must change together. exists and the delete and update statements
 * all locate a row by the timestamp match from getPrimaryConditionClause.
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

@SuppressWarnings("all")
public final class AppEvaluationHistoryTable extends ModelAdapter<AppEvaluationHistory> {
  public static final Property<Long> timestamp = new Property<Long>(AppEvaluationHistory.class, "timestamp");

  public static final Property<String> action = new Property<String>(AppEvaluationHistory.class, "action");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timestamp,action};

  public AppEvaluationHistoryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppEvaluationHistory> getModelClass() {
    return AppEvaluationHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`AppEvaluationHistoryModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are normalised to backticked form before matching, so callers may pass either action
    // or `action`; unknown names throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`timestamp`": {
        return timestamp;
      }
      case "`action`": {
        return action;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppEvaluationHistory model, int start) {
    // Indices are relative to start: with start 0 timestamp binds to 1 and action to 2, the order
    // of getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.timestamp);
    statement.bindStringOrNull(2 + start, model.action);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppEvaluationHistory model) {
    // Only the key is bound because the delete statement's one placeholder is its WHERE timestamp.
    statement.bindNumberOrNull(1, model.timestamp);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppEvaluationHistory model) {
    statement.bindNumberOrNull(1, model.timestamp);
    statement.bindStringOrNull(2, model.action);
    // The third placeholder belongs to the WHERE clause and repeats the timestamp, so the SET
    // never moves a row to a different key.
    statement.bindNumberOrNull(3, model.timestamp);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppEvaluationHistory model) {
    values.put("`timestamp`", model.timestamp);
    values.put("`action`", model.action);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppEvaluationHistory model) {
    // A NULL timestamp in the row becomes a null field instead of 0.
    model.timestamp = cursor.getLongOrDefault("timestamp", null);
    model.action = cursor.getStringOrDefault("action");
  }

  @Override
  public final boolean exists(AppEvaluationHistory model, DatabaseWrapper wrapper) {
    // Runs a count query with the timestamp clause and reports whether any row matched.
    return SQLite.selectCountOf().from(AppEvaluationHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppEvaluationHistory model) {
    final OperatorGroup clause = OperatorGroup.clause();
    clause.and(timestamp.eq(model.timestamp));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // timestamp is the primary key, so a second history entry with an equal timestamp collides
    // with the first.
    return "CREATE TABLE IF NOT EXISTS `AppEvaluationHistoryModel`(`timestamp` INTEGER, `action` TEXT, PRIMARY KEY(`timestamp`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AppEvaluationHistoryModel`(`timestamp`,`action`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AppEvaluationHistoryModel` SET `timestamp`=?,`action`=? WHERE `timestamp`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppEvaluationHistoryModel` WHERE `timestamp`=?";
  }

  @Override
  public final AppEvaluationHistory newInstance() {
    return new AppEvaluationHistory();
  }
}
