/*
 * Maps ScanResultModel objects to rows of the `AntiVirusScanItemModel` SQLite table for DBFlow,
 * which calls these methods when it inserts, updates, deletes or loads a model. The static
 * Property fields name the ten columns, and the bind methods fill statement parameters in the same
 * column order as the SQL strings returned below. loadFromCursor reads a row back into a model.
 * The Boolean isCancel is written and read as an INTEGER through the BooleanConverter taken from
 * the DatabaseHolder in the constructor. The Object-typed overrides cast the model and forward to
 * the typed methods, and deleting a model also deletes its detected items.
 */
package antivirus.scan;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ScanItemModelAdapter extends ModelAdapter {
   /**
    * Column descriptors used to build queries; their column names match the backquoted names in
    * the SQL strings and in getProperty.
    */
   public static final Property<Long> id = new Property(ScanResultModel.class, "id");
   public static final Property<Long> startDate = new Property(ScanResultModel.class, "startDate");
   public static final Property<Long> endDate = new Property(ScanResultModel.class, "endDate");
   public static final Property<Integer> rangeFlag = new Property(ScanResultModel.class, "rangeFlag");
   public static final Property<Long> fileCount = new Property(ScanResultModel.class, "fileCount");
   public static final Property<Long> appCount = new Property(ScanResultModel.class, "appCount");
   public static final Property<Long> cloudFileCount = new Property(ScanResultModel.class, "cloudFileCount");
   public static final Property<Long> cloudAppCount = new Property(ScanResultModel.class, "cloudAppCount");
   /**
    * isCancel is declared as stored Integer and model Boolean, so query values for this column go
    * through a converter rather than being used as raw booleans.
    */
   public static final TypeConvertedProperty<Integer, Boolean> isCancel = new TypeConvertedProperty(ScanResultModel.class, "isCancel", true, new AdapterConverterGetter());
   public static final Property<Integer> type = new Property(ScanResultModel.class, "type");
   /**
    * Filled in the static block at the end of the class in the same order as the columns of the
    * creation query.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;
   /**
    * Shared by every bind method and by loadFromCursor, so isCancel is encoded and decoded the
    * same way in both directions.
    */
   public final BooleanConverter booleanConverter;

   /**
    * Puts `id` first and then the nine insert columns, giving ten keys in all.
    */
   public final void bindToContentValues(ContentValues contentValues, ScanResultModel scanResultModel) {
      contentValues.put("`id`", scanResultModel.rowId);
      bindToInsertValues(contentValues, scanResultModel);
   }

   /**
    * The offset i shifts every parameter: with i = 0 the nine values land on placeholders 1 to 9
    * of the insert query, and with i = 1 (from bindToStatement) they land on 2 to 10, after the
    * id.
    */
   public final void bindToInsertStatement(DatabaseStatement databaseStatement, ScanResultModel scanResultModel, int i) {
      databaseStatement.bindNumberOrNull(i + 1, scanResultModel.startDate);
      databaseStatement.bindNumberOrNull(i + 2, scanResultModel.endDate);
      databaseStatement.bindNumberOrNull(i + 3, scanResultModel.rangeFlag);
      databaseStatement.bindNumberOrNull(i + 4, scanResultModel.fileCount);
      databaseStatement.bindNumberOrNull(i + 5, scanResultModel.appCount);
      databaseStatement.bindNumberOrNull(i + 6, scanResultModel.cloudFileCount);
      databaseStatement.bindNumberOrNull(i + 7, scanResultModel.cloudAppCount);
      Boolean cancelled = scanResultModel.isCancel;
      // A null Boolean is bound as SQL NULL without reaching the converter; a non-null one is
      // turned into its stored number first.
      databaseStatement.bindNumberOrNull(i + 8, cancelled != null ? this.booleanConverter.getDBValue(cancelled) : null);
      databaseStatement.bindNumberOrNull(i + 9, scanResultModel.type);
   }

   /**
    * The update query has eleven placeholders: ten SET values and the `id` in the WHERE clause, so
    * rowId is bound both at position 1 and at position 11.
    */
   public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ScanResultModel scanResultModel) {
      databaseStatement.bindNumberOrNull(1, scanResultModel.rowId);
      databaseStatement.bindNumberOrNull(2, scanResultModel.startDate);
      databaseStatement.bindNumberOrNull(3, scanResultModel.endDate);
      databaseStatement.bindNumberOrNull(4, scanResultModel.rangeFlag);
      databaseStatement.bindNumberOrNull(5, scanResultModel.fileCount);
      databaseStatement.bindNumberOrNull(6, scanResultModel.appCount);
      databaseStatement.bindNumberOrNull(7, scanResultModel.cloudFileCount);
      databaseStatement.bindNumberOrNull(8, scanResultModel.cloudAppCount);
      Boolean cancelled = scanResultModel.isCancel;
      databaseStatement.bindNumberOrNull(9, cancelled != null ? this.booleanConverter.getDBValue(cancelled) : null);
      databaseStatement.bindNumberOrNull(10, scanResultModel.type);
      databaseStatement.bindNumberOrNull(11, scanResultModel.rowId);
   }

   /**
    * The converter must be registered for Boolean in the holder; the cast assumes the registered
    * converter is a BooleanConverter.
    */
   public ScanItemModelAdapter(DatabaseHolder holder, DatabaseDefinition definition) {
      super(definition);
      this.booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
   }

   /**
    * Binds the single placeholder of the delete query, which matches rows by `id`.
    */
   public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ScanResultModel scanResultModel) {
      databaseStatement.bindNumberOrNull(1, scanResultModel.rowId);
   }

   /**
    * Same nine columns as the insert query, without `id`, so the database assigns the key.
    */
   public final void bindToInsertValues(ContentValues contentValues, ScanResultModel scanResultModel) {
      contentValues.put("`startDate`", scanResultModel.startDate);
      contentValues.put("`endDate`", scanResultModel.endDate);
      contentValues.put("`rangeFlag`", scanResultModel.rangeFlag);
      contentValues.put("`fileCount`", scanResultModel.fileCount);
      contentValues.put("`appCount`", scanResultModel.appCount);
      contentValues.put("`cloudFileCount`", scanResultModel.cloudFileCount);
      contentValues.put("`cloudAppCount`", scanResultModel.cloudAppCount);
      Boolean cancelled = scanResultModel.isCancel;
      contentValues.put("`isCancel`", cancelled != null ? this.booleanConverter.getDBValue(cancelled) : null);
      contentValues.put("`type`", scanResultModel.type);
   }

   /**
    * Used with the compiled statement query, which lists `id` first; the other nine values follow
    * at positions 2 to 10.
    */
   public final void bindToStatement(DatabaseStatement databaseStatement, ScanResultModel scanResultModel) {
      databaseStatement.bindNumberOrNull(1, scanResultModel.rowId);
      this.bindToInsertStatement(databaseStatement, scanResultModel, 1);
   }

   /**
    * When rowId is null or greater than zero, runs a count query filtered by the primary-key
    * clause and reports whether it returns data; a rowId of zero or below returns false without a
    * query.
    */
   public final boolean exists(ScanResultModel scanResultModel, DatabaseWrapper databaseWrapper) {
      Long rowId = scanResultModel.rowId;
      return (rowId != null && rowId > 0L || scanResultModel.rowId == null)
              && SQLite.selectCountOf().from(ScanResultModel.class).where(this.getPrimaryConditionClause(scanResultModel)).hasData(databaseWrapper);
   }

   /**
    * rowId holds the value of the auto-incremented `id` column.
    */
   public final Number getAutoIncrementingId(ScanResultModel scanResultModel) {
      return scanResultModel.rowId;
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      return "id";
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   /**
    * The primary key is the single `id` column, so the clause is one equality on rowId.
    */
   public final OperatorGroup getPrimaryConditionClause(ScanResultModel scanResultModel) {
      OperatorGroup group = OperatorGroup.clause();
      group.and(id.eq(scanResultModel.rowId));
      return group;
   }

   /**
    * Quoting first lets both "type" and "`type`" resolve to the same property; any name not in the
    * table throws.
    */
   @Override
   public final Property getProperty(String columnName) {
      String quotedName = QueryBuilder.quoteIfNeeded(columnName);
      switch (quotedName) {
         case "`isCancel`":
            return isCancel;
         case "`type`":
            return type;
         case "`appCount`":
            return appCount;
         case "`endDate`":
            return endDate;
         case "`id`":
            return id;
         case "`fileCount`":
            return fileCount;
         case "`cloudAppCount`":
            return cloudAppCount;
         case "`rangeFlag`":
            return rangeFlag;
         case "`startDate`":
            return startDate;
         case "`cloudFileCount`":
            return cloudFileCount;
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   /**
    * Writes the id produced by an insert back into the model, so later updates and deletes can
    * bind it; the number is narrowed with longValue.
    */
   public final void updateAutoIncrement(ScanResultModel scanResultModel, Number number) {
      scanResultModel.rowId = number.longValue();
   }

   @Override
   public final String getTableName() {
      return "`AntiVirusScanItemModel`";
   }

   @Override
   public final Class<ScanResultModel> getModelClass() {
      return ScanResultModel.class;
   }

   /**
    * Returns the auto-increment saver, which works with getAutoIncrementingColumnName and
    * updateAutoIncrement for this table.
    */
   @Override
   public final ModelSaver<ScanResultModel> createSingleModelSaver() {
      return new AutoIncrementModelSaver();
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Unlike the insert query, this form includes `id`, giving ten placeholders that
      // bindToStatement fills.
      return "INSERT INTO `AntiVirusScanItemModel`(`id`,`startDate`,`endDate`,`rangeFlag`,`fileCount`,`appCount`,`cloudFileCount`,`cloudAppCount`,`isCancel`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // `id` is the auto-increment primary key; every other column, including the boolean
      // isCancel, is stored as INTEGER.
      return "CREATE TABLE IF NOT EXISTS `AntiVirusScanItemModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startDate` INTEGER, `endDate` INTEGER, `rangeFlag` INTEGER, `fileCount` INTEGER, `appCount` INTEGER, `cloudFileCount` INTEGER, `cloudAppCount` INTEGER, `isCancel` INTEGER, `type` INTEGER)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `AntiVirusScanItemModel` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Omits `id` so SQLite assigns it; nine placeholders match bindToInsertStatement with offset
      // 0.
      return "INSERT INTO `AntiVirusScanItemModel`(`startDate`,`endDate`,`rangeFlag`,`fileCount`,`appCount`,`cloudFileCount`,`cloudAppCount`,`isCancel`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `AntiVirusScanItemModel` SET `id`=?,`startDate`=?,`endDate`=?,`rangeFlag`=?,`fileCount`=?,`appCount`=?,`cloudFileCount`=?,`cloudAppCount`=?,`isCancel`=?,`type`=? WHERE `id`=?";
   }

   /**
    * Each OrDefault read yields null when the column is missing from the cursor or holds NULL, so
    * the model's wrapper fields can stay null.
    */
   public final void loadFromCursor(FlowCursor cursor, ScanResultModel scanResultModel) {
      scanResultModel.rowId = cursor.getLongOrDefault("id", null);
      scanResultModel.startDate = cursor.getLongOrDefault("startDate", null);
      scanResultModel.endDate = cursor.getLongOrDefault("endDate", null);
      scanResultModel.rangeFlag = cursor.getIntOrDefault("rangeFlag", null);
      scanResultModel.fileCount = cursor.getLongOrDefault("fileCount", null);
      scanResultModel.appCount = cursor.getLongOrDefault("appCount", null);
      scanResultModel.cloudFileCount = cursor.getLongOrDefault("cloudFileCount", null);
      scanResultModel.cloudAppCount = cursor.getLongOrDefault("cloudAppCount", null);
      // isCancel is read by hand because it needs the converter: a column index of -1 means the
      // column is not in the cursor.
      int columnIndex = cursor.getColumnIndex("isCancel");
      BooleanConverter converter = this.booleanConverter;
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         scanResultModel.isCancel = converter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
      } else {
         // Absent or NULL values are still passed through the converter, as null, so the converter
         // decides the model value.
         scanResultModel.isCancel = converter.getModelValue(null);
      }

      scanResultModel.type = cursor.getIntOrDefault("type", null);
   }

   @Override
   public final ScanResultModel newInstance() {
      return new ScanResultModel();
   }

   /**
    * The Object-typed overrides below cast to ScanResultModel and forward, so passing any other
    * model type throws ClassCastException.
    */
   @Override
   public void updateAutoIncrement(Object model, Number number) {
      this.updateAutoIncrement((ScanResultModel) model, number);
   }

   @Override
   public boolean update(Object model) {
      return this.update((ScanResultModel) model);
   }

   @Override
   public Number getAutoIncrementingId(Object model) {
      return this.getAutoIncrementingId((ScanResultModel) model);
   }

   @Override
   public boolean delete(Object model) {
      return this.delete((ScanResultModel) model);
   }

   @Override
   public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
      this.bindToUpdateStatement(databaseStatement, (ScanResultModel) model);
   }

   @Override
   public boolean save(Object model) {
      return this.save((ScanResultModel) model);
   }

   @Override
   public void bindToContentValues(ContentValues contentValues, Object model) {
      this.bindToContentValues(contentValues, (ScanResultModel) model);
   }

   @Override
   public long insert(Object model) {
      return this.insert((ScanResultModel) model);
   }

   @Override
   public void bindToInsertValues(ContentValues contentValues, Object model) {
      this.bindToInsertValues(contentValues, (ScanResultModel) model);
   }

   @Override
   public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
      this.bindToDeleteStatement(databaseStatement, (ScanResultModel) model);
   }

   @Override
   public OperatorGroup getPrimaryConditionClause(Object model) {
      return this.getPrimaryConditionClause((ScanResultModel) model);
   }

   @Override
   public boolean delete(Object model, DatabaseWrapper databaseWrapper) {
      return this.delete((ScanResultModel) model, databaseWrapper);
   }

   @Override
   public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int i) {
      this.bindToInsertStatement(databaseStatement, (ScanResultModel) model, i);
   }

   @Override
   public boolean save(Object model, DatabaseWrapper databaseWrapper) {
      return this.save((ScanResultModel) model, databaseWrapper);
   }

   @Override
   public void loadFromCursor(FlowCursor cursor, Object model) {
      this.loadFromCursor(cursor, (ScanResultModel) model);
   }

   @Override
   public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
      this.bindToStatement(databaseStatement, (ScanResultModel) model);
   }

   @Override
   public long insert(Object model, DatabaseWrapper databaseWrapper) {
      return this.insert((ScanResultModel) model, databaseWrapper);
   }

   @Override
   public boolean update(Object model, DatabaseWrapper databaseWrapper) {
      return this.update((ScanResultModel) model, databaseWrapper);
   }

   @Override
   public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
      return this.exists((ScanResultModel) model, databaseWrapper);
   }

   static {
      // Order must stay in step with the column order used by the creation and compiled statement
      // queries.
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, startDate, endDate, rangeFlag, fileCount, appCount, cloudFileCount, cloudAppCount, isCancel, type};
   }

   /**
    * Typed wrappers that hand the model straight to the generic ModelAdapter operations.
    */
   public final long insert(ScanResultModel scanResultModel) {
      return super.insert(scanResultModel);
   }

   public final boolean save(ScanResultModel scanResultModel) {
      return super.save(scanResultModel);
   }

   public final boolean update(ScanResultModel scanResultModel) {
      return super.update(scanResultModel);
   }

   public final long insert(ScanResultModel scanResultModel, DatabaseWrapper databaseWrapper) {
      return super.insert(scanResultModel, databaseWrapper);
   }

   public final boolean save(ScanResultModel scanResultModel, DatabaseWrapper databaseWrapper) {
      return super.save(scanResultModel, databaseWrapper);
   }

   public final boolean update(ScanResultModel scanResultModel, DatabaseWrapper databaseWrapper) {
      return super.update(scanResultModel, databaseWrapper);
   }

   /**
    * Deletes the row first, then deletes the model's detected items through their own adapter,
    * then sets the model's detectedItems field to null; the return value reflects only the row
    * delete.
    */
   public final boolean delete(ScanResultModel scanResultModel) {
      boolean result = super.delete(scanResultModel);
      if (scanResultModel.loadDetectedItems() != null) {
         FlowManager.getModelAdapter(AntiVirusOnAccessScanDetectedItem.class).deleteAll(scanResultModel.loadDetectedItems());
      }
      scanResultModel.detectedItems = null;

      return result;
   }

   /**
    * Same order as the single-argument delete, but both the row and the detected items are deleted
    * through the given DatabaseWrapper.
    */
   public final boolean delete(ScanResultModel scanResultModel, DatabaseWrapper databaseWrapper) {
      boolean result = super.delete(scanResultModel, databaseWrapper);
      if (scanResultModel.loadDetectedItems() != null) {
         FlowManager.getModelAdapter(AntiVirusOnAccessScanDetectedItem.class).deleteAll(scanResultModel.loadDetectedItems(), databaseWrapper);
      }
      scanResultModel.detectedItems = null;

      return result;
   }
}
