package app.scan.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps InstallWhiteListEntry to the `InstallWhiteList` table, keyed by packageName. The column
 * order in the query strings, ALL_COLUMN_PROPERTIES and the bind methods is the same.
 */
public final class InstallWhiteListEntry_Table extends ModelAdapter<InstallWhiteListEntry> {
  public static final Property<String> packageName = new Property<String>(InstallWhiteListEntry.class, "packageName");

  public static final Property<Long> firstInstalledTime = new Property<Long>(InstallWhiteListEntry.class, "firstInstalledTime");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{packageName, firstInstalledTime};

  public InstallWhiteListEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InstallWhiteListEntry> getModelClass() {
    return InstallWhiteListEntry.class;
  }

  @Override
  public final InstallWhiteListEntry newInstance() {
    return new InstallWhiteListEntry();
  }

  @Override
  public final String getTableName() {
    return "`InstallWhiteList`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `InstallWhiteList`(`packageName` TEXT, `firstInstalledTime` INTEGER, PRIMARY KEY(`packageName`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `InstallWhiteList`(`packageName`,`firstInstalledTime`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `InstallWhiteList` SET `packageName`=?,`firstInstalledTime`=? WHERE `packageName`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InstallWhiteList` WHERE `packageName`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InstallWhiteListEntry model) {
    model.packageName = cursor.getStringOrDefault("packageName");
    model.firstInstalledTime = cursor.getLongOrDefault("firstInstalledTime");
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InstallWhiteListEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(packageName.eq(model.packageName));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InstallWhiteListEntry model) {
    values.put("`packageName`", model.packageName);
    values.put("`firstInstalledTime`", model.firstInstalledTime);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InstallWhiteListEntry model, int start) {
    statement.bindStringOrNull(1 + start, model.packageName);
    statement.bindLong(2 + start, model.firstInstalledTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, InstallWhiteListEntry model) {
    statement.bindStringOrNull(1, model.packageName);
    statement.bindLong(2, model.firstInstalledTime);
    statement.bindStringOrNull(3, model.packageName);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, InstallWhiteListEntry model) {
    statement.bindStringOrNull(1, model.packageName);
  }

  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`packageName`":
        return packageName;
      case "`firstInstalledTime`":
        return firstInstalledTime;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
