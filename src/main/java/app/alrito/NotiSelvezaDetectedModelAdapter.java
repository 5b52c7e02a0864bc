/*
 * Maps NotiSelvezaDetectedModel fields to SQLite columns for DBFlow, covering table creation,
 * insert, update and delete SQL, cursor loading, and statement and ContentValues binding. id is an
 * AUTOINCREMENT key, so one insert form leaves it out and lets SQLite assign it. The compiled
 * insert and the update bind it at position 1 and reuse the same field order after it.
 * getAutoIncrementingId and updateAutoIncrement read and write the key for the auto-increment
 * saver, and exists treats any id of 0 or below as a new row without querying.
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
 * Maps NotiSelvezaDetectedModel to its table. Statements bind by position. Column order must stay
 * the same in ALL_COLUMN_PROPERTIES, the SQL strings and every bind method.
 */
public final class NotiSelvezaDetectedModelAdapter extends ModelAdapter<NotiSelvezaDetectedModel> {
  /**
   * Column properties used to build typed queries against this table; getProperty looks them up by
   * name.
   */
  public static final Property<Long> id = new Property<Long>(NotiSelvezaDetectedModel.class, "id");

  public static final Property<Long> time = new Property<Long>(NotiSelvezaDetectedModel.class, "time");

  public static final Property<String> content = new Property<String>(NotiSelvezaDetectedModel.class, "content");

  public static final Property<String> packageName = new Property<String>(NotiSelvezaDetectedModel.class, "packageName");

  public static final Property<String> appName = new Property<String>(NotiSelvezaDetectedModel.class, "appName");

  public static final Property<String> shortUrl = new Property<String>(NotiSelvezaDetectedModel.class, "shortUrl");

  public static final Property<String> expanderUrl = new Property<String>(NotiSelvezaDetectedModel.class, "expanderUrl");

  public static final Property<String> causeArray = new Property<String>(NotiSelvezaDetectedModel.class, "causeArray");

  public static final Property<Integer> level = new Property<Integer>(NotiSelvezaDetectedModel.class, "level");

  public static final Property<Integer> reportStatus = new Property<Integer>(NotiSelvezaDetectedModel.class, "reportStatus");

  public static final Property<Long> reportId = new Property<Long>(NotiSelvezaDetectedModel.class, "reportId");

  public static final Property<Long> reportDate = new Property<Long>(NotiSelvezaDetectedModel.class, "reportDate");

