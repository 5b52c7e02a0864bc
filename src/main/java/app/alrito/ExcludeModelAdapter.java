/*
 * Maps ExcludeModel objects to the SelvezaExcludeModel table for DBFlow. Each row holds a
 * generated id plus date, phoneNumber, keyword and type. Reads go through loadFromCursor, and
 * writes go through the bind methods, whose parameter indexes follow the column lists in the SQL
 * strings. The plain insert leaves id out so SQLite picks the key, and updateAutoIncrement stores
 * it on the object. The compiled insert and the update bind id explicitly. The Object-typed
 * overrides at the end cast and delegate, throwing ClassCastException for any other class.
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
 * Maps ExcludeModel to the SelvezaExcludeModel table. Property order, SQL column order and bind
 * indexes must stay in step.
 */
public final class ExcludeModelAdapter extends ModelAdapter {
    public static final Property<Long> id = new Property<>(ExcludeModel.class, "id");
    public static final Property<Long> date = new Property<>(ExcludeModel.class, "date");
    public static final Property<String> phoneNumber = new Property<>(ExcludeModel.class, "phoneNumber");
    public static final Property<String> keyword = new Property<>(ExcludeModel.class, "keyword");
    public static final Property<Integer> type = new Property<>(ExcludeModel.class, "type");
    /**
     * Same order as the CREATE TABLE columns: id, date, phoneNumber, keyword, type.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, date, phoneNumber, keyword, type};

    public ExcludeModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ExcludeModel> getModelClass() {
        return ExcludeModel.class;
    }

    @Override
    public final String getTableName() {
        return "`SelvezaExcludeModel`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final Number getAutoIncrementingId(ExcludeModel model) {
        return Long.valueOf(model.id);
    }

    /**
     * A null Number throws NullPointerException on longValue.
     */
    public final void updateAutoIncrement(ExcludeModel model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final ExcludeModel newInstance() {
        return new ExcludeModel();
    }

    @Override
    public final String getCreationQuery() {
        // date and type are INTEGER columns. date can be NULL because the model field is a boxed
        // Long.
        return "CREATE TABLE IF NOT EXISTS `SelvezaExcludeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `phoneNumber` TEXT, `keyword` TEXT, `type` INTEGER)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six parameters: five SET values, then a sixth id for the WHERE clause, both ids bound
        // from the same field.
        return "UPDATE `SelvezaExcludeModel` SET `id`=?,`date`=?,`phoneNumber`=?,`keyword`=?,`type`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Four parameters without id, filled from index 1 when bindToInsertStatement receives
        // offset 0.
        return "INSERT INTO `SelvezaExcludeModel`(`date`,`phoneNumber`,`keyword`,`type`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Five parameters: bindToStatement puts id at 1 and the other four at 2 through 5.
        return "INSERT INTO `SelvezaExcludeModel`(`id`,`date`,`phoneNumber`,`keyword`,`type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<ExcludeModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final void bindToContentValues(ContentValues contentValues, ExcludeModel model) {
        contentValues.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(contentValues, model);
    }

    public final void bindToStatement(DatabaseStatement sqLiteStatement, ExcludeModel model) {
        sqLiteStatement.bindLong(1, model.id);
        // Offset 1 shifts the four column binds that follow to indexes 2 through 5.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ExcludeModel model, int i) {
        // i2 is the first index for this model's columns. With offset 0, date goes to 1,
        // phoneNumber to 2, keyword to 3 and type to 4. With offset 1, each moves up by one.
        int i2 = i + 1;
        // A null date binds SQL NULL instead of failing to unbox.
        sqLiteStatement.bindNumberOrNull(i2, model.date);
        sqLiteStatement.bindStringOrNull(i2 + 1, model.phoneNumber);
        sqLiteStatement.bindStringOrNull(i2 + 2, model.keyword);
        // type is a primitive, so it always binds as a number, 0 if never set.
        sqLiteStatement.bindLong(i2 + 3, model.type);
    }

    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ExcludeModel model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindNumberOrNull(2, model.date);
        sqLiteStatement.bindStringOrNull(3, model.phoneNumber);
        sqLiteStatement.bindStringOrNull(4, model.keyword);
        sqLiteStatement.bindLong(5, model.type);
        // Same id as at index 1, so the WHERE clause finds the row whose key is rewritten to the
        // same value.
        sqLiteStatement.bindLong(6, model.id);
    }

    public final void bindToInsertValues(ContentValues contentValues, ExcludeModel model) {
        // A null date is stored as a NULL value under its key.
        contentValues.put("`date`", model.date);
        contentValues.put("`phoneNumber`", model.phoneNumber);
        contentValues.put("`keyword`", model.keyword);
        contentValues.put("`type`", Integer.valueOf(model.type));
    }

    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ExcludeModel model) {
        sqLiteStatement.bindLong(1, model.id);
    }

    public final OperatorGroup getPrimaryConditionClause(ExcludeModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        return clause;
    }

    public final boolean exists(ExcludeModel model, DatabaseWrapper wrapper) {
        // An id of 0 or below returns false with no query; otherwise one count query on the id
        // decides.
        return model.id > 0 && SQLite.selectCountOf().from(ExcludeModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final void loadFromCursor(FlowCursor flowCursor, ExcludeModel model) {
        model.id = flowCursor.getLongOrDefault("id");
        // The null default keeps a missing or NULL date as null rather than 0. id and type instead
        // fall back to 0.
        model.date = flowCursor.getLongOrDefault("date", null);
        model.phoneNumber = flowCursor.getStringOrDefault("phoneNumber");
        model.keyword = flowCursor.getStringOrDefault("keyword");
        // A missing type reads as 0, which equals EXCLUDE_TYPE_NONE.
        model.type = flowCursor.getIntOrDefault("type");
    }

    @Override
    public final Property getProperty(String str) {
        // Quoted and bare names both resolve. Unknown or differently cased names reach the default
        // branch and throw.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`date`":
                return date;
            case "`type`":
                return type;
            case "`keyword`":
                return keyword;
            case "`phoneNumber`":
                return phoneNumber;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, Object model) {
        bindToContentValues(contentValues, (ExcludeModel) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, Object model, int i) {
        bindToInsertStatement(sqLiteStatement, (ExcludeModel) model, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (ExcludeModel) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToStatement(sqLiteStatement, (ExcludeModel) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToUpdateStatement(sqLiteStatement, (ExcludeModel) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Object model) {
        bindToDeleteStatement(sqLiteStatement, (ExcludeModel) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((ExcludeModel) model, wrapper);
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object model) {
        loadFromCursor(flowCursor, (ExcludeModel) model);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getAutoIncrementingId((ExcludeModel) model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((ExcludeModel) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number id) {
        updateAutoIncrement((ExcludeModel) model, id);
    }
}
