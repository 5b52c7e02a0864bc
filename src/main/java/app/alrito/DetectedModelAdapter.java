/*
 * Tells DBFlow how to persist DetectedModel objects in the SelvezaDetectedModel table. Static
 * Property objects name the twelve columns for queries. The bind methods copy model fields into
 * statement slots or ContentValues, and loadFromCursor maps a result row back. Inserts leave id
 * out so SQLite's AUTOINCREMENT assigns it, and the saver writes it back through
 * updateAutoIncrement; updates, deletes and the exists check all select the row by id. Each boxed
 * field may be null and is written and read as SQL NULL.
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
 * Maps DetectedModel to the SelvezaDetectedModel table. Column order in ALL_COLUMN_PROPERTIES,
 * the SQL strings and every bind method must stay in step. Adding a column means editing all of
 * them.
 */
public final class DetectedModelAdapter extends ModelAdapter<DetectedModel> {
  public static final Property<Long> id = new Property<Long>((Class<?>) DetectedModel.class,  "id");

  public static final Property<Long> time = new Property<Long>((Class<?>) DetectedModel.class,  "time");

  public static final Property<String> content = new Property<String>((Class<?>) DetectedModel.class,  "content");

  public static final Property<String> phoneNumber = new Property<String>((Class<?>) DetectedModel.class,  "phoneNumber");

  public static final Property<String> displayPhoneNumber = new Property<String>((Class<?>) DetectedModel.class,  "displayPhoneNumber");

  public static final Property<String> shortUrl = new Property<String>((Class<?>) DetectedModel.class,  "shortUrl");

  public static final Property<String> expanderUrl = new Property<String>((Class<?>) DetectedModel.class,  "expanderUrl");

  public static final Property<String> causeArray = new Property<String>((Class<?>) DetectedModel.class,  "causeArray");

  public static final Property<Integer> level = new Property<Integer>((Class<?>) DetectedModel.class,  "level");

  public static final Property<Integer> reportStatus = new Property<Integer>((Class<?>) DetectedModel.class,  "reportStatus");

  public static final Property<Long> reportId = new Property<Long>((Class<?>) DetectedModel.class,  "reportId");

  public static final Property<Long> reportDate = new Property<Long>((Class<?>) DetectedModel.class,  "reportDate");

