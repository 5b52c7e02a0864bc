package ui;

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

/**
 * Maps StatisticsRecord to the StatisticsRecord table. id is not auto-incremented: the model sets
 * it from the hash of the path (or of package name and group).
 */
public final class StatisticsRecordTable extends ModelAdapter<StatisticsRecord> {
    public static final Property<Long> id = new Property<Long>((Class<?>) StatisticsRecord.class, "id");

    public static final Property<String> group = new Property<String>((Class<?>) StatisticsRecord.class, "group");

    public static final Property<String> path = new Property<String>((Class<?>) StatisticsRecord.class, "path");

    public static final Property<String> packageName = new Property<String>((Class<?>) StatisticsRecord.class, "packageName");

    public static final Property<Long> lastTime = new Property<Long>((Class<?>) StatisticsRecord.class, "lastTime");

    public static final Property<Integer> count = new Property<Integer>((Class<?>) StatisticsRecord.class, "count");

    public static final Property<Long> sizeKB = new Property<Long>((Class<?>) StatisticsRecord.class, "sizeKB");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,group,path,packageName,lastTime,count,sizeKB};

    public StatisticsRecordTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<StatisticsRecord> getModelClass() {
        return StatisticsRecord.class;
    }

    @Override
    public final String getTableName() {
        return "`StatisticsRecord`";
    }

    @Override
    public final StatisticsRecord newInstance() {
        return new StatisticsRecord();
    }

    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": return id;
            case "`group`": return group;
            case "`path`": return path;
            case "`packageName`": return packageName;
            case "`lastTime`": return lastTime;
            case "`count`": return count;
            case "`sizeKB`": return sizeKB;
            default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, StatisticsRecord model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`group`", model.group);
        contentValues.put("`path`", model.path);
        contentValues.put("`packageName`", model.packageName);
        contentValues.put("`lastTime`", model.lastTime);
        contentValues.put("`count`", model.count);
        contentValues.put("`sizeKB`", model.sizeKB);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, StatisticsRecord model, int start) {
        statement.bindNumberOrNull(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.group);
        statement.bindStringOrNull(start + 3, model.path);
        statement.bindStringOrNull(start + 4, model.packageName);
        statement.bindNumberOrNull(start + 5, model.lastTime);
        statement.bindNumberOrNull(start + 6, model.count);
        statement.bindNumberOrNull(start + 7, model.sizeKB);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, StatisticsRecord model) {
        bindToInsertStatement(statement, model, 0);
        statement.bindNumberOrNull(8, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, StatisticsRecord model) {
        statement.bindNumberOrNull(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StatisticsRecord model) {
        model.id = cursor.getLongOrDefault("id", null);
        model.group = cursor.getStringOrDefault("group");
        model.path = cursor.getStringOrDefault("path");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.lastTime = cursor.getLongOrDefault("lastTime", null);
        model.count = cursor.getIntOrDefault("count", null);
        model.sizeKB = cursor.getLongOrDefault("sizeKB", null);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `StatisticsRecord`(`id` INTEGER, `group` TEXT, `path` TEXT, `packageName` TEXT, `lastTime` INTEGER, `count` INTEGER, `sizeKB` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `StatisticsRecord`(`id`,`group`,`path`,`packageName`,`lastTime`,`count`,`sizeKB`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsRecord` SET `id`=?,`group`=?,`path`=?,`packageName`=?,`lastTime`=?,`count`=?,`sizeKB`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsRecord` WHERE `id`=?";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(StatisticsRecord model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final boolean exists(StatisticsRecord model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(StatisticsRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
}
