/*
 * Adapts scan result objects to rows of one SQLite table through DBFlow's ModelAdapter hooks. The
 * framework asks it for SQL text, then calls the bind methods to fill placeholders on save, update
 * and delete, and calls loadFromCursor to rebuild an object on read. The `index` column is an
 * autoincrement key, so inserts leave it out and the generated id is written back through
 * updateAutoIncrement. Updates, deletes and existence checks all select by that key, and booleans
 * are stored as 0/1 integers.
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

/**
 * Maps EngineScanResult to the `ScanScannedSubItemV2` table. The column order in the query strings,
 * ALL_COLUMN_PROPERTIES and the bind methods must stay in step; reordering one alone shifts values
 * into the wrong columns.
 */
public final class ScanSubItemAdapter extends ModelAdapter<EngineScanResult> {

  /**
   * Creates an instance of type {@link EngineScanResult}.
   */
  @Override
  public final EngineScanResult newInstance() {
    return new EngineScanResult();  
  }

  /**
   * Primary key; exists treats any value of 0 or below as a row not yet stored.
   */
  public static final Property<Integer> index = new Property<Integer>(EngineScanResult.class, "index");

  public static final Property<Integer> Score = new Property<Integer>(EngineScanResult.class, "Score");

  public static final Property<String> malName = new Property<String>(EngineScanResult.class, "malName");

  public static final Property<String> packName = new Property<String>(EngineScanResult.class, "packName");

  public static final Property<String> TargetExtention = new Property<String>(EngineScanResult.class, "TargetExtention");

  public static final Property<String> TargetPath = new Property<String>(EngineScanResult.class, "TargetPath");

  public static final Property<String> scanEngineName = new Property<String>(EngineScanResult.class, "scanEngineName");

  public static final Property<Integer> malType = new Property<Integer>(EngineScanResult.class, "malType");

  public static final Property<Boolean> isClean = new Property<Boolean>(EngineScanResult.class, "isClean");

  public static final Property<Boolean> isInstalled = new Property<Boolean>(EngineScanResult.class, "isInstalled");

