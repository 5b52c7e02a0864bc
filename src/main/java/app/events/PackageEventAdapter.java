/*
 * Maps PackageEvent objects to the PackageEventModel table, keyed by timestamp, with is_foreground
 * stored as an INTEGER through a Boolean type converter. The constructor takes that converter from
 * the DatabaseHolder and keeps it in booleanConverter. BooleanConverterGetter reaches the same
 * field by asking FlowManager for the adapter of the class it is given, which is how the static
 * is_foreground property gets its converter. The bind methods fill the placeholders of the SQL
 * strings below in matching order, and loadFromCursor reads rows back by name.
 */
package app.events;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PackageEventAdapter extends ModelAdapter<PackageEvent> {

   public static final Property<Long> timestamp =
         new Property<>(PackageEvent.class, "timestamp");

   public static final Property<String> package_name =
         new Property<>(PackageEvent.class, "package_name");

   /**
    * Integer on the database side and Boolean on the model side; its converter is supplied through
    * BooleanConverterGetter, not through this instance directly.
    */
   public static final TypeConvertedProperty<Integer, Boolean> is_foreground =
         new TypeConvertedProperty<>(PackageEvent.class, "is_foreground", true, new BooleanConverterGetter());
   /**
    * Set once in the constructor; every bind and load method that touches is_foreground depends on
    * it.
    */
   public final BooleanConverter booleanConverter;

   public static final IProperty[] ALL_COLUMN_PROPERTIES = {timestamp,package_name,is_foreground};

   public PackageEventAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      // The cast requires the holder to register a BooleanConverter for Boolean.
      booleanConverter = (BooleanConverter) databaseHolder.getTypeConverterForClass(Boolean.class);
   }

   @Override
   public final Class<PackageEvent> getModelClass() {
      return PackageEvent.class;
   }

   @Override
   public final String getTableName() {
      return "`PackageEventModel`";
   }

   @Override
   public final Property getProperty(String columnName) {
      // Names are quoted before matching; unknown names throw IllegalArgumentException.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch (columnName) {
         case "`timestamp`": {
            return timestamp;
         }
         case "`package_name`": {
            return package_name;
         }
         case "`is_foreground`": {
            return is_foreground;
         }
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, PackageEvent model,
                                           int start) {
      // With start 0: timestamp goes to slot 1, packageName to 2 and is_foreground to 3 as the
      // converter's integer value; a null Boolean binds SQL NULL without calling the converter.
      statement.bindNumberOrNull(start + 1, model.timestamp);
      statement.bindStringOrNull(start + 2, model.packageName);
      Boolean model_is_foreground = model.is_foreground;
      statement.bindNumberOrNull(start + 3,model_is_foreground != null ? booleanConverter.getDBValue(model_is_foreground) : null);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, PackageEvent model) {
      // Uses the same conversion as the insert; slot 4 repeats the timestamp for the WHERE key, so
      // the matched row is the one under the model's current timestamp.
      statement.bindNumberOrNull(1, model.timestamp);
      statement.bindStringOrNull(2, model.packageName);
      Boolean model_is_foreground = model.is_foreground;
      statement.bindNumberOrNull(3,model_is_foreground != null ? booleanConverter.getDBValue(model_is_foreground) : null);
      statement.bindNumberOrNull(4, model.timestamp);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, PackageEvent model) {
      statement.bindNumberOrNull(1, model.timestamp);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, PackageEvent model) {
      // Mirrors the statement binding, so writes through ContentValues store the same integer
      // form.
      values.put("`timestamp`", model.timestamp);
      values.put("`package_name`", model.packageName);
      Boolean model_is_foreground = model.is_foreground;
      values.put("`is_foreground`",model_is_foreground != null ? booleanConverter.getDBValue(model_is_foreground) : null);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, PackageEvent model) {
      model.timestamp = cursor.getLongOrDefault("timestamp", null);
      model.packageName = cursor.getStringOrDefault("package_name");
      // getColumnIndex gives -1 when the cursor lacks is_foreground; in that case, or when the
      // value is NULL, the converter receives null, so the field takes whatever
      // getModelValue(null) returns instead of its false default.
      final int index_is_foreground = cursor.getColumnIndex("is_foreground");
      if (index_is_foreground != -1 && !cursor.isNull(index_is_foreground)) {
         model.is_foreground = booleanConverter.getModelValue(cursor.getInt(index_is_foreground));
      } else {
         model.is_foreground = booleanConverter.getModelValue(null);
      }
   }

   @Override
   public final boolean exists(PackageEvent model, DatabaseWrapper wrapper) {
      return SQLite.selectCountOf()
            .from(PackageEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(PackageEvent model) {
      // Timestamp alone identifies a row, matching PRIMARY KEY(`timestamp`).
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(timestamp.eq(model.timestamp));
      return clause;
   }

   @Override
   public final String getCreationQuery() {
      // A second event with an equal timestamp collides with the first under this key.
      return "CREATE TABLE IF NOT EXISTS `PackageEventModel`(`timestamp` INTEGER, `package_name` TEXT, `is_foreground` INTEGER, PRIMARY KEY(`timestamp`))";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `PackageEventModel`(`timestamp`,`package_name`,`is_foreground`) VALUES (?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `PackageEventModel` SET `timestamp`=?,`package_name`=?,`is_foreground`=? WHERE `timestamp`=?";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `PackageEventModel` WHERE `timestamp`=?";
   }

   @Override
   public final PackageEvent newInstance() {
      return new PackageEvent();
   }
}
