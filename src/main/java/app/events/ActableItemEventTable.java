/*
 * Maps ActableItemEvent to the ActableItemEventModel SQLite table for DBFlow, with timestamp as
 * the only key. The query strings fix the column order, and every bind method fills placeholders
 * in that order, so adding or moving a column means changing the query text, the bind positions,
 * bindToInsertValues, loadFromCursor and getProperty together. getPrimaryConditionClause builds
 * the timestamp match that exists runs as a count query.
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
public final class ActableItemEventTable extends ModelAdapter<ActableItemEvent> {
  public static final Property<Long> timestamp = new Property<Long>(ActableItemEvent.class, "timestamp");

  public static final Property<String> actable_item = new Property<String>(ActableItemEvent.class, "actable_item");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timestamp,actable_item};

  public ActableItemEventTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ActableItemEvent> getModelClass() {
    return ActableItemEvent.class;
  }

  @Override
  public final String getTableName() {
    return "`ActableItemEventModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so both timestamp and `timestamp` reach
    // the first case; any other name, including another table's column, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`timestamp`": {
        return timestamp;
      }
      case "`actable_item`": {
        return actable_item;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ActableItemEvent model, int start) {
    // start shifts both indices for callers binding into a wider statement; with start 0 the
    // timestamp fills placeholder 1 and the item fills 2, matching getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.timestamp);
    statement.bindStringOrNull(2 + start, model.actableItem);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ActableItemEvent model) {
    // The delete query has a single placeholder, in its WHERE clause, so only the key is bound.
    statement.bindNumberOrNull(1, model.timestamp);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ActableItemEvent model) {
    statement.bindNumberOrNull(1, model.timestamp);
    statement.bindStringOrNull(2, model.actableItem);
    // Placeholder 3 is the WHERE timestamp and comes from the same field as the SET value, so an
    // update finds its row only by the model's current timestamp.
    statement.bindNumberOrNull(3, model.timestamp);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ActableItemEvent model) {
    values.put("`timestamp`", model.timestamp);
    values.put("`actable_item`", model.actableItem);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ActableItemEvent model) {
    // A NULL timestamp column leaves the field null rather than 0.
    model.timestamp = cursor.getLongOrDefault("timestamp", null);
    model.actableItem = cursor.getStringOrDefault("actable_item");
  }

  @Override
  public final boolean exists(ActableItemEvent model, DatabaseWrapper wrapper) {
    // Counts rows whose timestamp equals the model's, so the result is true when a row with that
    // key is already stored.
    return SQLite.selectCountOf().from(ActableItemEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ActableItemEvent model) {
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
    // Because timestamp is the primary key, two events with the same timestamp cannot both be kept
    // in this table.
    return "CREATE TABLE IF NOT EXISTS `ActableItemEventModel`(`timestamp` INTEGER, `actable_item` TEXT, PRIMARY KEY(`timestamp`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ActableItemEventModel`(`timestamp`,`actable_item`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ActableItemEventModel` SET `timestamp`=?,`actable_item`=? WHERE `timestamp`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ActableItemEventModel` WHERE `timestamp`=?";
  }

  @Override
  public final ActableItemEvent newInstance() {
    return new ActableItemEvent();
  }
}
