/*
 * Tells the DBFlow ORM how to store EngineConfigModel objects as rows of the
 * `SelvezaStatisticModel` table. It does this with one Property per column, fixed SQL strings for
 * create, insert, update and delete, and bind methods that fill each statement's placeholders from
 * the model's fields. Rows are read back by loadFromCursor into an object made by newInstance. The
 * id column is an AUTOINCREMENT key: the plain insert leaves it out, and updateAutoIncrement
 * copies the generated value back onto the model so later updates and deletes find the row.
 */
package app.statistics2;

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

/**
 * Maps EngineConfigModel fields to the `SelvezaStatisticModel` table. The column order here must
 * stay in step with every query string and bind index below.
 */
public final class SelvezaStatisticAdapter extends ModelAdapter<EngineConfigModel> {
  /**
   * Typed column handles for building queries; each name must match a column in getCreationQuery
   * and the key read in loadFromCursor.
   */
  public static final Property<Long> id = new Property<Long>(EngineConfigModel.class, "id");

  public static final Property<Long> timestamp = new Property<Long>(EngineConfigModel.class, "timestamp");

  public static final Property<String> engineType = new Property<String>(EngineConfigModel.class, "engineType");

  public static final Property<String> levelType = new Property<String>(EngineConfigModel.class, "levelType");

  public static final Property<String> url = new Property<String>(EngineConfigModel.class, "url");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery;
   * getAllColumnProperties hands out this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,timestamp,engineType,levelType,url};

  public SelvezaStatisticAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EngineConfigModel> getModelClass() {
    return EngineConfigModel.class;
  }

  @Override
  public final String getTableName() {
    return "`SelvezaStatisticModel`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Receives the row id the database generated on insert; without it the model keeps its earlier
   * id, and exists, update and delete would target the wrong row.
   */
  @Override
  public final void updateAutoIncrement(EngineConfigModel model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(EngineConfigModel model) {
    return model.id;
  }

  /**
   * Full insert that includes id; bindToStatement fills its five placeholders, id first.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SelvezaStatisticModel`(`id`,`timestamp`,`engineType`,`levelType`,`url`) VALUES (?,?,?,?,?)";
  }

  /**
   * Leaves id out so SQLite assigns it; bindToInsertStatement with start 0 fills these four
   * placeholders.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SelvezaStatisticModel`(`timestamp`,`engineType`,`levelType`,`url`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders: the five column values, then the current id for the WHERE clause, matching
    // bindToUpdateStatement.
    return "UPDATE `SelvezaStatisticModel` SET `id`=?,`timestamp`=?,`engineType`=?,`levelType`=?,`url`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SelvezaStatisticModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SelvezaStatisticModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `engineType` TEXT, `levelType` TEXT, `url` TEXT)";
  }

  /**
   * Puts the quoted id key, then reuses bindToInsertValues so both value sets agree on the non-key
   * columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, EngineConfigModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EngineConfigModel model) {
    values.put("`timestamp`", model.timestamp);
    values.put("`engineType`", model.engineType);
    values.put("`levelType`", model.levelType);
    values.put("`url`", model.url);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, EngineConfigModel model) {
    databaseStatement.bindLong(1, model.id);
  }

  /**
   * Placeholders are 1-based and start is an offset: start 0 binds timestamp through url to 1..4
   * for the insert query, start 1 binds them to 2..5 after id. bindStringOrNull binds SQL NULL for
   * a null string.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      EngineConfigModel model, int start) {
    databaseStatement.bindLong(start + 1, model.timestamp);
    databaseStatement.bindStringOrNull(start + 2, model.engineType);
    databaseStatement.bindStringOrNull(start + 3, model.levelType);
    databaseStatement.bindStringOrNull(start + 4, model.url);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, EngineConfigModel model) {
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * The id is bound twice: position 1 rewrites the key to its own value, position 6 selects the
   * row to change.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      EngineConfigModel model) {
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindLong(2, model.timestamp);
    databaseStatement.bindStringOrNull(3, model.engineType);
    databaseStatement.bindStringOrNull(4, model.levelType);
    databaseStatement.bindStringOrNull(5, model.url);
    databaseStatement.bindLong(6, model.id);
  }

  /**
   * An id of 0 or less returns false with no query, so an object that was never saved counts as
   * absent; otherwise it checks for a row with that id.
   */
  @Override
  public final boolean exists(EngineConfigModel model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(EngineConfigModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Single equality on id; exists uses it to find this model's row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(EngineConfigModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Reads each column by name, so column order in the result does not matter; the OrDefault
   * getters fall back to a default when a column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, EngineConfigModel model) {
    model.id = cursor.getLongOrDefault("id");
    model.timestamp = cursor.getLongOrDefault("timestamp");
    model.engineType = cursor.getStringOrDefault("engineType");
    model.levelType = cursor.getStringOrDefault("levelType");
    model.url = cursor.getStringOrDefault("url");
  }

  /**
   * Saver for a table with an auto-increment key, which goes with getAutoIncrementingColumnName
   * and updateAutoIncrement.
   */
  @Override
  public final ModelSaver<EngineConfigModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<EngineConfigModel>();
  }

  @Override
  public final EngineConfigModel newInstance() {
    return new EngineConfigModel();
  }

  /**
   * The name is quoted first, so "url" and "`url`" both resolve to the url property. Any other
   * name, including a column of another table, throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`engineType`": {
        return engineType;
      }
      case "`levelType`": {
        return levelType;
      }
      case "`url`": {
        return url;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
