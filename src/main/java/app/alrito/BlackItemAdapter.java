/*
 * Tells DBFlow how to move BlackItem objects in and out of the SelvezaBlackItem table. The static
 * Property objects name the columns for query building. The bind methods copy fields into
 * statement slots or ContentValues in the same column order as the SQL strings, and loadFromCursor
 * copies a result row back into a model. Inserts leave id out so SQLite's AUTOINCREMENT picks it,
 * and the saver then writes it into the model. Update, delete and exists all key on that id.
 */
package app.alrito;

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
 * Maps BlackItem to the SelvezaBlackItem table. Each Property name must match a column in
 * getCreationQuery, or lookups and binds miss.
 */
public final class BlackItemAdapter extends ModelAdapter<BlackItem> {
  public static final Property<Long> id = new Property<Long>((Class<?>) BlackItem.class,  "id");

  public static final Property<String> data = new Property<String>((Class<?>) BlackItem.class,  "data");

  public static final Property<Integer> type = new Property<Integer>((Class<?>) BlackItem.class,  "type");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,data,type};

  public BlackItemAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BlackItem> getModelClass() {
    return BlackItem.class;
  }

  @Override
  public final String getTableName() {
    return "`SelvezaBlackItem`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`, and both reach the same case. Any other
    // name, including a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`" : {
        return id;
      }
      case "`data`" : {
        return data;
      }
      case "`type`" : {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(BlackItem model, Number id) {
    // Called after an insert with the key SQLite generated; longValue keeps the full 64-bit rowid.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(BlackItem model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, BlackItem model, int start) {
    // start is the slot just before data, so the caller decides whether id comes first.
    // getInsertStatementQuery uses start 0 (data=1, type=2), while bindToStatement passes 1 so
    // that data=2 and type=3 follow id at 1.
    databaseStatement.bindStringOrNull(start + 1, model.data);
    databaseStatement.bindLong(start + 2, model.type);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, BlackItem model) {
    contentValues.put("`data`", model.data);
    contentValues.put("`type`", model.type);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, BlackItem model) {
    // Same keys as bindToInsertValues plus id, for writes that must carry the existing key.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, BlackItem model) {
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BlackItem model) {
    // Four slots for three SET columns and the WHERE key. A model with id 7 binds 7, data, type,
    // 7, so the row keeps its key while the other columns are overwritten.
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindStringOrNull(2, model.data);
    databaseStatement.bindLong(3, model.type);
    databaseStatement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BlackItem model) {
    databaseStatement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, BlackItem model) {
    // The OrDefault getters return a default instead of throwing when the column is absent or
    // NULL, so a row selected with fewer columns still loads.
    model.id = flowCursor.getLongOrDefault("id");
    model.data = flowCursor.getStringOrDefault("data");
    model.type = flowCursor.getIntOrDefault("type");
  }

  @Override
  public final BlackItem newInstance() {
    return new BlackItem();
  }

  @Override
  public final ModelSaver<BlackItem> createSingleModelSaver() {
    // An auto-increment saver is used so that after an insert the generated key is passed to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<BlackItem>();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation harmless on repeated opens; AUTOINCREMENT stops SQLite from
    // reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `SelvezaBlackItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `type` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
      return "INSERT INTO `SelvezaBlackItem`(`data`,`type`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query above, this one names id first, matching bindToStatement's layout of
    // id at 1 followed by data and type.
    return "INSERT INTO `SelvezaBlackItem`(`id`,`data`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SelvezaBlackItem` SET `id`=?,`data`=?,`type`=? WHERE `id`=?";
 }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SelvezaBlackItem` WHERE `id`=?";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BlackItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean exists(BlackItem model, DatabaseWrapper wrapper) {
    // An unsaved model still has id 0, so the id > 0 test answers false without running the COUNT
    // query. Otherwise a row with that key must be present.
    return model.id > 0 && SQLite.selectCountOf()
    .from(BlackItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }
}
