/*
 * Maps ExcludeItem objects to and from the AntiVirusExcludeItemModel SQLite table for DBFlow. It
 * supplies the table's SQL text, binds model fields into prepared statements and ContentValues,
 * and reads rows back from cursors. The isInstalledApp field goes through the BooleanConverter
 * taken from the database holder at construction, and ConverterResolver hands that same converter
 * to the static column property. Each binder fills columns in a fixed order that must match the
 * column list of its query string. Inserts leave out the auto-incremented id, and the saver writes
 * the generated key back into the model.
 */
package antivirus.exclusion;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter for the {@code AntiVirusExcludeItemModel} table.
 */
public final class ExcludeItemAdapter extends ModelAdapter<ExcludeItem> {

    /**
     * Public so ConverterResolver can reach it through the adapter instance that FlowManager
     * returns.
     */
    public final BooleanConverter booleanConverter;

    public ExcludeItemAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Taken from the holder's converter registry for Boolean; the cast requires that the
        // converter registered there is a BooleanConverter.
        booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<ExcludeItem> getModelClass() {
        return ExcludeItem.class;
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted to match the table name used in every SQL string below.
        return "`AntiVirusExcludeItemModel`";
    }

    public static final Property<Long> id = new Property<Long>(ExcludeItem.class, "id");

    public static final Property<String> path = new Property<String>(ExcludeItem.class, "path");

    /**
     * Integer in the database but Boolean in the model; ConverterResolver looks up the converter
     * through this adapter when a query needs it.
     */
    public static final TypeConvertedProperty<Integer,Boolean> isInstalledApp = new TypeConvertedProperty<Integer,Boolean>(ExcludeItem.class, "isInstalledApp", true,
            new ConverterResolver());

    public static final Property<String> malName = new Property<String>(ExcludeItem.class, "malName");

    public static final Property<Integer> malType = new Property<Integer>(ExcludeItem.class, "malType");

    public static final Property<Integer> score = new Property<Integer>(ExcludeItem.class, "score");

    public static final Property<String> engineName = new Property<String>(ExcludeItem.class, "engineName");

