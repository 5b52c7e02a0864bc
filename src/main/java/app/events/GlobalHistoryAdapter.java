/*
 * Maps GenericEvent objects to the GlobalHistoryModel table, whose only key is the timestamp
 * column. The static Property fields name the five columns for getProperty and query building. The
 * bind methods fill the placeholders of the insert, update and delete SQL strings returned below,
 * in the same column order, and loadFromCursor reads a row back by column name. exists, update and
 * delete all find a row through getPrimaryConditionClause, so rows are told apart only by
 * timestamp.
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

public final class GlobalHistoryAdapter extends ModelAdapter<GenericEvent> {

   public static final Property<Long> timestamp =
         new Property<>(GenericEvent.class, "timestamp");

   public static final Property<String> id =
         new Property<>(GenericEvent.class, "id");

   public static final Property<Long> primary =
         new Property<>(GenericEvent.class, "primary");

   public static final Property<Long> secondary =
         new Property<>(GenericEvent.class, "secondary");

   public static final Property<String> misc =
         new Property<>(GenericEvent.class, "misc");

   /**
    * Column order here matches the insert query and the creation query.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES = {timestamp,id,primary,secondary,misc};

   public GlobalHistoryAdapter(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final Class<GenericEvent> getModelClass() {
      return GenericEvent.class;
   }

   @Override
   public final String getTableName() {
      return "`GlobalHistoryModel`";
   }

   @Override
   public final Property getProperty(String columnName) {
      // Bare and quoted names both match, e.g. "id" becomes "`id`" before the switch; any name
      // outside the five columns throws IllegalArgumentException.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch (columnName) {
         case "`timestamp`": {
            return timestamp;
         }
         case "`id`": {
            return id;
         }
         case "`primary`": {
            return primary;
         }
         case "`secondary`": {
            return secondary;
         }
         case "`misc`": {
            return misc;
         }
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   /**
    * Placeholders begin at start + 1, so a caller that has already bound earlier values passes an
    * offset; with start 0 the five values fill slots 1 to 5 of the insert query, and null fields
    * bind as SQL NULL.
    */
   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, GenericEvent model,
                                           int start) {
      statement.bindNumberOrNull(start + 1, model.timestamp);
      statement.bindStringOrNull(start + 2, model.id);
      statement.bindNumberOrNull(start + 3, model.primary);
      statement.bindNumberOrNull(start + 4, model.secondary);
      statement.bindStringOrNull(start + 5, model.misc);
   }

   /**
    * Slots 1 to 5 set every column and slot 6 feeds the WHERE clause, both taken from
    * model.timestamp, so the model rewrites the row stored under its current timestamp.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, GenericEvent model) {
      statement.bindNumberOrNull(1, model.timestamp);
      statement.bindStringOrNull(2, model.id);
      statement.bindNumberOrNull(3, model.primary);
      statement.bindNumberOrNull(4, model.secondary);
      statement.bindStringOrNull(5, model.misc);
      statement.bindNumberOrNull(6, model.timestamp);
   }

   /**
    * Binds only the key, the single placeholder of the delete query.
    */
   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, GenericEvent model) {
      statement.bindNumberOrNull(1, model.timestamp);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, GenericEvent model) {
      // Keys keep the same backtick quoting as the SQL strings.
      values.put("`timestamp`", model.timestamp);
      values.put("`id`", model.id);
      values.put("`primary`", model.primary);
      values.put("`secondary`", model.secondary);
      values.put("`misc`", model.misc);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, GenericEvent model) {
      // The numeric getters are given null as their fallback, so timestamp, primary and secondary
      // can load as null rather than zero.
      model.timestamp = cursor.getLongOrDefault("timestamp", null);
      model.id = cursor.getStringOrDefault("id");
      model.primary = cursor.getLongOrDefault("primary", null);
      model.secondary = cursor.getLongOrDefault("secondary", null);
      model.misc = cursor.getStringOrDefault("misc");
   }

   @Override
   public final boolean exists(GenericEvent model, DatabaseWrapper wrapper) {
      // Counts rows matching the timestamp key and reports whether there are any.
      return SQLite.selectCountOf()
            .from(GenericEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(GenericEvent model) {
      // The key clause is timestamp = model.timestamp alone, mirroring PRIMARY KEY(`timestamp`) in
      // getCreationQuery.
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(timestamp.eq(model.timestamp));
      return clause;
   }

   @Override
   public final String getCreationQuery() {
      // IF NOT EXISTS leaves an existing table and its rows untouched.
      return "CREATE TABLE IF NOT EXISTS `GlobalHistoryModel`(`timestamp` INTEGER, `id` TEXT, `primary` INTEGER, `secondary` INTEGER, `misc` TEXT, PRIMARY KEY(`timestamp`))";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `GlobalHistoryModel`(`timestamp`,`id`,`primary`,`secondary`,`misc`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `GlobalHistoryModel` SET `timestamp`=?,`id`=?,`primary`=?,`secondary`=?,`misc`=? WHERE `timestamp`=?";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `GlobalHistoryModel` WHERE `timestamp`=?";
   }

   @Override
   public final GenericEvent newInstance() {
      return new GenericEvent();
   }
}
