/*
 * Tells DBFlow how to store and load RegularItemModel: SQL text for create, insert, update and
 * delete, binders that put the two fields into fixed statement slots or ContentValues, and a
 * cursor loader. The Property handles built in the static block back getProperty, the column list
 * and the id clause used by exists. Inserts leave id out so SQLite assigns it, and
 * updateAutoIncrement copies a generated id back onto the model.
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
 * Maps RegularItemModel to the SelvezaRegularItem table, whose columns are an auto-increment id
 * and a nullable regular text.
 */
public final class SelvezaRegularItemAdapter extends ModelAdapter<RegularItemModel> {
    /**
     * Column handles assigned once in the static block and shared by getProperty,
     * getPrimaryConditionClause and ALL_COLUMN_PROPERTIES.
     */
    public static final Property<Long> id;
    public static final Property<String> regular;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    @Override
    public void updateAutoIncrement(RegularItemModel model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, RegularItemModel model) {
        // Columns are read by name, and the OrDefault getters give a default rather than throwing
        // when a column is absent or NULL.
        model.id = flowCursor.getLongOrDefault("id");
        model.regular = flowCursor.getStringOrDefault("regular");
    }

    @Override
    public boolean exists(RegularItemModel model, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less means the model was never saved, so the check returns false without
        // querying. Otherwise it tests for a row that matches the id clause.
        return model.id > 0 && SQLite.selectCountOf().from(RegularItemModel.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, RegularItemModel model, int start) {
        // start is the slot before the first value: start 0 puts regular in slot 1 of the insert
        // query, and start 1 puts it in slot 2 after the id.
        start++;
        statement.bindStringOrNull(start, model.regular);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, RegularItemModel model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, RegularItemModel model) {
        // Slots follow the update query: 1 is the new id, 2 is regular and 3 is the WHERE id. Both
        // ids are the same value, so the row keeps its key.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
        statement.bindLong(3, model.id);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, RegularItemModel model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, RegularItemModel model) {
        contentValues.put("`regular`", model.regular != null ? model.regular : null);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, RegularItemModel model) {
        // Binds the single placeholder, which is the id in the delete query's WHERE clause.
        statement.bindLong(1, model.id);
    }

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SelvezaRegularItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `regular` TEXT)";
    }

    @Override
    public String getInsertStatementQuery() {
        // Omits id so SQLite picks the next AUTOINCREMENT value; bindToInsertStatement fills it
        // with start 0.
        return "INSERT INTO `SelvezaRegularItem`(`regular`) VALUES (?)";
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `SelvezaRegularItem`(`id`,`regular`) VALUES (?,?)";
    }

    @Override
    public RegularItemModel newInstance() {
        return new RegularItemModel();
    }

    @Override
    public String getTableName() {
        return "`SelvezaRegularItem`";
    }

    @Override
    public Number getAutoIncrementingId(RegularItemModel model) {
        return model.id;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `SelvezaRegularItem` SET `id`=?,`regular`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `SelvezaRegularItem` WHERE `id`=?";
    }

    @Override
    public final Property getProperty(String string) {
        // Quotes the name first, so both id and `id` resolve; any other name throws.
        String property = QueryBuilder.quoteIfNeeded(string);
        switch (property) {
            case "`id`":
                return id;
            case "`regular`":
                return regular;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public Class<RegularItemModel> getModelClass() {
        return RegularItemModel.class;
    }

    @Override
    public ModelSaver<RegularItemModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(RegularItemModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The id equality clause alone identifies a row, because id is the only primary key
        // column.
        clause.and(id.eq(model.id));
        return clause;
    }

    static {
        id = new Property<Long>(RegularItemModel.class, "id");
        regular = new Property<String>(RegularItemModel.class, "regular");
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, regular};
    }

    public SelvezaRegularItemAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
