/*
 * Maps ZenbeToModel objects to and from SQLite rows for DBFlow. The static properties name the
 * five text columns, the query strings give the SQL, and the bind and load methods move field
 * values in the same column order. Update, delete and exists all locate a row by id alone. The
 * binders and SQL strings must change together, since parameter positions are fixed by the column
 * order in each statement.
 */
package app.zenbeto;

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
 * DBFlow adapter for the `ZenbeToModel` table, keyed by the text column id.
 */
public final class ZenbeToModelAdapter extends ModelAdapter<ZenbeToModel> {

	public static final Property<String> id = new Property<String>(ZenbeToModel.class, ZenbeToModel.ID);

	public static final Property<String> type = new Property<String>(ZenbeToModel.class, ZenbeToModel.TYPE);

	public static final Property<String> primary_page_upper_contents = new Property<String>(ZenbeToModel.class,
			ZenbeToModel.MAIN);

	public static final Property<String> progress_page_semi_finish_card_contents = new Property<String>(ZenbeToModel.class,
			ZenbeToModel.SEMI_FINISH);

	public static final Property<String> notification_contents = new Property<String>(ZenbeToModel.class,
			ZenbeToModel.NOTIFICATION);

	/**
	 * Same order as the insert column list: id, type, then the three contents columns.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new
			IProperty[]{id, type, primary_page_upper_contents, progress_page_semi_finish_card_contents, notification_contents};

	public ZenbeToModelAdapter(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Property getProperty(String columnName) {
		// Case labels are backtick-quoted, so the name is quoted first and either form matches; an
		// unknown column throws IllegalArgumentException.
		switch (QueryBuilder.quoteIfNeeded(columnName)) {
			case "`type`":
				return type;
			case "`notification_contents`":
				return notification_contents;
			case "`progress_page_semi_finish_card_contents`":
				return progress_page_semi_finish_card_contents;
			case "`primary_page_upper_contents`":
				return primary_page_upper_contents;
			case "`id`":
				return id;
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final String getTableName() {
		// Backtick-quoted, like the table and column names in every statement below.
		return "`ZenbeToModel`";
	}

	@Override
	public final ZenbeToModel newInstance() {
		return new ZenbeToModel();
	}

	@Override
	public final Class<ZenbeToModel> getModelClass() {
		return ZenbeToModel.class;
	}

	@Override
	public final boolean exists(ZenbeToModel model, DatabaseWrapper wrapper) {
		// True when a count query restricted to this model's id finds a row.
		return SQLite.selectCountOf().from(ZenbeToModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper
		);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(ZenbeToModel model) {
		OperatorGroup clause = OperatorGroup.clause();
		// Only id forms the clause, matching the table's single-column primary key.
		clause.and(id.eq(model.id));
		return clause;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, ZenbeToModel model) {
		// Keys are the quoted column names; a null field is stored as SQL NULL.
		values.put("`id`", model.id != null ? model.id : null);
		values.put("`type`", model.type != null ? model.type : null);
		values.put("`primary_page_upper_contents`", model.main != null ? model.main : null);
		values.put("`progress_page_semi_finish_card_contents`", model.semiFinish != null ? model.semiFinish : null
		);
		values.put("`notification_contents`", model.notification != null ? model.notification : null);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, ZenbeToModel model) {
		// Positions 1 to 5 fill the SET list in column order and position 6 fills WHERE. Both use
		// model.id, so an update rewrites the row with that id and cannot change its key.
		statement.bindStringOrNull(1, model.id != null ? model.id : null);
		statement.bindStringOrNull(2, model.type != null ? model.type : null);
		statement.bindStringOrNull(3, model.main != null ? model.main : null);
		statement.bindStringOrNull(4, model.semiFinish != null ? model.semiFinish : null);
		statement.bindStringOrNull(5, model.notification != null ? model.notification : null);
		statement.bindStringOrNull(6, model.id != null ? model.id : null);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, ZenbeToModel model) {
		// Position 1 is the single placeholder in the delete query's WHERE.
		statement.bindStringOrNull(1, model.id != null ? model.id : null);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, ZenbeToModel model, int start) {
		// Positions are offset by start: start 0 binds 1 to 5, matching the five VALUES
		// placeholders, and start 2 binds 3 to 7.
		statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
		statement.bindStringOrNull(2 + start, model.type != null ? model.type : null);
		statement.bindStringOrNull(3 + start, model.main != null ? model.main : null);
		statement.bindStringOrNull(4 + start, model.semiFinish != null ? model.semiFinish : null);
		statement.bindStringOrNull(5 + start, model.notification != null ? model.notification : null);
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, ZenbeToModel model) {
		// Columns are read by name, so their order in the cursor does not matter; a missing or
		// NULL column leaves the field null.
		model.id = cursor.getStringOrDefault("id");
		model.type = cursor.getStringOrDefault("type");
		model.main = cursor.getStringOrDefault("primary_page_upper_contents"
		);
		model.semiFinish = cursor.getStringOrDefault("progress_page_semi_finish_card_contents");
		model.notification = cursor.getStringOrDefault("notification_contents");
	}

	@Override
	public final String getUpdateStatementQuery() {
		// Five SET placeholders followed by one WHERE placeholder, six in all, matching
		// bindToUpdateStatement.
		return "UPDATE `ZenbeToModel` SET `id`=?,`type`=?,`primary_page_upper_contents`=?,`progress_page_semi_finish_card_contents`=?,`notification_contents`=? WHERE `id`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `ZenbeToModel` WHERE `id`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `ZenbeToModel`(`id`,`type`,`primary_page_upper_contents`,`progress_page_semi_finish_card_contents`,`notification_contents`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS makes this a no-op on an existing table, so column changes here do not
		// alter a table already created.
		return "CREATE TABLE IF NOT EXISTS `ZenbeToModel`(`id` TEXT, `type` TEXT, `primary_page_upper_contents` TEXT, `progress_page_semi_finish_card_contents` TEXT, `notification_contents` TEXT, PRIMARY KEY(`id`" +
				"))";
	}
}
