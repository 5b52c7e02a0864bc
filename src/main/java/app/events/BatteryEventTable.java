/*
 * DBFlow adapter that stores BatteryEvent in the BatteryEventModel table: timestamp and event_id
 * from the event base class, then package, level, scale, temperature and plug type. The
 * seven-column order is fixed by the creation, insert and update strings, and
 * bindToInsertStatement, bindToUpdateStatement, bindToInsertValues and loadFromCursor all follow
 * it, so a schema change must touch all of them. timestamp is the only key, used by delete,
 * update, exists and getPrimaryConditionClause.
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
public final class BatteryEventTable extends ModelAdapter<BatteryEvent> {
  public static final Property<Long> timestamp = new Property<Long>(BatteryEvent.class, "timestamp");

  public static final Property<Integer> event_id = new Property<Integer>(BatteryEvent.class, "event_id");

  public static final Property<String> package_name = new Property<String>(BatteryEvent.class, "package_name");

  public static final Property<Integer> level = new Property<Integer>(BatteryEvent.class, "level");

  public static final Property<Integer> scale = new Property<Integer>(BatteryEvent.class, "scale");

  public static final Property<Double> temperature = new Property<Double>(BatteryEvent.class, "temperature");

  public static final Property<Integer> plugged = new Property<Integer>(BatteryEvent.class, "plugged");

  /**
   * Listed in table column order, the same order the insert statement binds.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{timestamp,event_id,package_name,level,scale,temperature,plugged};

  public BatteryEventTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BatteryEvent> getModelClass() {
    return BatteryEvent.class;
  }

  @Override
  public final String getTableName() {
    return "`BatteryEventModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both bare and backticked names match the cases; a name not among the
    // seven columns throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`timestamp`": {
        return timestamp;
      }
      case "`event_id`": {
        return event_id;
      }
      case "`package_name`": {
        return package_name;
      }
      case "`level`": {
        return level;
      }
      case "`scale`": {
        return scale;
      }
      case "`temperature`": {
        return temperature;
      }
      case "`plugged`": {
        return plugged;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BatteryEvent model, int start) {
    statement.bindNumberOrNull(1 + start, model.timestamp);
    // eventId is inherited from EventRecord; with start 0 the seven values fill placeholders 1
    // through 7 in getCompiledStatementQuery order.
    statement.bindNumberOrNull(2 + start, model.eventId);
    statement.bindStringOrNull(3 + start, model.package_name);
    statement.bindNumberOrNull(4 + start, model.level);
    statement.bindNumberOrNull(5 + start, model.scale);
    // temperature is a Double, so it is bound as a double to match the REAL column, while the
    // other numeric fields go through bindNumberOrNull.
    statement.bindDoubleOrNull(6 + start, model.temperature);
    statement.bindNumberOrNull(7 + start, model.plugged);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BatteryEvent model) {
    // The delete statement's only placeholder is the WHERE timestamp.
    statement.bindNumberOrNull(1, model.timestamp);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BatteryEvent model) {
    statement.bindNumberOrNull(1, model.timestamp);
    statement.bindNumberOrNull(2, model.eventId);
    statement.bindStringOrNull(3, model.package_name);
    statement.bindNumberOrNull(4, model.level);
    statement.bindNumberOrNull(5, model.scale);
    statement.bindDoubleOrNull(6, model.temperature);
    statement.bindNumberOrNull(7, model.plugged);
    // Placeholder 8 is the WHERE timestamp, bound from the same field as placeholder 1, so the row
    // is found by the model's current key.
    statement.bindNumberOrNull(8, model.timestamp);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BatteryEvent model) {
    values.put("`timestamp`", model.timestamp);
    values.put("`event_id`", model.eventId);
    values.put("`package_name`", model.package_name);
    values.put("`level`", model.level);
    values.put("`scale`", model.scale);
    values.put("`temperature`", model.temperature);
    values.put("`plugged`", model.plugged);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BatteryEvent model) {
    // Each numeric read uses a null default, so a NULL column leaves the boxed field null instead
    // of 0.
    model.timestamp = cursor.getLongOrDefault("timestamp", null);
    model.eventId = cursor.getIntOrDefault("event_id", null);
    model.package_name = cursor.getStringOrDefault("package_name");
    model.level = cursor.getIntOrDefault("level", null);
    model.scale = cursor.getIntOrDefault("scale", null);
    model.temperature = cursor.getDoubleOrDefault("temperature", null);
    model.plugged = cursor.getIntOrDefault("plugged", null);
  }

  @Override
  public final boolean exists(BatteryEvent model, DatabaseWrapper wrapper) {
    // True when a count of rows matching the model's timestamp finds any.
    return SQLite.selectCountOf().from(BatteryEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BatteryEvent model) {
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
    // Only timestamp is the primary key, so two battery snapshots with the same timestamp cannot
    // coexist.
    return "CREATE TABLE IF NOT EXISTS `BatteryEventModel`(`timestamp` INTEGER, `event_id` INTEGER, `package_name` TEXT, `level` INTEGER, `scale` INTEGER, `temperature` REAL, `plugged` INTEGER, PRIMARY KEY(`timestamp`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BatteryEventModel`(`timestamp`,`event_id`,`package_name`,`level`,`scale`,`temperature`,`plugged`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BatteryEventModel` SET `timestamp`=?,`event_id`=?,`package_name`=?,`level`=?,`scale`=?,`temperature`=?,`plugged`=? WHERE `timestamp`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BatteryEventModel` WHERE `timestamp`=?";
  }

  @Override
  public final BatteryEvent newInstance() {
    return new BatteryEvent();
  }
}
