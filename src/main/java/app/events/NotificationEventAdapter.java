/*
 * Maps NotificationEvent objects to the NotificationEventModel table of two integer columns, keyed
 * by timestamp. The static Property fields name the columns for getProperty and queries. The bind
 * methods fill the placeholders of the SQL strings returned below in matching order, and
 * loadFromCursor reads rows back by column name. exists, update and delete all find a row through
 * the timestamp-only clause from getPrimaryConditionClause.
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

public final class NotificationEventAdapter extends ModelAdapter<NotificationEvent> {

   public static final Property<Long> timestamp =
         new Property<>(NotificationEvent.class, "timestamp");

   public static final Property<Integer> notification_id =
         new Property<>(NotificationEvent.class, "notification_id");

   public static final IProperty[] ALL_COLUMN_PROPERTIES = {timestamp,notification_id};

   public NotificationEventAdapter(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final Class<NotificationEvent> getModelClass() {
      return NotificationEvent.class;
   }

   @Override
   public final String getTableName() {
      return "`NotificationEventModel`";
   }

   @Override
   public final Property getProperty(String columnName) {
      // The name is quoted first, so "notification_id" and "`notification_id`" both match; any
      // other name throws IllegalArgumentException.
      columnName = QueryBuilder.quoteIfNeeded(columnName);
      switch (columnName) {
         case "`timestamp`": {
            return timestamp;
         }
         case "`notification_id`": {
            return notification_id;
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
   public final void bindToInsertStatement(DatabaseStatement statement, NotificationEvent model,
                                           int start) {
      // With start 0, timestamp goes to slot 1 and notificationId to slot 2; a null field binds as
      // SQL NULL.
      statement.bindNumberOrNull(start + 1, model.timestamp);
      statement.bindNumberOrNull(start + 2, model.notificationId);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement,
                                           NotificationEvent model) {
      statement.bindNumberOrNull(1, model.timestamp);
      statement.bindNumberOrNull(2, model.notificationId);
      // Slot 3 is the WHERE key, bound from the same timestamp as slot 1, so the row is rewritten
      // in place under its current key.
      statement.bindNumberOrNull(3, model.timestamp);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement,
                                           NotificationEvent model) {
      statement.bindNumberOrNull(1, model.timestamp);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, NotificationEvent model) {
      values.put("`timestamp`", model.timestamp);
      values.put("`notification_id`", model.notificationId);
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, NotificationEvent model) {
      // Both getters are given null as the fallback, so a missing or NULL notification_id can load
      // as null instead of the UNKNOWN id the field starts with.
      model.timestamp = cursor.getLongOrDefault("timestamp", null);
      model.notificationId = cursor.getIntOrDefault("notification_id", null);
   }

   @Override
   public final boolean exists(NotificationEvent model, DatabaseWrapper wrapper) {
      // True when at least one row has this model's timestamp.
      return SQLite.selectCountOf()
            .from(NotificationEvent.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(NotificationEvent model) {
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(timestamp.eq(model.timestamp));
      return clause;
   }

   @Override
   public final String getCreationQuery() {
      // notification_id is stored as INTEGER and holds EventType ids.
      return "CREATE TABLE IF NOT EXISTS `NotificationEventModel`(`timestamp` INTEGER, `notification_id` INTEGER, PRIMARY KEY(`timestamp`))";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `NotificationEventModel`(`timestamp`,`notification_id`) VALUES (?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // The last placeholder selects the row and the first two overwrite it.
      return "UPDATE `NotificationEventModel` SET `timestamp`=?,`notification_id`=? WHERE `timestamp`=?";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `NotificationEventModel` WHERE `timestamp`=?";
   }

   @Override
   public final NotificationEvent newInstance() {
      return new NotificationEvent();
   }
}
