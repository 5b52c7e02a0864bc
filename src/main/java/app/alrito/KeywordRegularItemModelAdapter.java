/*
 * Binds KeywordRegularItemModel objects, a long id plus the keywordRegular text, to the
 * SelvezaKeywordRegularItemModel table for DBFlow. Column properties serve query building and name
 * lookup, and the SQL strings and bind methods must use the same parameter positions. The plain
 * insert omits id so SQLite generates it, and updateAutoIncrement copies the new key onto the
 * object. The compiled insert and the update bind id themselves. The Object-typed overrides at the
 * end cast and delegate, so a model of another class throws ClassCastException.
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

public final class KeywordRegularItemModelAdapter extends ModelAdapter {
    public static final Property<Long> id = new Property<>(KeywordRegularItemModel.class, "id");
    public static final Property<String> keywordRegular = new Property<>(KeywordRegularItemModel.class, "keywordRegular");
    /**
     * id comes first and keywordRegular second, matching the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, keywordRegular};

    public KeywordRegularItemModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<KeywordRegularItemModel> getModelClass() {
        return KeywordRegularItemModel.class;
    }

    @Override
    public final String getTableName() {
        return "`SelvezaKeywordRegularItemModel`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final Number getAutoIncrementingId(KeywordRegularItemModel model) {
        return Long.valueOf(model.id);
    }

    /**
     * Copies the generated key onto the object; a null Number throws NullPointerException.
     */
    public final void updateAutoIncrement(KeywordRegularItemModel model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final KeywordRegularItemModel newInstance() {
        return new KeywordRegularItemModel();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless, and AUTOINCREMENT keeps ids of deleted
        // rows from being reused.
        return "CREATE TABLE IF NOT EXISTS `SelvezaKeywordRegularItemModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keywordRegular` TEXT)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The id is both the first SET value and the third, WHERE, parameter. Both are bound from
        // the same field, so the key does not change.
        return "UPDATE `SelvezaKeywordRegularItemModel` SET `id`=?,`keywordRegular`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id for SQLite to assign. Its one parameter is bound at index 1 via offset 0.
        return "INSERT INTO `SelvezaKeywordRegularItemModel`(`keywordRegular`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Two parameters: id at 1, keywordRegular at 2.
        return "INSERT INTO `SelvezaKeywordRegularItemModel`(`id`,`keywordRegular`) VALUES (?,?)";
    }

    @Override
    public final ModelSaver<KeywordRegularItemModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final void bindToContentValues(ContentValues contentValues, KeywordRegularItemModel model) {
        // Uses the same backtick-quoted keys as the SQL strings.
        contentValues.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(contentValues, model);
    }

    public final void bindToStatement(DatabaseStatement sqLiteStatement, KeywordRegularItemModel model) {
        sqLiteStatement.bindLong(1, model.id);
        // With offset 1, keywordRegular is bound at 2, after the id.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, KeywordRegularItemModel model, int i) {
        // offset + 1 because parameters start at 1: offset 0 binds at 1, and offset 1 binds at 2.
        // A null keywordRegular becomes SQL NULL.
        sqLiteStatement.bindStringOrNull(i + 1, model.keywordRegular);
    }

    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, KeywordRegularItemModel model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.keywordRegular);
        sqLiteStatement.bindLong(3, model.id);
    }

    public final void bindToInsertValues(ContentValues contentValues, KeywordRegularItemModel model) {
        contentValues.put("`keywordRegular`", model.keywordRegular);
    }

    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, KeywordRegularItemModel model) {
        sqLiteStatement.bindLong(1, model.id);
    }

    public final OperatorGroup getPrimaryConditionClause(KeywordRegularItemModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        return clause;
    }

    public final boolean exists(KeywordRegularItemModel model, DatabaseWrapper wrapper) {
        // An id of 0 or below gives false at once. A positive id runs one count query on that id.
        return model.id > 0 && SQLite.selectCountOf().from(KeywordRegularItemModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final void loadFromCursor(FlowCursor flowCursor, KeywordRegularItemModel model) {
        // A missing or NULL id reads as 0, and a missing keywordRegular reads as null.
        model.id = flowCursor.getLongOrDefault("id");
        model.keywordRegular = flowCursor.getStringOrDefault("keywordRegular");
    }

    @Override
    public final Property getProperty(String str) {
        // Names are quoted first, so "keywordRegular" and "`keywordRegular`" both match. Matching
        // is case-sensitive, and other names throw IllegalArgumentException.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        if (quoteIfNeeded.equals("`keywordRegular`")) {
            return keywordRegular;
        }
        if (quoteIfNeeded.equals("`id`")) {
            return id;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, Object model) {
        bindToContentValues(contentValues, (KeywordRegularItemModel) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, Object model, int i) {
        bindToInsertStatement(sqLiteStatement, (KeywordRegularItemModel) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (KeywordRegularItemModel) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToStatement(sqLiteStatement, (KeywordRegularItemModel) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToUpdateStatement(sqLiteStatement, (KeywordRegularItemModel) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToDeleteStatement(sqLiteStatement, (KeywordRegularItemModel) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((KeywordRegularItemModel) model, wrapper);
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (KeywordRegularItemModel) model);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getAutoIncrementingId((KeywordRegularItemModel) model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((KeywordRegularItemModel) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number id) {
        updateAutoIncrement((KeywordRegularItemModel) model, id);
    }
}