  /**
   * Holds all the column properties.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{index,Score,malName,packName,TargetExtention,
      TargetPath,scanEngineName,malType,isClean,isInstalled};

  public ScanSubItemAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EngineScanResult> getModelClass() {
    return EngineScanResult.class;
  }

  @Override
  public final String getTableName() {
    return "`ScanScannedSubItemV2`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full-row insert that includes `index`, unlike getInsertStatementQuery, so a row can be
    // written with a chosen key; its ten placeholders follow ALL_COLUMN_PROPERTIES order.
    return "INSERT INTO `ScanScannedSubItemV2`(`index`,`Score`,`malName`,`packName`,`TargetExtention`,`TargetPath`,`scanEngineName`,`malType`,`isClean`,`isInstalled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten for SET in column order and a final one for the WHERE key, which
    // bindToUpdateStatement fills with the same index.
    return "UPDATE `ScanScannedSubItemV2` SET `index`=?,`Score`=?,`malName`=?,`packName`=?,`TargetExtention`=?,`TargetPath`=?,`scanEngineName`=?,`malType`=?,`isClean`=?,`isInstalled`=? WHERE `index`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ScanScannedSubItemV2` WHERE `index`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT means SQLite does not reuse a deleted id, so generated keys start at 1 and
    // keep rising.
    return "CREATE TABLE IF NOT EXISTS `ScanScannedSubItemV2`(`index` INTEGER PRIMARY KEY AUTOINCREMENT, `Score` INTEGER, `malName` TEXT, `packName` TEXT, `TargetExtention` TEXT, `TargetPath` TEXT, `scanEngineName` TEXT, `malType` INTEGER, `isClean` INTEGER, `isInstalled` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `index` so SQLite generates it; bindToInsertStatement fills these nine
    // placeholders.
    return "INSERT INTO `ScanScannedSubItemV2`(`Score`,`malName`,`packName`,`TargetExtention`,`TargetPath`,`scanEngineName`,`malType`,`isClean`,`isInstalled`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "index";
  }

  @Override
  public final void updateAutoIncrement(EngineScanResult model, Number id) {
    // intValue keeps only the low 32 bits of the row id SQLite returns, so a row id beyond
    // Integer.MAX_VALUE would not fit in the model.
    model.index = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(EngineScanResult model) {
    return model.index;
  }

  @Override
  public final ModelSaver<EngineScanResult> createSingleModelSaver() {
    // AutoIncrementModelSaver runs the insert without `index` and passes the generated row id to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both Score and `Score` reach the same case;
    // matching is case-sensitive and an unknown name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`index`": {
        return index;
      }
      case "`malName`": {
        return malName;
      }
      case "`malType`": {
        return malType;
      }
      case "`scanEngineName`": {
        return scanEngineName;
      }
      case "`TargetPath`": {
        return TargetPath;
      }
      case "`packName`": {
        return packName;
      }
      case "`isInstalled`": {
        return isInstalled;
      }
      case "`TargetExtention`": {
        return TargetExtention;
      }
      case "`Score`": {
        return Score;
      }
      case "`isClean`": {
        return isClean;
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
  public final void bindToInsertStatement(DatabaseStatement statement, EngineScanResult model,
      int start) {
    // start shifts every placeholder; with start 0, Score goes to placeholder 1, the first column
    // of getInsertStatementQuery, and isInstalled goes to 9.
    statement.bindLong(start + 1, model.Score);
    statement.bindStringOrNull(start + 2, model.malName);
    statement.bindStringOrNull(start + 3, model.packName);
    statement.bindStringOrNull(start + 4, model.TargetExtention);
    statement.bindStringOrNull(start + 5, model.TargetPath);
    statement.bindStringOrNull(start + 6, model.scanEngineName);
    statement.bindLong(start + 7, model.malType);
    // Booleans become 1 or 0 to fit the INTEGER column; loadFromCursor turns them back.
    statement.bindLong(start + 8, model.isClean ? 1L : 0L);
    statement.bindLong(start + 9, model.isInstalled ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EngineScanResult model) {
    // Keys carry backticks to match the quoted column names; `index` is left out here and added
    // only by bindToContentValues.
    values.put("`Score`", model.Score);
    values.put("`malName`", model.malName);
    values.put("`packName`", model.packName);
    values.put("`TargetExtention`", model.TargetExtention);
    values.put("`TargetPath`", model.TargetPath);
    values.put("`scanEngineName`", model.scanEngineName);
    values.put("`malType`", model.malType);
    values.put("`isClean`", model.isClean ? 1 : 0);
    values.put("`isInstalled`", model.isInstalled ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, EngineScanResult model) {
    values.put("`index`", model.index);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, EngineScanResult model) {
    // Binding order follows getUpdateStatementQuery: index as placeholder 1 for SET, then the nine
    // data columns, then index again as placeholder 11 for WHERE, so the row keeps its own key.
    statement.bindLong(1, model.index);
    statement.bindLong(2, model.Score);
    statement.bindStringOrNull(3, model.malName);
    statement.bindStringOrNull(4, model.packName);
    statement.bindStringOrNull(5, model.TargetExtention);
    statement.bindStringOrNull(6, model.TargetPath);
    statement.bindStringOrNull(7, model.scanEngineName);
    statement.bindLong(8, model.malType);
    statement.bindLong(9, model.isClean ? 1L : 0L);
    statement.bindLong(10, model.isInstalled ? 1L : 0L);
    statement.bindLong(11, model.index);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, EngineScanResult model) {
    statement.bindLong(1, model.index);
  }

  @Override
  public final boolean exists(EngineScanResult model, DatabaseWrapper wrapper) {
    // A key of 0 or less short-circuits to false without a query; otherwise a COUNT over the key
    // clause decides.
    return model.index > 0 && SQLite.selectCountOf()
    .from(EngineScanResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EngineScanResult model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Single equality on the key; exists builds its count query from this clause.
    clause.and(index.eq(model.index));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EngineScanResult model) {
    // getIntOrDefault and getStringOrDefault give 0 or null when a column is absent from the
    // cursor or holds NULL, so a partial projection still yields an object.
    model.index = cursor.getIntOrDefault("index");
    model.Score = cursor.getIntOrDefault("Score");
    model.malName = cursor.getStringOrDefault("malName");
    model.packName = cursor.getStringOrDefault("packName");
    model.TargetExtention = cursor.getStringOrDefault("TargetExtention");
    model.TargetPath = cursor.getStringOrDefault("TargetPath");
    model.scanEngineName = cursor.getStringOrDefault("scanEngineName");
    model.malType = cursor.getIntOrDefault("malType");
    {
      final int columnIndex = cursor.getColumnIndex("isClean");
      // A missing column (index -1) or a NULL both give false, matching the 0 the bind methods
      // write for false.
      if (columnIndex == -1 || cursor.isNull(columnIndex)) {
        model.isClean = false;
      } else {
        model.isClean = cursor.getBoolean(columnIndex);
      }
    }
    {
      final int columnIndex = cursor.getColumnIndex("isInstalled");
      if (columnIndex == -1 || cursor.isNull(columnIndex)) {
        model.isInstalled = false;
      } else {
        model.isInstalled = cursor.getBoolean(columnIndex);
      }
    }
  }
}
