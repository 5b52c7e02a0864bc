/*
 * Maps BlackAppRecord objects to the PackBlackListDetail SQLite table for DBFlow. The static
 * properties name its six columns, the bind methods copy fields into statements or ContentValues
 * in one fixed column order, and loadFromCursor copies a row back into a record. index is the
 * auto-increment primary key: the insert paths leave it out so SQLite assigns it, and
 * updateAutoIncrement writes the new id back into the record. Updates, deletes and existence
 * checks all find the row by index. The SQL strings and bind positions must stay in step, so
 * adding or reordering a column means editing the property array, every bind method,
 * loadFromCursor, getProperty and all query strings together.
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

/** DBFlow adapter for the `PackBlackListDetail` table. */
public final class PackBlackListDetailAdapter extends ModelAdapter<BlackAppRecord> {

  public static final Property<Integer> index = new Property<Integer>(BlackAppRecord.class, "index");

  public static final Property<String> packName = new Property<String>(BlackAppRecord.class, "packName");

  public static final Property<Integer> packPoint = new Property<Integer>(BlackAppRecord.class, "packPoint");

  public static final Property<String> packMalName = new Property<String>(BlackAppRecord.class, "packMalName");

  public static final Property<Long> packSize = new Property<Long>(BlackAppRecord.class, "packSize");

  public static final Property<String> packMd5 = new Property<String>(BlackAppRecord.class, "packMd5");

  /**
   * Order matches the column order in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{index,packName,packPoint,packMalName,packSize,packMd5};

  public PackBlackListDetailAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BlackAppRecord> getModelClass() {
    return BlackAppRecord.class;
  }

  @Override
  public final ModelSaver<BlackAppRecord> createSingleModelSaver() {
    // Pairs with getInsertStatementQuery, which omits index, and with updateAutoIncrement, which
    // stores the key SQLite generates.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final boolean exists(BlackAppRecord model,DatabaseWrapper wrapper) {
    // A record whose index is 0 or below, as on a freshly built object, counts as not stored and
    // no query runs; SQLite AUTOINCREMENT keys start at 1.
    return model.index > 0 && SQLite.selectCountOf()
        .from(BlackAppRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BlackAppRecord model) {
    OperatorGroup group = OperatorGroup.clause();
    group.and(index.eq(model.index));
    return group;
  }

  @Override
  public final void bindToContentValues(ContentValues values,BlackAppRecord model) {
    // index is added here but not in bindToInsertValues, so full ContentValues carry the key while
    // insert values let SQLite choose it.
    values.put("`index`", model.index);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,BlackAppRecord model) {
    values.put("`packName`", model.packName);
    values.put("`packPoint`", model.packPoint);
    values.put("`packMalName`", model.packMalName);
    values.put("`packSize`", model.packSize);
    values.put("`packMd5`", model.packMd5);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,BlackAppRecord model,int start) {
    // Positions are offset by start: with start 0 the five values fill the five placeholders of
    // getInsertStatementQuery, and with start 1 (from bindToStatement) they fill positions 2 to 6
    // after index.
    statement.bindStringOrNull(start + 1, model.packName);
    statement.bindLong(start + 2, (long) model.packPoint);
    statement.bindStringOrNull(start + 3, model.packMalName);
    statement.bindLong(start + 4, model.packSize);
    statement.bindStringOrNull(start + 5, model.packMd5);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,BlackAppRecord model) {
    // index takes position 1 of the six placeholders in getCompiledStatementQuery.
    statement.bindLong(1, model.index);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,BlackAppRecord model) {
    // Seven placeholders: positions 1 to 6 follow the SET list and position 7 is the WHERE key, so
    // index is bound twice with the same value and the matched row keeps its key.
    statement.bindLong(1, model.index);
    statement.bindStringOrNull(2, model.packName);
    statement.bindLong(3, (long) model.packPoint);
    statement.bindStringOrNull(4, model.packMalName);
    statement.bindLong(5, model.packSize);
    statement.bindStringOrNull(6, model.packMd5);
    statement.bindLong(7, model.index);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,BlackAppRecord model) {
    statement.bindLong(1, model.index);
  }

  @Override
  public final void updateAutoIncrement(BlackAppRecord model,Number id) {
    // The generated row id arrives as a Number; intValue narrows it to fit the int field.
    model.index = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(BlackAppRecord model) {
    return model.index;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned without backticks, unlike the names inside the SQL strings.
    return "index";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,BlackAppRecord model) {
    // Columns are read by name, so read order doesn't matter; a missing or null column gives the
    // cursor's default (0 or null) instead of throwing.
    model.index = cursor.getIntOrDefault("index");
    model.packName = cursor.getStringOrDefault("packName");
    model.packPoint = cursor.getIntOrDefault("packPoint");
    model.packMalName = cursor.getStringOrDefault("packMalName");
    model.packSize = cursor.getLongOrDefault("packSize");
    model.packMd5 = cursor.getStringOrDefault("packMd5");
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "packMd5" and "`packMd5`" both match the
    // cases below; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`index`": {
        return index;
      }
      case "`packName`": {
        return packName;
      }
      case "`packPoint`": {
        return packPoint;
      }
      case "`packMalName`": {
        return packMalName;
      }
      case "`packSize`": {
        return packSize;
      }
      case "`packMd5`": {
        return packMd5;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`PackBlackListDetail`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PackBlackListDetail`(`index`,`packName`,`packPoint`,`packMalName`,`packSize`,`packMd5`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without failing once the table is there.
    return "CREATE TABLE IF NOT EXISTS `PackBlackListDetail`(`index` INTEGER PRIMARY KEY AUTOINCREMENT, `packName` TEXT, `packPoint` INTEGER, `packMalName` TEXT, `packSize` INTEGER, `packMd5` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PackBlackListDetail` WHERE `index`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PackBlackListDetail`(`packName`,`packPoint`,`packMalName`,`packSize`,`packMd5`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order here must match the bind order in bindToUpdateStatement.
    return "UPDATE `PackBlackListDetail` SET `index`=?,`packName`=?,`packPoint`=?,`packMalName`=?,`packSize`=?,`packMd5`=? WHERE `index`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final BlackAppRecord newInstance() {
    return new BlackAppRecord();
  }
}
