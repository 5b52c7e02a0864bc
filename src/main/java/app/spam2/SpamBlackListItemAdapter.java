/*
 * Maps SpamBlackListItem to the SpamBlackListModel SQLite table for DBFlow. It supplies the
 * schema, the SQL texts, statement and ContentValues bindings, cursor loading and key lookups.
 * Rows are keyed by the pair (body, spamType). Every bind method must follow the column order of
 * the SQL strings: body, spamType, date, phoneBlock, smsBlock, captureCnt.
 */
package app.spam2;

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

public final class SpamBlackListItemAdapter extends ModelAdapter<SpamBlackListItem> {
  /**
   * List of {@link IProperty} used to define the columns of this table
   */
  public static final Property<String> body = new Property<String>(SpamBlackListItem.class, "body");

  public static final Property<Integer> spamType = new Property<Integer>(SpamBlackListItem.class, "spamType");

  public static final Property<Long> date = new Property<Long>(SpamBlackListItem.class, "date");

  public static final Property<Boolean> phoneBlock = new Property<Boolean>(SpamBlackListItem.class, "phoneBlock");

  public static final Property<Boolean> smsBlock = new Property<Boolean>(SpamBlackListItem.class, "smsBlock");

  public static final Property<Integer> captureCnt = new Property<Integer>(SpamBlackListItem.class, "captureCnt");

  /**
   * Same order as the table columns and the insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{body,spamType,date,phoneBlock,smsBlock,captureCnt};

  public SpamBlackListItemAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SpamBlackListItem> getModelClass() {
    return SpamBlackListItem.class;
  }

  @Override
  public final String getTableName() {
    return "`SpamBlackListModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both body and `body` match the cases below; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`body`": {
        return body;
      }
      case "`spamType`": {
        return spamType;
      }
      case "`date`": {
        return date;
      }
      case "`phoneBlock`": {
        return phoneBlock;
      }
      case "`smsBlock`": {
        return smsBlock;
      }
      case "`captureCnt`": {
        return captureCnt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key makes a second row with the same body and spamType conflict, even
    // when the flags or date differ. The booleans are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `SpamBlackListModel`(`body` TEXT, `spamType` INTEGER, `date` INTEGER, `phoneBlock` INTEGER, `smsBlock` INTEGER, `captureCnt` INTEGER, PRIMARY KEY(`body`, `spamType`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SpamBlackListItem model,
      int start) {
    // start offsets every index, so with start 0 body binds to 1 and captureCnt to 6, matching the
    // six placeholders of getCompiledStatementQuery.
    int startIndex = start;
    statement.bindStringOrNull(1 + startIndex, model.body);
    statement.bindLong(2 + startIndex, model.spamType);
    statement.bindLong(3 + startIndex, model.date);
    // Booleans become 1 or 0 to fit the INTEGER columns.
    statement.bindLong(4 + startIndex, model.phoneBlock ? 1L : 0L);
    statement.bindLong(5 + startIndex, model.smsBlock ? 1L : 0L);
    statement.bindLong(6 + startIndex, model.captureCnt);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SpamBlackListItem model) {
    statement.bindStringOrNull(1, model.body);
    statement.bindLong(2, model.spamType);
    statement.bindLong(3, model.date);
    statement.bindLong(4, model.phoneBlock ? 1L : 0L);
    statement.bindLong(5, model.smsBlock ? 1L : 0L);
    statement.bindLong(6, model.captureCnt);
    // Placeholders 7 and 8 fill the WHERE clause with the model's own body and spamType. The row
    // is found by its current key, and the key columns are rewritten with the same values.
    statement.bindStringOrNull(7, model.body);
    statement.bindLong(8, model.spamType);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SpamBlackListItem model) {
    // Only the two key columns are bound, matching the placeholders of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.body);
    statement.bindLong(2, model.spamType);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SpamBlackListItem model) {
    contentValues.put("`body`", model.body);
    contentValues.put("`spamType`", model.spamType);
    contentValues.put("`date`", model.date);
    // Booleans are written as 1 or 0 here, as in the statement bindings.
    contentValues.put("`phoneBlock`", model.phoneBlock ? 1 : 0);
    contentValues.put("`smsBlock`", model.smsBlock ? 1 : 0);
    contentValues.put("`captureCnt`", model.captureCnt);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SpamBlackListItem model) {
    // Matches on both key columns, the same pair the update and delete WHERE clauses use; exists
    // relies on this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(body.eq(model.body));
    clause.and(spamType.eq(model.spamType));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SpamBlackListModel`(`body`,`spamType`,`date`,`phoneBlock`,`smsBlock`,`captureCnt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SpamBlackListModel` SET `body`=?,`spamType`=?,`date`=?,`phoneBlock`=?,`smsBlock`=?,`captureCnt`=? WHERE `body`=? AND `spamType`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SpamBlackListModel` WHERE `body`=? AND `spamType`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SpamBlackListItem model) {
    // Missing or null columns take the cursor's default values rather than failing.
    model.body = cursor.getStringOrDefault("body");
    model.spamType = cursor.getIntOrDefault("spamType");
    model.date = cursor.getLongOrDefault("date");
    int index_phoneBlock = cursor.getColumnIndex("phoneBlock");
    // A column absent from the cursor (-1) or holding NULL leaves the flag false; otherwise
    // getBoolean reads the stored value.
    if (index_phoneBlock != -1 && !cursor.isNull(index_phoneBlock)) {
      model.phoneBlock = cursor.getBoolean(index_phoneBlock);
    } else {
      model.phoneBlock = false;
    }
    int index_smsBlock = cursor.getColumnIndex("smsBlock");
    if (index_smsBlock != -1 && !cursor.isNull(index_smsBlock)) {
      model.smsBlock = cursor.getBoolean(index_smsBlock);
    } else {
      model.smsBlock = false;
    }
    model.captureCnt = cursor.getIntOrDefault("captureCnt");
  }

  @Override
  public final boolean exists(SpamBlackListItem model, DatabaseWrapper wrapper) {
    // Counts rows with the same body and spamType and is true when any exist, whatever the other
    // columns hold.
    return SQLite.selectCountOf()
    .from(SpamBlackListItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final SpamBlackListItem newInstance() {
    // Uses the no-argument constructor; loadFromCursor then assigns all six fields.
    return new SpamBlackListItem();
  }
}
