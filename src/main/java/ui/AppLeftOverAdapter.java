/*
 * Maps AppLeftOver objects to the AppLeftOver SQLite table for DBFlow. Static Property objects
 * name the columns for queries. The bind methods place field values into prepared statements or
 * ContentValues in the column order of the matching SQL strings, and loadFromCursor does the
 * reverse. The id is an auto-increment primary key that the saver writes back through
 * updateAutoIncrement. Deletion is extended to remove the row's JunkDir children as well, while
 * insert, save and update only delegate to the base class.
 */
package ui;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

// Class Definition
public final class  AppLeftOverAdapter extends ModelAdapter<AppLeftOver> {
    /**
     * Typed column references used in where clauses, such as the id match in
     * getPrimaryConditionClause and the lookup in JunkDirAdapter.loadFromCursor.
     */
    public static final Property<Long> id = new Property<Long>((Class<?>) AppLeftOver.class, "id");

    public static final Property<String> packageName = new Property<String>((Class<?>) AppLeftOver.class, "packageName");

    public static final Property<String> aesPackageName = new Property<String>((Class<?>) AppLeftOver.class, "aesPackageName");

    public static final Property<String> appName = new Property<String>((Class<?>) AppLeftOver.class, "appName");

    public static final Property<String> parentPath = new Property<String>((Class<?>) AppLeftOver.class, "parentPath");

    public static final Property<String> aesParentPath = new Property<String>((Class<?>) AppLeftOver.class, "aesParentPath");

    public static final Property<Integer> category = new Property<Integer>((Class<?>) AppLeftOver.class, "category");

    public static final Property<Integer> rank = new Property<Integer>((Class<?>) AppLeftOver.class, "rank");

