/*
 * Maps whitelist entries to the `WhiteList` table for DBFlow in the same way as the scan-result
 * adapter: SQL text comes from the query getters, placeholders are filled by the bind methods, and
 * objects are rebuilt by loadFromCursor. Each row has an autoincrement `index` key plus a text
 * body and an integer type. Inserts omit the key and receive it back through updateAutoIncrement,
 * while update, delete and exists all select by it.
 */
package app.scan.data;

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

public final class WhiteListAdapter extends ModelAdapter<WhiteListEntry> {

  /**
   * Creates an instance of type {@link WhiteListEntry}.
   */
  @Override
  public final WhiteListEntry newInstance() {
    return new WhiteListEntry();  
  }

  /**
   * Primary key; exists treats 0 or below as a row not yet stored.
   */
  public static final Property<Integer> index = new Property<Integer>(WhiteListEntry.class, "index");

  public static final Property<String> body = new Property<String>(WhiteListEntry.class, "body");

  public static final Property<Integer> type = new Property<Integer>(WhiteListEntry.class, "type");

  /**
   * Holds all the column properties.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{index,body,type};

  public WhiteListAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WhiteListEntry> getModelClass() {
    return WhiteListEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`WhiteList`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `index`, unlike getInsertStatementQuery, for writing a row with a set key.
    return "INSERT INTO `WhiteList`(`index`,`body`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Four placeholders: three SET columns then the WHERE key, with both key slots filled by the
    // same index in bindToUpdateStatement.
    return "UPDATE `WhiteList` SET `index`=?,`body`=?,`type`=? WHERE `index`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WhiteList` WHERE `index`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WhiteList`(`index` INTEGER PRIMARY KEY AUTOINCREMENT, `body` TEXT, `type` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `index` so SQLite assigns it; two placeholders filled by bindToInsertStatement.
    return "INSERT INTO `WhiteList`(`body`,`type`) VALUES (?,?)";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "index";
  }

  @Override
  public final void updateAutoIncrement(WhiteListEntry model, Number id) {
    // Narrows the generated row id to int; values past Integer.MAX_VALUE would not fit.
    model.index = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(WhiteListEntry model) {
    return model.index;
  }

  @Override
  public final ModelSaver<WhiteListEntry> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts names with or without backticks; anything other than the three columns throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`index`": {
        return index;
      }
      case "`body`": {
        return body;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WhiteListEntry model, int start) {
    // start offsets the placeholders: with start 0, body binds to 1 and type to 2, matching
    // getInsertStatementQuery.
    statement.bindStringOrNull(start + 1, model.body);
    statement.bindLong(start + 2, model.type);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WhiteListEntry model) {
    values.put("`body`", model.body);
    values.put("`type`", model.type);
  }

  @Override
  public final void bindToContentValues(ContentValues values, WhiteListEntry model) {
    // Adds the key first, then reuses the insert values so both column sets stay in step.
    values.put("`index`", model.index);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WhiteListEntry model) {
    // Placeholder 1 sets the key to its current value and placeholder 4 selects the row by it.
    statement.bindLong(1, model.index);
    statement.bindStringOrNull(2, model.body);
    statement.bindLong(3, model.type);
    statement.bindLong(4, model.index);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WhiteListEntry model) {
    statement.bindLong(1, model.index);
  }

  @Override
  public final boolean exists(WhiteListEntry model, DatabaseWrapper wrapper) {
    // Skips the COUNT query when index is 0 or below.
    return model.index > 0 && SQLite.selectCountOf()
    .from(WhiteListEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WhiteListEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(index.eq(model.index));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, WhiteListEntry model) {
    // Absent or NULL columns fall back to 0 or null.
    model.index = cursor.getIntOrDefault("index");
    model.body = cursor.getStringOrDefault("body");
    model.type = cursor.getIntOrDefault("type");
  }
}
