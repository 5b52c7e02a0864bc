/*
 * Binds RegexItem objects, which carry a long id and one text value, to the
 * SelvezaExRegularItemModel table for DBFlow. The static properties name the columns for queries
 * and lookups, and the SQL strings and bind methods supply values at matching parameter positions.
 * The plain insert leaves id out so SQLite assigns it, and updateAutoIncrement stores that key on
 * the object. The compiled insert and the update bind id explicitly. The Object-typed overrides at
 * the end cast and delegate, so any other class throws ClassCastException.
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
 * Maps RegexItem to the SelvezaExRegularItemModel table. Column order in ALL_COLUMN_PROPERTIES,
 * the SQL strings and the bind indexes must all agree, or values land in the wrong columns.
 */
public final class ExRegularItemAdapter extends ModelAdapter {
    public static final Property<Long> id = new Property<>(RegexItem.class, "id");
    public static final Property<String> exRegular = new Property<>(RegexItem.class, "exRegular");
    /**
     * Follows the table's column order: id first, then exRegular.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, exRegular};

    public ExRegularItemAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RegexItem> getModelClass() {
        return RegexItem.class;
    }

    @Override
    public final String getTableName() {
        return "`SelvezaExRegularItemModel`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final Number getAutoIncrementingId(RegexItem model) {
        return Long.valueOf(model.id);
    }

    /**
     * Receives the key generated by an insert; a null Number throws NullPointerException here.
     */
    public final void updateAutoIncrement(RegexItem model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final RegexItem newInstance() {
        return new RegexItem();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again without failing once the table is there, and
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `SelvezaExRegularItemModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `exRegular` TEXT)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears twice: parameter 1 sets it and parameter 3 selects the row.
        // bindToUpdateStatement binds the same value to both, so the key stays unchanged.
        return "UPDATE `SelvezaExRegularItemModel` SET `id`=?,`exRegular`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it. Its single parameter is filled by bindToInsertStatement
        // with offset 0, landing at index 1.
        return "INSERT INTO `SelvezaExRegularItemModel`(`exRegular`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Carries id as parameter 1, so bindToStatement binds it first and the text column moves
        // to index 2.
        return "INSERT INTO `SelvezaExRegularItemModel`(`id`,`exRegular`) VALUES (?,?)";
    }

    @Override
    public final ModelSaver<RegexItem> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final void bindToContentValues(ContentValues contentValues, RegexItem model) {
        // Keys keep the same backtick quoting as the column names in the SQL strings.
        contentValues.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(contentValues, model);
    }

    public final void bindToStatement(DatabaseStatement sqLiteStatement, RegexItem model) {
        // Passing offset 1 below makes exRegular bind at 1 + 1 = 2, after the id.
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, RegexItem model, int i) {
        // Parameters count from 1, so the index is offset plus one: offset 0 gives 1 for the plain
        // insert, and offset 1 gives 2 for the compiled one. A null value is bound as SQL NULL.
        sqLiteStatement.bindStringOrNull(i + 1, model.exRegular);
    }

    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, RegexItem model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.exRegular);
        sqLiteStatement.bindLong(3, model.id);
    }

    public final void bindToInsertValues(ContentValues contentValues, RegexItem model) {
        contentValues.put("`exRegular`", model.exRegular);
    }

    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, RegexItem model) {
        sqLiteStatement.bindLong(1, model.id);
    }

    public final OperatorGroup getPrimaryConditionClause(RegexItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        return clause;
    }

    public final boolean exists(RegexItem model, DatabaseWrapper wrapper) {
        // An id of 0 or below returns false without touching the database. For id 5, one count
        // query on id = 5 decides the result.
        return model.id > 0 && SQLite.selectCountOf().from(RegexItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final void loadFromCursor(FlowCursor flowCursor, RegexItem model) {
        // A missing or NULL id column reads as 0, and a missing exRegular reads as null.
        model.id = flowCursor.getLongOrDefault("id");
        model.exRegular = flowCursor.getStringOrDefault("exRegular");
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks when they are absent, so "id" and "`id`" both match. The
        // comparison is case-sensitive, and any other name throws IllegalArgumentException.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        if (quoteIfNeeded.equals("`exRegular`")) {
            return exRegular;
        }
        if (quoteIfNeeded.equals("`id`")) {
            return id;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, Object model) {
        bindToContentValues(contentValues, (RegexItem) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, Object model, int i) {
        bindToInsertStatement(sqLiteStatement, (RegexItem) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (RegexItem) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToStatement(sqLiteStatement, (RegexItem) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToUpdateStatement(sqLiteStatement, (RegexItem) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToDeleteStatement(sqLiteStatement, (RegexItem) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((RegexItem) model, wrapper);
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (RegexItem) model);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getAutoIncrementingId((RegexItem) model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((RegexItem) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number id) {
        updateAutoIncrement((RegexItem) model, id);
    }
}
