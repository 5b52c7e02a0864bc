/*
 * Maps ScanMalScanItem objects to the ScanMalScanItem SQLite table for DBFlow, covering four
 * columns: index, MalName, MalPatternStr and score. Writes bind fields into prepared statements or
 * ContentValues in a fixed order that must match the SQL strings below, and loadFromCursor reads a
 * row back by column name. index is an auto-increment key that inserts leave out; the saver then
 * stores the generated id through updateAutoIncrement. The byte array malPattern is not mapped, so
 * only its hex text is saved and read.
 */
package app.scan.data;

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

/** DBFlow adapter for the `ScanMalScanItem` table. */
public final class ScanMalScanItemAdapter extends ModelAdapter<ScanMalScanItem> {

    public static final Property<Integer> index = new Property<Integer>(ScanMalScanItem.class, "index");

    public static final Property<String> MalName = new Property<String>(ScanMalScanItem.class, "MalName");

    public static final Property<String> MalPatternStr = new Property<String>(ScanMalScanItem.class, "MalPatternStr");

    public static final Property<Integer> score = new Property<Integer>(ScanMalScanItem.class, "score");

    /**
     * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{index,MalName,MalPatternStr,score};

    public ScanMalScanItemAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ScanMalScanItem> getModelClass() {
        return ScanMalScanItem.class;
    }

    @Override
    public final ModelSaver<ScanMalScanItem> createSingleModelSaver() {
        // Works with getInsertStatementQuery, which leaves out index, and updateAutoIncrement,
        // which copies the generated key back.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final boolean exists(ScanMalScanItem model,DatabaseWrapper wrapper) {
        // An index of 0 or less, the value of a new unsaved item, returns false without a query,
        // since AUTOINCREMENT keys begin at 1.
        return model.index > 0 && SQLite.selectCountOf()
                .from(ScanMalScanItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ScanMalScanItem model) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(index.eq(model.index));
        return group;
    }

    @Override
    public final void bindToContentValues(ContentValues values,ScanMalScanItem model) {
        // Only this path writes index; bindToInsertValues skips it so an insert lets SQLite pick
        // the key.
        values.put("`index`", model.index);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,ScanMalScanItem model) {
        values.put("`MalName`", model.MalName);
        values.put("`MalPatternStr`", model.MalPatternStr);
        values.put("`score`", model.score);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,ScanMalScanItem model,int start) {
        // start shifts every position: start 0 fills the three placeholders of
        // getInsertStatementQuery, start 1 fills positions 2 to 4 of the compiled query after
        // index.
        statement.bindStringOrNull(start + 1, model.MalName);
        statement.bindStringOrNull(start + 2, model.MalPatternStr);
        statement.bindLong(start + 3, (long) model.score);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement,ScanMalScanItem model) {
        // index is placeholder 1 of the four in getCompiledStatementQuery.
        statement.bindLong(1, model.index);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,ScanMalScanItem model) {
        // Five placeholders: 1 to 4 follow the SET list and 5 is the WHERE key, so the same index
        // is bound at both ends.
        statement.bindLong(1, model.index);
        statement.bindStringOrNull(2, model.MalName);
        statement.bindStringOrNull(3, model.MalPatternStr);
        statement.bindLong(4, (long) model.score);
        statement.bindLong(5, model.index);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,ScanMalScanItem model) {
        statement.bindLong(1, model.index);
    }

    @Override
    public final void updateAutoIncrement(ScanMalScanItem model,Number id) {
        // intValue narrows the generated row id to the int field.
        model.index = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(ScanMalScanItem model) {
        return model.index;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "index";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor,ScanMalScanItem model) {
        // malPattern is not filled here; makeMalPattern has to rebuild it from MalPatternStr.
        // Missing or null columns take the cursor's default of 0 or null.
        model.index = cursor.getIntOrDefault("index");
        model.MalName = cursor.getStringOrDefault("MalName");
        model.MalPatternStr = cursor.getStringOrDefault("MalPatternStr");
        model.score = cursor.getIntOrDefault("score");
    }

    @Override
    public final Property getProperty(String columnName) {
        // A bare name gets backticks added, so "score" and "`score`" both resolve; unknown names
        // throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`index`": {
                return index;
            }
            case "`MalName`": {
                return MalName;
            }
            case "`MalPatternStr`": {
                return MalPatternStr;
            }
            case "`score`": {
                return score;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`ScanMalScanItem`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ScanMalScanItem`(`index`,`MalName`,`MalPatternStr`,`score`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless once the table exists.
        return "CREATE TABLE IF NOT EXISTS `ScanMalScanItem`(`index` INTEGER PRIMARY KEY AUTOINCREMENT, `MalName` TEXT, `MalPatternStr` TEXT, `score` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ScanMalScanItem` WHERE `index`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ScanMalScanItem`(`MalName`,`MalPatternStr`,`score`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Keep placeholder order matched to bindToUpdateStatement.
        return "UPDATE `ScanMalScanItem` SET `index`=?,`MalName`=?,`MalPatternStr`=?,`score`=? WHERE `index`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ScanMalScanItem newInstance() {
        return new ScanMalScanItem();
    }
}