  /**
   * Returned as-is by getAllColumnProperties, so all callers share this one array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,time,content,packageName,appName,shortUrl,expanderUrl,causeArray,level,reportStatus,reportId,reportDate};

  public NotiSelvezaDetectedModelAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotiSelvezaDetectedModel> getModelClass() {
    return NotiSelvezaDetectedModel.class;
  }

  @Override
  public final String getTableName() {
    return "`NotiSelvezaDetectedModel`";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out increasing ids and not reuse ids of deleted rows; IF NOT
    // EXISTS leaves an existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `NotiSelvezaDetectedModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `content` TEXT, `packageName` TEXT, `appName` TEXT, `shortUrl` TEXT, `expanderUrl` TEXT, `causeArray` TEXT, `level` INTEGER, `reportStatus` INTEGER, `reportId` INTEGER, `reportDate` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns the key; bindToInsertStatement with start 0 fills these 11
    // placeholders.
    return "INSERT INTO `NotiSelvezaDetectedModel`(`time`,`content`,`packageName`,`appName`,`shortUrl`,`expanderUrl`,`causeArray`,`level`,`reportStatus`,`reportId`,`reportDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id; bindToStatement binds it at position 1 and the other 11 fields at positions 2
    // to 12.
    return "INSERT INTO `NotiSelvezaDetectedModel`(`id`,`time`,`content`,`packageName`,`appName`,`shortUrl`,`expanderUrl`,`causeArray`,`level`,`reportStatus`,`reportId`,`reportDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears twice, in SET and in WHERE, so bindToUpdateStatement binds model.id at positions
    // 1 and 13.
    return "UPDATE `NotiSelvezaDetectedModel` SET `id`=?,`time`=?,`content`=?,`packageName`=?,`appName`=?,`shortUrl`=?,`expanderUrl`=?,`causeArray`=?,`level`=?,`reportStatus`=?,`reportId`=?,`reportDate`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotiSelvezaDetectedModel` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, NotiSelvezaDetectedModel model) {
    model.id = cursor.getLongOrDefault("id");
    // Boxed columns pass null as the default, so a NULL cell leaves the field null rather than
    // zero.
    model.time = cursor.getLongOrDefault("time", null);
    model.content = cursor.getStringOrDefault("content");
    model.packageName = cursor.getStringOrDefault("packageName");
    model.appName = cursor.getStringOrDefault("appName");
    model.shortUrl = cursor.getStringOrDefault("shortUrl");
    model.expanderUrl = cursor.getStringOrDefault("expanderUrl");
    model.causeArray = cursor.getStringOrDefault("causeArray");
    model.level = cursor.getIntOrDefault("level", null);
    model.reportStatus = cursor.getIntOrDefault("reportStatus", null);
    model.reportId = cursor.getLongOrDefault("reportId", null);
    model.reportDate = cursor.getLongOrDefault("reportDate", null);
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "time" and "`time`" both match the cases
    // below; any other name throws IllegalArgumentException.
    final String ref_name = QueryBuilder.quoteIfNeeded(name);
    switch (ref_name) {
      case "`id`": {
        return id;
      }
      case "`time`": {
        return time;
      }
      case "`content`": {
        return content;
      }
      case "`packageName`": {
        return packageName;
      }
      case "`appName`": {
        return appName;
      }
      case "`shortUrl`": {
        return shortUrl;
      }
      case "`expanderUrl`": {
        return expanderUrl;
      }
      case "`causeArray`": {
        return causeArray;
      }
      case "`level`": {
        return level;
      }
      case "`reportStatus`": {
        return reportStatus;
      }
      case "`reportId`": {
        return reportId;
      }
      case "`reportDate`": {
        return reportDate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final NotiSelvezaDetectedModel newInstance() {
    return new NotiSelvezaDetectedModel();
  }

  @Override
  public final ModelSaver<NotiSelvezaDetectedModel> createSingleModelSaver() {
    // Works with getAutoIncrementingId and updateAutoIncrement below, which read and write
    // model.id as the generated key.
    return new AutoIncrementModelSaver<NotiSelvezaDetectedModel>();
  }

  @Override
  public Number getAutoIncrementingId(NotiSelvezaDetectedModel model) {
      return model.id;
  }

  @Override
  public void updateAutoIncrement(NotiSelvezaDetectedModel model, Number id) {
      // Stores the key SQLite generated into the model, converting whichever Number type arrives
      // to long.
      model.id = id.longValue();
  }

  @Override
  public boolean exists(NotiSelvezaDetectedModel model, DatabaseWrapper wrapper) {
      // A new model has id 0, the long default, so the check short-circuits to false and no query
      // runs; otherwise a count query on the primary key decides.
      return model.id > 0 && SQLite.selectCountOf().from(NotiSelvezaDetectedModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, NotiSelvezaDetectedModel model, int start) {
      // Positions run from 1 to 11 plus start. Start 0 fits the insert without id; start 1 shifts
      // time to 2 and reportDate to 12 for the compiled insert. bindNumberOrNull and
      // bindStringOrNull bind SQL NULL for a null field.
      statement.bindNumberOrNull(1 + start, model.time);
      statement.bindStringOrNull(2 + start, model.content);
      statement.bindStringOrNull(3 + start, model.packageName);
      statement.bindStringOrNull(4 + start, model.appName);
      statement.bindStringOrNull(5 + start, model.shortUrl);
      statement.bindStringOrNull(6 + start, model.expanderUrl);
      statement.bindStringOrNull(7 + start, model.causeArray);
      statement.bindNumberOrNull(8 + start, model.level);
      statement.bindNumberOrNull(9 + start, model.reportStatus);
      statement.bindNumberOrNull(10 + start, model.reportId);
      statement.bindNumberOrNull(11 + start, model.reportDate);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, NotiSelvezaDetectedModel model) {
      // Backticked keys match the quoted column names; id is added here because bindToInsertValues
      // leaves it out.
      contentValues.put("`id`", model.id);
      bindToInsertValues(contentValues, model);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, NotiSelvezaDetectedModel model) {
      // id takes position 1, so the remaining fields are bound with an offset of 1.
      statement.bindLong(1, model.id);
      bindToInsertStatement(statement, model, 1);
  }

  @Override
  public void bindToInsertValues(ContentValues values, NotiSelvezaDetectedModel model) {
      values.put("`time`", model.time);
      values.put("`content`", model.content);
      values.put("`packageName`", model.packageName);
      values.put("`appName`", model.appName);
      values.put("`shortUrl`", model.shortUrl);
      values.put("`expanderUrl`", model.expanderUrl);
      values.put("`causeArray`", model.causeArray);
      values.put("`level`", model.level);
      values.put("`reportStatus`", model.reportStatus);
      values.put("`reportId`", model.reportId);
      values.put("`reportDate`", model.reportDate);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, NotiSelvezaDetectedModel model) {
      // Positions 1 to 12 fill SET in column order and 13 fills WHERE; writing id into itself
      // keeps the row key unchanged.
      statement.bindLong(1, model.id);
      statement.bindNumberOrNull(2, model.time);
      statement.bindStringOrNull(3, model.content);
      statement.bindStringOrNull(4, model.packageName);
      statement.bindStringOrNull(5, model.appName);
      statement.bindStringOrNull(6, model.shortUrl);
      statement.bindStringOrNull(7, model.expanderUrl);
      statement.bindStringOrNull(8, model.causeArray);
      statement.bindNumberOrNull(9, model.level);
      statement.bindNumberOrNull(10, model.reportStatus);
      statement.bindNumberOrNull(11, model.reportId);
      statement.bindNumberOrNull(12, model.reportDate);
      statement.bindLong(13, model.id);
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, NotiSelvezaDetectedModel model) {
      statement.bindLong(1, model.id);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(NotiSelvezaDetectedModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identifies the row by id alone; exists uses this clause for its count query.
    clause.and(id.eq(model.id));
    return clause;
  }
}