  /**
   * The order matches the CREATE TABLE column list, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,time,content,phoneNumber,displayPhoneNumber,shortUrl,expanderUrl,causeArray,level,reportStatus,reportId,reportDate};

  public DetectedModelAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DetectedModel> getModelClass() {
    return DetectedModel.class;
  }

  @Override
  public final String getTableName() {
    return "`SelvezaDetectedModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both phoneNumber and `phoneNumber` match. Names from any other table fall
    // to the default branch and throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`" : {
        return id;
      }
      case "`time`" : {
        return time;
      }
      case "`content`" : {
        return content;
      }
      case "`phoneNumber`" : {
        return phoneNumber;
      }
      case "`displayPhoneNumber`" : {
        return displayPhoneNumber;
      }
      case "`shortUrl`" : {
        return shortUrl;
      }
      case "`expanderUrl`" : {
        return expanderUrl;
      }
      case "`causeArray`" : {
        return causeArray;
      }
      case "`level`" : {
        return level;
      }
      case "`reportStatus`" : {
        return reportStatus;
      }
      case "`reportId`" : {
        return reportId;
      }
      case "`reportDate`" : {
        return reportDate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DetectedModel model, Number id) {
    // Receives the key SQLite generated for a fresh insert.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DetectedModel model) {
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
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, DetectedModel model, int start) {
    // start is the slot just before time. With getInsertStatementQuery the caller passes 0, giving
    // time=1 through reportDate=11. bindToStatement passes 1, so id sits at 1 and reportDate lands
    // at 12. The OrNull binders write SQL NULL for null boxed fields instead of unboxing them.
    databaseStatement.bindNumberOrNull(start + 1, model.time);
    databaseStatement.bindStringOrNull(start + 2, model.content);
    databaseStatement.bindStringOrNull(start + 3, model.phoneNumber);
    databaseStatement.bindStringOrNull(start + 4, model.displayPhoneNumber);
    databaseStatement.bindStringOrNull(start + 5, model.shortUrl);
    databaseStatement.bindStringOrNull(start + 6, model.expanderUrl);
    databaseStatement.bindStringOrNull(start + 7, model.causeArray);
    databaseStatement.bindNumberOrNull(start + 8, model.level);
    databaseStatement.bindNumberOrNull(start + 9, model.reportStatus);
    databaseStatement.bindNumberOrNull(start + 10, model.reportId);
    databaseStatement.bindNumberOrNull(start + 11, model.reportDate);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DetectedModel model) {
    // The keys carry backticks like the SQL column names, and null fields are stored as null
    // values.
    contentValues.put("`time`", model.time);
    contentValues.put("`content`", model.content);
    contentValues.put("`phoneNumber`", model.phoneNumber);
    contentValues.put("`displayPhoneNumber`", model.displayPhoneNumber);
    contentValues.put("`shortUrl`", model.shortUrl);
    contentValues.put("`expanderUrl`", model.expanderUrl);
    contentValues.put("`causeArray`", model.causeArray);
    contentValues.put("`level`", model.level);
    contentValues.put("`reportStatus`", model.reportStatus);
    contentValues.put("`reportId`", model.reportId);
    contentValues.put("`reportDate`", model.reportDate);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DetectedModel model) {
    // Adds the existing key to the insert columns, for writes that must keep a row's id.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, DetectedModel model) {
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DetectedModel model) {
    // Thirteen slots: twelve SET values in table order, then the WHERE key. For a model with id
    // 42, slots 1 and 13 both get 42, so the row keeps its key while every other column is
    // overwritten, nulls included.
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindNumberOrNull(2, model.time);
    databaseStatement.bindStringOrNull(3, model.content);
    databaseStatement.bindStringOrNull(4, model.phoneNumber);
    databaseStatement.bindStringOrNull(5, model.displayPhoneNumber);
    databaseStatement.bindStringOrNull(6, model.shortUrl);
    databaseStatement.bindStringOrNull(7, model.expanderUrl);
    databaseStatement.bindStringOrNull(8, model.causeArray);
    databaseStatement.bindNumberOrNull(9, model.level);
    databaseStatement.bindNumberOrNull(10, model.reportStatus);
    databaseStatement.bindNumberOrNull(11, model.reportId);
    databaseStatement.bindNumberOrNull(12, model.reportDate);
    databaseStatement.bindLong(13, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DetectedModel model) {
    databaseStatement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, DetectedModel model) {
    // id falls back to the primitive default when it is missing or NULL. The boxed columns pass
    // null as the default, so an absent value stays null rather than becoming 0.
    model.id = flowCursor.getLongOrDefault("id");
    model.time = flowCursor.getLongOrDefault("time", null);
    model.content = flowCursor.getStringOrDefault("content");
    model.phoneNumber = flowCursor.getStringOrDefault("phoneNumber");
    model.displayPhoneNumber = flowCursor.getStringOrDefault("displayPhoneNumber");
    model.shortUrl = flowCursor.getStringOrDefault("shortUrl");
    model.expanderUrl = flowCursor.getStringOrDefault("expanderUrl");
    // The stored causeArray string is loaded as is; DetectedModel.getCauseList parses it on
    // demand.
    model.causeArray = flowCursor.getStringOrDefault("causeArray");
    model.level = flowCursor.getIntOrDefault("level", null);
    model.reportStatus = flowCursor.getIntOrDefault("reportStatus", null);
    model.reportId = flowCursor.getLongOrDefault("reportId", null);
    model.reportDate = flowCursor.getLongOrDefault("reportDate", null);
  }

  @Override
  public final DetectedModel newInstance() {
    return new DetectedModel();
  }

  @Override
  public final ModelSaver<DetectedModel> createSingleModelSaver() {
    // Makes DBFlow pass the generated key back through updateAutoIncrement after an insert.
    return new AutoIncrementModelSaver<DetectedModel>();
  }

  @Override
  public final String getCreationQuery() {
    // The column order here is the order every bind method and SQL string follows. IF NOT EXISTS
    // lets creation run on each open without failing.
    return "CREATE TABLE IF NOT EXISTS `SelvezaDetectedModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `content` TEXT, `phoneNumber` TEXT, `displayPhoneNumber` TEXT, `shortUrl` TEXT, `expanderUrl` TEXT, `causeArray` TEXT, `level` INTEGER, `reportStatus` INTEGER, `reportId` INTEGER, `reportDate` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
      // Eleven placeholders with id omitted, so SQLite assigns the key; this query pairs with
      // bindToInsertStatement at start 0.
      return "INSERT INTO `SelvezaDetectedModel`(`time`,`content`,`phoneNumber`,`displayPhoneNumber`,`shortUrl`,`expanderUrl`,`causeArray`,`level`,`reportStatus`,`reportId`,`reportDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twelve placeholders with id first, paired with bindToStatement.
    return "INSERT INTO `SelvezaDetectedModel`(`id`,`time`,`content`,`phoneNumber`,`displayPhoneNumber`,`shortUrl`,`expanderUrl`,`causeArray`,`level`,`reportStatus`,`reportId`,`reportDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears in both SET and WHERE, and bindToUpdateStatement binds the same value to both.
    return "UPDATE `SelvezaDetectedModel` SET `id`=?,`time`=?,`content`=?,`phoneNumber`=?,`displayPhoneNumber`=?,`shortUrl`=?,`expanderUrl`=?,`causeArray`=?,`level`=?,`reportStatus`=?,`reportId`=?,`reportDate`=? WHERE `id`=?";
 }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement with only the model's id.
    return "DELETE FROM `SelvezaDetectedModel` WHERE `id`=?";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DetectedModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key alone identifies a row, so the clause holds one equality.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean exists(DetectedModel model, DatabaseWrapper wrapper) {
    // A model that was never saved still has id 0, so the id > 0 test returns false without
    // querying. Otherwise a COUNT on the id clause decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DetectedModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }
}