    // All Properties
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,packageName,aesPackageName,appName,parentPath,aesParentPath,category,rank};
    // Constructor
    public AppLeftOverAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Public Methods
    @Override
    public void bindToContentValues(ContentValues contentValues, AppLeftOver model) {
        // Unlike bindToInsertValues, this includes the id, so values built here carry the primary
        // key.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, AppLeftOver model) {
        // Binds the single placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public Number getAutoIncrementingId(AppLeftOver model) {
        return model.id;
    }

    @Override
    public void updateAutoIncrement(AppLeftOver model, Number id) {
        // Stores the key the database assigned after an insert, so later updates and deletes
        // target that row.
        model.id = id.longValue();
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, AppLeftOver model, int start) {
        // Positions are offset by start. With start 0 they fill the seven placeholders of
        // getInsertStatementQuery. bindToStatement passes 1, so that, for example, packageName
        // lands in position 2 of getCompiledStatementQuery, after the id.
        sqLiteStatement.bindStringOrNull(1 + start, model.packageName);
        sqLiteStatement.bindStringOrNull(2 + start, model.aesPackageName);
        sqLiteStatement.bindStringOrNull(3 + start, model.appName);
        sqLiteStatement.bindStringOrNull(4 + start, model.parentPath);
        sqLiteStatement.bindStringOrNull(5 + start, model.aesParentPath);
        sqLiteStatement.bindLong(6 + start, model.category);
        sqLiteStatement.bindLong(7 + start, model.rank);
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, AppLeftOver model) {
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, AppLeftOver model) {
        // Nine placeholders: the id appears at 1 for the SET list and again at 9 for the WHERE
        // clause, so both must carry the same value.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.packageName);
        sqLiteStatement.bindStringOrNull(3, model.aesPackageName);
        sqLiteStatement.bindStringOrNull(4, model.appName);
        sqLiteStatement.bindStringOrNull(5, model.parentPath);
        sqLiteStatement.bindStringOrNull(6, model.aesParentPath);
        sqLiteStatement.bindLong(7, model.category);
        sqLiteStatement.bindLong(8, model.rank);
        sqLiteStatement.bindLong(9, model.id);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, AppLeftOver model) {
        contentValues.put("`packageName`", model.packageName);
        contentValues.put("`aesPackageName`", model.aesPackageName);
        contentValues.put("`appName`", model.appName);
        contentValues.put("`parentPath`", model.parentPath);
        contentValues.put("`aesParentPath`", model.aesParentPath);
        contentValues.put("`category`", model.category);
        contentValues.put("`rank`", model.rank);
    }

    @Override
    public boolean exists(AppLeftOver model, DatabaseWrapper wrapper) {
        // An id of 0 or less, the default for an object never saved, answers false without
        // querying.
        return model.id > 0 && SQLite.selectCountOf().from(AppLeftOver.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(AppLeftOver model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on the primary key only, so two objects with the same id address the same row
        // whatever their other fields hold.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public Class<AppLeftOver> getModelClass() {
        return AppLeftOver.class;
    }

    @Override
    public String getTableName() {
        return "`AppLeftOver`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public AppLeftOver newInstance() {
        return new AppLeftOver();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id`. Any name not listed below throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`packageName`": {
                return packageName;
            }
            case "`aesPackageName`": {
                return aesPackageName;
            }
            case "`appName`": {
                return appName;
            }
            case "`parentPath`": {
                return parentPath;
            }
            case "`aesParentPath`": {
                return aesParentPath;
            }
            case "`category`": {
                return category;
            }
            case "`rank`": {
                return rank;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    //region Data operations
    @Override
    public final String getCompiledStatementQuery() {
        // Includes the id column, and pairs with bindToStatement, which binds the id first.
        return "INSERT INTO `AppLeftOver`(`id`,`packageName`,`aesPackageName`,`appName`,`parentPath`,`aesParentPath`,`category`,`rank`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The id is the only key and no column is declared unique, so several rows may share a
        // packageName.
        return "CREATE TABLE IF NOT EXISTS `AppLeftOver`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `aesPackageName` TEXT, `appName` TEXT, `parentPath` TEXT, `aesParentPath` TEXT, `category` INTEGER, `rank` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `AppLeftOver`(`packageName`,`aesPackageName`,`appName`,`parentPath`,`aesParentPath`,`category`,`rank`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AppLeftOver` SET `id`=?,`packageName`=?,`aesPackageName`=?,`appName`=?,`parentPath`=?,`aesParentPath`=?,`category`=?,`rank`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AppLeftOver` WHERE `id`=?";
    }

    @Override
    public final ModelSaver<AppLeftOver> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AppLeftOver model) {
        // Columns are read by name, so the order here need not match the query's column order.
        // Missing or NULL columns fall back to the cursor's default value.
        model.id = cursor.getLongOrDefault("id");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.aesPackageName = cursor.getStringOrDefault("aesPackageName");
        model.appName = cursor.getStringOrDefault("appName");
        model.parentPath = cursor.getStringOrDefault("parentPath");
        model.aesParentPath = cursor.getStringOrDefault("aesParentPath");
        model.category = cursor.getIntOrDefault("category");
        model.rank = cursor.getIntOrDefault("rank");
    }

    // Deleting a leftover also deletes its junk directories
    @Override
    public final boolean delete(AppLeftOver appLeftOver) {
        // The parent row is deleted first. getJunkDirList may then run its lazy query, matching
        // children by appleftover_id. The JunkDir foreign key is declared ON DELETE NO ACTION, so
        // child rows are removed by this code, not by the database.
        boolean successDelete = super.delete(appLeftOver);
        if (appLeftOver.getJunkDirList() != null) {
            FlowManager.getModelAdapter(JunkDir.class).deleteAll(appLeftOver.getJunkDirList()); 
        }
        // Clearing the cache makes the next getJunkDirList call query again instead of returning
        // the deleted children. The result reports only the parent delete; the outcome of the
        // child deletion is not checked.
        appLeftOver.junkDirList = null;
        return successDelete;
    }

    @Override
    public final boolean delete(AppLeftOver appLeftOver, DatabaseWrapper wrapper) {
        boolean successDelete = super.delete(appLeftOver, wrapper);
        if (appLeftOver.getJunkDirList() != null) {
            // Same steps as the one-argument form, but both deletes run through the given wrapper.
            FlowManager.getModelAdapter(JunkDir.class).deleteAll(appLeftOver.getJunkDirList(), wrapper);
        }
        appLeftOver.junkDirList = null;
        return successDelete;
    }

    @Override
    public final long insert(AppLeftOver model) {
        // These overrides only delegate. Children are saved by AppLeftOver.save, not here, so
        // calling the adapter's save directly stores the parent row alone.
        return super.insert(model);
    }

    @Override
    public final long insert(AppLeftOver model, DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public final boolean save(AppLeftOver model) {
        return super.save(model);
    }

    @Override
    public final boolean save(AppLeftOver model, DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public final boolean update(AppLeftOver model) {
        return super.update(model);
    }

    @Override
    public final boolean update(AppLeftOver model, DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }
    //endregion
}
