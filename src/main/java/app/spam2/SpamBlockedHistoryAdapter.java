/*
 * Maps SpamMessageRecord objects to and from rows of the SpamBlockedHistoryModel table through
 * DBFlow's ModelAdapter contract. The SQL strings list the columns in one fixed order, the bind
 * methods fill the placeholders in that same order, and loadFromCursor reads the values back by
 * column name. The date column is the table's primary key, so update, delete, exists and
 * getPrimaryConditionClause all find a row by date alone. The boolean userConfirmed is stored as
 * INTEGER 1 or 0.
 */
package app.spam2;

import android.content.ContentValues;

import androidx.annotation.NonNull;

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

public final class SpamBlockedHistoryAdapter extends ModelAdapter<SpamMessageRecord> {
    /**
     * Each Property holds the unquoted column name, and getProperty maps backtick-quoted names
     * back to these same instances.
     */
    public static final Property<Long> date = new Property<>(SpamMessageRecord.class, "date");
    public static final Property<String> phoneNumber = new Property<>(SpamMessageRecord.class, "phoneNumber");
    public static final Property<String> body = new Property<>(SpamMessageRecord.class, "body");
    public static final Property<Integer> spamType = new Property<>(SpamMessageRecord.class, "spamType");
    public static final Property<Integer> blockType = new Property<>(SpamMessageRecord.class, "blockType");
    public static final Property<Boolean> userConfirmed = new Property<>(SpamMessageRecord.class, "userConfirmed");
    /**
     * The array keeps the column order used by the creation and insert statements.
     */
    public static final IProperty<?>[] ALL_COLUMN_PROPERTIES =
            new IProperty<?>[]{date, phoneNumber, body, spamType, blockType, userConfirmed};

    public SpamBlockedHistoryAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SpamMessageRecord> getModelClass() {
        return SpamMessageRecord.class;
    }

    @Override
    public final String getTableName() {
        return "`SpamBlockedHistoryModel`";
    }

    @Override
    public final IProperty<?>[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // Because date is the PRIMARY KEY, a second record with an equal date value cannot be
        // inserted as a separate row, since SQLite enforces the key as unique.
        return "CREATE TABLE IF NOT EXISTS `SpamBlockedHistoryModel`(`date` INTEGER, `phoneNumber` TEXT, `body` TEXT, `spamType` INTEGER, `blockType` INTEGER, `userConfirmed` INTEGER, PRIMARY KEY(`date`))";
    }

    @Override
    public final Property<?> getProperty(String propertyName) {
        // The name is put in backtick-quoted form so that both plain and quoted column names reach
        // the cases below. An unknown name throws instead of returning null.
        propertyName = QueryBuilder.quoteIfNeeded(propertyName);
        switch (propertyName) {
            case "`date`":
                return date;
            case "`phoneNumber`":
                return phoneNumber;
            case "`body`":
                return body;
            case "`spamType`":
                return spamType;
            case "`blockType`":
                return blockType;
            case "`userConfirmed`":
                return userConfirmed;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are seven placeholders: the six SET values, then the key in the WHERE clause.
        // bindToUpdateStatement fills them in that order.
        return "UPDATE `SpamBlockedHistoryModel` SET `date`=?,`phoneNumber`=?,`body`=?,`spamType`=?,`blockType`=?,`userConfirmed`=? WHERE `date`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SpamBlockedHistoryModel`(`date`,`phoneNumber`,`body`,`spamType`,`blockType`,`userConfirmed`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SpamBlockedHistoryModel` WHERE `date`=?";
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement databaseStatement, @NonNull SpamMessageRecord spamBlockedHistoryModel, int n) {
        // n shifts every index so the binding still works when the placeholders start later in a
        // statement. With n = 0, date goes to index 1 and userConfirmed to index 6.
        // bindStringOrNull binds SQL NULL for a null string.
        databaseStatement.bindLong(1 + n, spamBlockedHistoryModel.date);
        databaseStatement.bindStringOrNull(n + 2, spamBlockedHistoryModel.phoneNumber);
        databaseStatement.bindStringOrNull(n + 3, spamBlockedHistoryModel.body);
        databaseStatement.bindLong(n + 4, spamBlockedHistoryModel.spamType);
        databaseStatement.bindLong(n + 5, spamBlockedHistoryModel.blockType);
        // The boolean becomes 1 or 0 to fit the INTEGER column.
        databaseStatement.bindLong(n + 6, spamBlockedHistoryModel.userConfirmed ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement databaseStatement, @NonNull SpamMessageRecord spamBlockedHistoryModel) {
        databaseStatement.bindLong(1, spamBlockedHistoryModel.date);
        databaseStatement.bindStringOrNull(2, spamBlockedHistoryModel.phoneNumber);
        databaseStatement.bindStringOrNull(3, spamBlockedHistoryModel.body);
        databaseStatement.bindLong(4, spamBlockedHistoryModel.spamType);
        databaseStatement.bindLong(5, spamBlockedHistoryModel.blockType);
        databaseStatement.bindLong(6, spamBlockedHistoryModel.userConfirmed ? 1L : 0L);
        // Index 7 is the WHERE key. Both it and index 1 take the model's date, so an update
        // rewrites the other columns of the row with that date.
        databaseStatement.bindLong(7, spamBlockedHistoryModel.date);
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement databaseStatement, @NonNull SpamMessageRecord spamBlockedHistoryModel) {
        // Only the key is bound, matching the single placeholder in the delete query.
        databaseStatement.bindLong(1, spamBlockedHistoryModel.date);
    }

    @Override
    public final void bindToInsertValues(@NonNull ContentValues contentValues, @NonNull SpamMessageRecord spamBlockedHistoryModel) {
        // The keys use the same backtick-quoted column names as the SQL strings.
        contentValues.put("`date`", spamBlockedHistoryModel.date);
        contentValues.put("`phoneNumber`", spamBlockedHistoryModel.phoneNumber);
        contentValues.put("`body`", spamBlockedHistoryModel.body);
        contentValues.put("`spamType`", spamBlockedHistoryModel.spamType);
        contentValues.put("`blockType`", spamBlockedHistoryModel.blockType);
        contentValues.put("`userConfirmed`", spamBlockedHistoryModel.userConfirmed ? 1 : 0);
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull SpamMessageRecord model) {
        // The OrDefault getters fall back to a default instead of failing when a column is missing
        // or NULL.
        model.date = cursor.getLongOrDefault("date");
        model.phoneNumber = cursor.getStringOrDefault("phoneNumber");
        model.body = cursor.getStringOrDefault("body");
        model.spamType = cursor.getIntOrDefault("spamType");
        model.blockType = cursor.getIntOrDefault("blockType");
        // userConfirmed is read by hand. A missing column (index -1) or a NULL value becomes
        // false.
        int index = cursor.getColumnIndex("userConfirmed");
        if (index != -1 && !cursor.isNull(index)) {
            model.userConfirmed = cursor.getBoolean(index);
        } else {
            model.userConfirmed = false;
        }
    }

    @Override
    public final boolean exists(@NonNull SpamMessageRecord model, @NonNull DatabaseWrapper wrapper) {
        // Existence is decided by the date key alone, using the clause from
        // getPrimaryConditionClause.
        return SQLite.selectCountOf().from(SpamMessageRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(@NonNull SpamMessageRecord model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause is the single condition date = model.date, which identifies the row.
        clause.and(date.eq(model.date));
        return clause;
    }

    @Override
    public final SpamMessageRecord newInstance() {
        // Returns an empty record that loadFromCursor then fills from a row.
        return new SpamMessageRecord();
    }
}