    /**
     * Listed in table column order, and getAllColumnProperties returns this same array to every
     * caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, path, isInstalledApp, malName,
            malType, score, engineName};

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either path or `path`; any name outside the seven
        // columns reaches the default branch and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`path`": {
                return path;
            }
            case "`isInstalledApp`": {
                return isInstalledApp;
            }
            case "`malName`": {
                return malName;
            }
            case "`malType`": {
                return malType;
            }
            case "`score`": {
                return score;
            }
            case "`engineName`": {
                return engineName;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column SQLite fills in, which is why the plain insert query leaves it out.
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets creation run again without error; isInstalledApp is INTEGER because
        // the converter stores the flag as a number.
        return "CREATE TABLE IF NOT EXISTS `AntiVirusExcludeItemModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `isInstalledApp` INTEGER, `malName` TEXT, `malType` INTEGER, `score` INTEGER, `engineName` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out so SQLite assigns it; its six placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `AntiVirusExcludeItemModel`(`path`,`isInstalledApp`,`malName`,`malType`,`score`,`engineName`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders with id first, filled by bindToStatement.
        return "INSERT INTO `AntiVirusExcludeItemModel`(`id`,`path`,`isInstalledApp`,`malName`,`malType`,`score`,`engineName`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven SET values, then the id again in WHERE, matching the indexes
        // used by bindToUpdateStatement.
        return "UPDATE `AntiVirusExcludeItemModel` SET `id`=?,`path`=?,`isInstalledApp`=?,`malName`=?,`malType`=?,`score`=?,`engineName`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Rows are found by id alone, bound as the single parameter by bindToDeleteStatement.
        return "DELETE FROM `AntiVirusExcludeItemModel` WHERE `id`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ExcludeItem model, int start) {
        // start shifts every index, so the same code fills the insert query (start 0, indexes 1 to
        // 6) and the compiled query (start 1, indexes 2 to 7 after id).
        databaseStatement.bindStringOrNull(start + 1, model.path);
        Boolean booleanisInstalledAppTemp = model.isInstalledApp;
        // A null flag binds SQL NULL without calling the converter; otherwise the converter's
        // numeric value is bound.
        databaseStatement.bindNumberOrNull(start + 2, booleanisInstalledAppTemp != null ? (booleanConverter.getDBValue(booleanisInstalledAppTemp)) : null);
        databaseStatement.bindStringOrNull(start + 3, model.malName);
        databaseStatement.bindNumberOrNull(start + 4, model.malType);
        databaseStatement.bindNumberOrNull(start + 5, model.score);
        databaseStatement.bindStringOrNull(start + 6, model.engineName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ExcludeItem model) {
        // Index 1 sets id to its current value and index 8 matches it in WHERE, so the row keeps
        // its key.
        databaseStatement.bindNumberOrNull(1, model.id);
        databaseStatement.bindStringOrNull(2, model.path);
        Boolean booleanisInstalledAppTemp = model.isInstalledApp;
        databaseStatement.bindNumberOrNull(3, booleanisInstalledAppTemp != null ? (booleanConverter.getDBValue(booleanisInstalledAppTemp)) : null);
        databaseStatement.bindStringOrNull(4, model.malName);
        databaseStatement.bindNumberOrNull(5, model.malType);
        databaseStatement.bindNumberOrNull(6, model.score);
        databaseStatement.bindStringOrNull(7, model.engineName);
        databaseStatement.bindNumberOrNull(8, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ExcludeItem model) {
        databaseStatement.bindNumberOrNull(1, model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ExcludeItem model) {
        // Keys keep the same backticks as the queries; id is added here and the remaining columns
        // come from bindToInsertValues.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ExcludeItem model) {
        values.put("`path`", model.path);
        Boolean booleanisInstalledAppTemp = model.isInstalledApp;
        // Same null rule as the statement binders, so a null flag is stored as NULL.
        values.put("`isInstalledApp`", booleanisInstalledAppTemp != null ? (booleanConverter.getDBValue(booleanisInstalledAppTemp)) : null);
        values.put("`malName`", model.malName);
        values.put("`malType`", model.malType);
        values.put("`score`", model.score);
        values.put("`engineName`", model.engineName);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, ExcludeItem model) {
        // id takes index 1, so the shared insert binder is called with start 1 and fills indexes 2
        // to 7.
        databaseStatement.bindNumberOrNull(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ExcludeItem model) {
        // Columns are read by name, and a missing or NULL id yields the null default rather than
        // 0.
        model.id = cursor.getLongOrDefault("id", null);
        model.path = cursor.getStringOrDefault("path");
        int indexOfisInstalledApp = cursor.getColumnIndex("isInstalledApp");
        // The index check covers a cursor without this column, and the null check keeps a NULL
        // cell from being read as 0.
        if (indexOfisInstalledApp != -1 && !cursor.isNull(indexOfisInstalledApp)) {
            model.isInstalledApp = booleanConverter.getModelValue(cursor.getInt(indexOfisInstalledApp));
        } else {
            // A missing or NULL value still goes through the converter, with a null input.
            model.isInstalledApp = booleanConverter.getModelValue((Integer) null);
        }
        model.malName = cursor.getStringOrDefault("malName");
        // Missing or NULL malType and score become null, not 0.
        model.malType = cursor.getIntOrDefault("malType", null);
        model.score = cursor.getIntOrDefault("score", null);
        model.engineName = cursor.getStringOrDefault("engineName");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ExcludeItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on id only, the table's sole primary key column.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final boolean exists(ExcludeItem model, DatabaseWrapper wrapper) {
        // The id test passes for null or positive ids, so a zero or negative id returns false
        // without querying; for id 5 it counts rows WHERE id=5 and returns whether any exist.
        return ((model.id != null && model.id > 0) || model.id == null)
        && SQLite.selectCountOf()
        .from(ExcludeItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ExcludeItem newInstance() {
        return new ExcludeItem();
    }

    @Override
    public final void updateAutoIncrement(ExcludeItem model, Number id) {
        // Converts the key produced by the insert to Long for the id field.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ExcludeItem model) {
        return model.id;
    }

    @Override
    public final ModelSaver<ExcludeItem> createSingleModelSaver() {
        // The auto-increment saver inserts with the id-less query and passes the new key to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<ExcludeItem>();
    }
}
