/*
 * Maps JunkDir objects to the JunkDir SQLite table for DBFlow in the same way as
 * AppLeftOverAdapter, plus one extra column, appleftover_id, that stores the id of the referenced
 * AppLeftOver. When binding, the parent reference is turned into that id or NULL. When loading,
 * the id is turned back into an AppLeftOver by a separate query. AppLeftOver.getJunkDirList
 * filters on this column to find a parent's children.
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
public final class  JunkDirAdapter extends ModelAdapter<JunkDir> {
    public static final Property<Long> id = new Property<Long>((Class<?>) JunkDir.class, "id");

    public static final Property<String> junkDir = new Property<String>((Class<?>) JunkDir.class, "junkDir");

    public static final Property<String> aesJunkDir = new Property<String>((Class<?>) JunkDir.class, "aesJunkDir");

    public static final Property<Integer> type = new Property<Integer>((Class<?>) JunkDir.class, "type");

    public static final Property<String> typeDesc = new Property<String>((Class<?>) JunkDir.class, "typeDesc");

    public static final Property<Integer> whitelistType = new Property<Integer>((Class<?>) JunkDir.class, "whitelistType");

    /**
     * Has no field of its own in JunkDir; it is derived from appLeftOver.id on write and resolved
     * back to an object on read.
     */
    public static final Property<Long> appleftover_id = new Property<Long>((Class<?>) JunkDir.class, "appleftover_id");

    // All Properties
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,junkDir,aesJunkDir,type,typeDesc,whitelistType,appleftover_id};
    // Constructor
    public JunkDirAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // Public Methods
    @Override
    public void bindToContentValues(ContentValues contentValues, JunkDir model) {
        // Adds the id to the insert values, giving all seven columns.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, JunkDir model) {
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public Number getAutoIncrementingId(JunkDir model) {
        return model.id;
    }

    @Override
    public void updateAutoIncrement(JunkDir model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, JunkDir model, int start) {
        // Offset by start as in AppLeftOverAdapter. Start 0 fills the six placeholders of
        // getInsertStatementQuery, and start 1 shifts them behind the id in
        // getCompiledStatementQuery.
        sqLiteStatement.bindStringOrNull(1 + start, model.junkDir);
        sqLiteStatement.bindStringOrNull(2 + start, model.aesJunkDir);
        sqLiteStatement.bindLong(3 + start, model.type);
        sqLiteStatement.bindStringOrNull(4 + start, model.typeDesc);
        sqLiteStatement.bindLong(5 + start, model.whitelistType);
        // The parent's id is read at bind time, so the parent must be saved first. A parent that
        // was never saved still has id 0, and that 0 would be stored as the link.
        if (model.appLeftOver != null) {
            sqLiteStatement.bindLong(6 + start, model.appLeftOver.id);
        } else {
            // With no parent, NULL is stored, and loadFromCursor turns it back into a null
            // appLeftOver.
            sqLiteStatement.bindNull(6 + start);
        }
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, JunkDir model) {
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, JunkDir model) {
        // Eight placeholders: the id at 1 for SET and at 8 for WHERE, with the parent link at 7.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.junkDir);
        sqLiteStatement.bindStringOrNull(3, model.aesJunkDir);
        sqLiteStatement.bindLong(4, model.type);
        sqLiteStatement.bindStringOrNull(5, model.typeDesc);
        sqLiteStatement.bindLong(6, model.whitelistType);
        if (model.appLeftOver != null) {
            sqLiteStatement.bindLong(7, model.appLeftOver.id);
        } else {
            sqLiteStatement.bindNull(7);
        }
        sqLiteStatement.bindLong(8, model.id);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, JunkDir model) {
        contentValues.put("`junkDir`", model.junkDir);
        contentValues.put("`aesJunkDir`", model.aesJunkDir);
        contentValues.put("`type`", model.type);
        contentValues.put("`typeDesc`", model.typeDesc);
        contentValues.put("`whitelistType`", model.whitelistType);
        if (model.appLeftOver != null) {
            contentValues.put("`appleftover_id`", model.appLeftOver.id);
        } else {
            contentValues.putNull("`appleftover_id`");
        }
    }

    @Override
    public boolean exists(JunkDir model, DatabaseWrapper wrapper) {
        // Objects never saved, with id 0, report false without a query.
        return model.id > 0 && SQLite.selectCountOf().from(JunkDir.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(JunkDir model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public Class<JunkDir> getModelClass() {
        return JunkDir.class;
    }

    @Override
    public String getTableName() {
        return "`JunkDir`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public JunkDir newInstance() {
        return new JunkDir();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // Accepts quoted or bare column names; unknown names throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`junkDir`": {
                return junkDir;
            }
            case "`aesJunkDir`": {
                return aesJunkDir;
            }
            case "`type`": {
                return type;
            }
            case "`typeDesc`": {
                return typeDesc;
            }
            case "`whitelistType`": {
                return whitelistType;
            }
            case "`appleftover_id`": {
                return appleftover_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    //region Data operations
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JunkDir`(`id`,`junkDir`,`aesJunkDir`,`type`,`typeDesc`,`whitelistType`,`appleftover_id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key names the parent table through FlowManager rather than a literal, and
        // uses NO ACTION for updates and deletes, so removing a parent leaves its children to
        // AppLeftOverAdapter.delete.
        return "CREATE TABLE IF NOT EXISTS `JunkDir`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `junkDir` TEXT, `aesJunkDir` TEXT, `type` INTEGER, `typeDesc` TEXT, `whitelistType` INTEGER, `appleftover_id` INTEGER, FOREIGN KEY(`appleftover_id`) REFERENCES " + FlowManager.getTableName(AppLeftOver.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `JunkDir`(`junkDir`,`aesJunkDir`,`type`,`typeDesc`,`whitelistType`,`appleftover_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `JunkDir` SET `id`=?,`junkDir`=?,`aesJunkDir`=?,`type`=?,`typeDesc`=?,`whitelistType`=?,`appleftover_id`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JunkDir` WHERE `id`=?";
    }

    @Override
    public final ModelSaver<JunkDir> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JunkDir model) {
        int columnIndex;
        // Columns are read by name; missing or NULL ones fall back to the cursor's default value.
        model.id = cursor.getLongOrDefault("id");
        model.junkDir = cursor.getStringOrDefault("junkDir");
        model.aesJunkDir = cursor.getStringOrDefault("aesJunkDir");
        model.type = cursor.getIntOrDefault("type");
        model.typeDesc = cursor.getStringOrDefault("typeDesc");
        model.whitelistType = cursor.getIntOrDefault("whitelistType");
        // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a NULL
        // value leave appLeftOver null.
        columnIndex = cursor.getColumnIndex("appleftover_id");
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            // Runs one extra query per loaded row, and querySingle yields null when no parent has
            // that id. Each child gets its own new AppLeftOver, not the instance whose
            // getJunkDirList loaded it, and that new instance's junkDirList starts unloaded.
            model.appLeftOver = SQLite.select().from(AppLeftOver.class).where().and(AppLeftOverAdapter.id.eq(cursor.getLong(columnIndex))).querySingle();
        } else {
            model.appLeftOver = null;
        }
    }
    //endregion
}
