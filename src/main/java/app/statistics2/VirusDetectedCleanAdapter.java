/*
 * Maps VirusDetectedCleanModel objects to the `VirusDetectedCleanStatisticsModel` table for
 * DBFlow. The key column is primaryId, an AUTOINCREMENT integer, rather than id. virusID is the
 * only nullable number: it is bound with bindNumberOrNull and read back with a null default, so a
 * missing value survives a round trip as null instead of 0. type and status are ints stored as
 * INTEGER through bindLong. statisticsJsonData is stored as plain TEXT with no parsing here.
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

public final class VirusDetectedCleanAdapter extends ModelAdapter<VirusDetectedCleanModel> {
  /**
   * Column handles; each name must match getCreationQuery and the keys read in loadFromCursor.
   */
  public static final Property<Long> primaryId = new Property<Long>(VirusDetectedCleanModel.class, "primaryId");

  public static final Property<Long> virusID = new Property<Long>(VirusDetectedCleanModel.class, "virusID");

  public static final Property<Integer> type = new Property<Integer>(VirusDetectedCleanModel.class, "type");

  public static final Property<Integer> status = new Property<Integer>(VirusDetectedCleanModel.class, "status");

  /**
   * Property names match the model fields, not the table name, which carries an extra
   * "Statistics".
   */
  public static final Property<String> statisticsJsonData = new Property<String>(VirusDetectedCleanModel.class, "statisticsJsonData");

  /**
   * Column order shared with getCreationQuery and getCompiledStatementQuery;
   * getAllColumnProperties returns it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {primaryId,virusID,type,status,statisticsJsonData};

  public VirusDetectedCleanAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VirusDetectedCleanModel> getModelClass() {
    return VirusDetectedCleanModel.class;
  }

  @Override
  public final String getTableName() {
    return "`VirusDetectedCleanStatisticsModel`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "primaryId";
  }

  /**
   * Writes the generated key into primaryId; without it update and delete would bind a stale key.
   */
  @Override
  public final void updateAutoIncrement(VirusDetectedCleanModel model, Number id) {
    model.primaryId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(VirusDetectedCleanModel model) {
    return model.primaryId;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Insert with an explicit primaryId; bindToStatement fills positions 1..5 in this order.
    return "INSERT INTO `VirusDetectedCleanStatisticsModel`(`primaryId`,`virusID`,`type`,`status`,`statisticsJsonData`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits primaryId so SQLite assigns it; bindToInsertStatement with start 0 fills positions
    // 1..4.
    return "INSERT INTO `VirusDetectedCleanStatisticsModel`(`virusID`,`type`,`status`,`statisticsJsonData`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five column values followed by the current primaryId for the WHERE, six placeholders in
    // total.
    return "UPDATE `VirusDetectedCleanStatisticsModel` SET `primaryId`=?,`virusID`=?,`type`=?,`status`=?,`statisticsJsonData`=? WHERE `primaryId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VirusDetectedCleanStatisticsModel` WHERE `primaryId`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `VirusDetectedCleanStatisticsModel`(`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `virusID` INTEGER, `type` INTEGER, `status` INTEGER, `statisticsJsonData` TEXT)";
  }

  /**
   * Adds primaryId, then the same four non-key values bindToInsertValues puts.
   */
  @Override
  public final void bindToContentValues(ContentValues values, VirusDetectedCleanModel model) {
    values.put("`primaryId`", model.primaryId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VirusDetectedCleanModel model) {
    // ContentValues.put accepts a null Long, so a missing virusID is stored as NULL.
    values.put("`virusID`", model.virusID);
    values.put("`type`", model.type);
    values.put("`status`", model.status);
    values.put("`statisticsJsonData`", model.statisticsJsonData);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      VirusDetectedCleanModel model) {
    databaseStatement.bindLong(1, model.primaryId);
  }

  /**
   * start is added to each 1-based index: start 0 puts virusID at 1 for the short insert, start 1
   * puts it at 2 after primaryId. A null virusID binds SQL NULL rather than throwing on unboxing.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      VirusDetectedCleanModel model, int start) {
    databaseStatement.bindNumberOrNull(start + 1, model.virusID);
    databaseStatement.bindLong(start + 2, model.type);
    databaseStatement.bindLong(start + 3, model.status);
    databaseStatement.bindStringOrNull(start + 4, model.statisticsJsonData);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      VirusDetectedCleanModel model) {
    databaseStatement.bindLong(1, model.primaryId);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Position order must match getUpdateStatementQuery: primaryId at 1 as the new value and at 6 as
   * the row selector.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      VirusDetectedCleanModel model) {
    databaseStatement.bindLong(1, model.primaryId);
    databaseStatement.bindNumberOrNull(2, model.virusID);
    databaseStatement.bindLong(3, model.type);
    databaseStatement.bindLong(4, model.status);
    databaseStatement.bindStringOrNull(5, model.statisticsJsonData);
    databaseStatement.bindLong(6, model.primaryId);
  }

  /**
   * Models with primaryId 0 or less are reported absent without a query; a positive key is looked
   * up by count.
   */
  @Override
  public final boolean exists(VirusDetectedCleanModel model, DatabaseWrapper wrapper) {
    return model.primaryId > 0 && SQLite.selectCountOf()
    .from(VirusDetectedCleanModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Row identity is primaryId alone; virusID takes no part in it, so the same virusID can appear
   * in several rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(VirusDetectedCleanModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(primaryId.eq(model.primaryId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Reads by column name. Passing null as the default for virusID keeps a NULL column as null; the
   * one-argument getters fall back to the library default.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, VirusDetectedCleanModel model) {
    model.primaryId = cursor.getLongOrDefault("primaryId");
    model.virusID = cursor.getLongOrDefault("virusID", null);
    model.type = cursor.getIntOrDefault("type");
    model.status = cursor.getIntOrDefault("status");
    model.statisticsJsonData = cursor.getStringOrDefault("statisticsJsonData");
  }

  /**
   * Auto-increment saver, matching the primaryId key reported by getAutoIncrementingColumnName.
   */
  @Override
  public final ModelSaver<VirusDetectedCleanModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<VirusDetectedCleanModel>();
  }

  @Override
  public final VirusDetectedCleanModel newInstance() {
    return new VirusDetectedCleanModel();
  }

  /**
   * Normalises the name with quoteIfNeeded, so quoted and bare forms both match. Names outside
   * these five columns throw IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`primaryId`": {
        return primaryId;
      }
      case "`virusID`": {
        return virusID;
      }
      case "`type`": {
        return type;
      }
      case "`status`": {
        return status;
      }
      case "`statisticsJsonData`": {
        return statisticsJsonData;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
