/*
 * Maps AntiVirusOnAccessScanDetectedItem objects onto the `AntiVirusScanDetectedItemModel` table
 * for DBFlow. Static properties name the 17 columns, and fixed SQL strings define the table and
 * its statements. Bind methods copy fields into statements or ContentValues, and loadFromCursor
 * copies a row back. Object-typed overrides cast their argument and delegate to a typed overload
 * of the same name. The Boolean isInstalledPackage is stored as an integer through a converter
 * taken from the DatabaseHolder at construction, and two nullable foreign-key columns hold the
 * keys of the item's fragment and scanItem.
 */
package antivirus.scan;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class DetectedItemModelAdapter extends ModelAdapter {
    /**
     * Turns isInstalledPackage into its stored integer and back. Every bind method and
     * loadFromCursor use it, and the constructor sets it before any of them can run.
     */
    public final BooleanConverter booleanConverter;
    public static final Property<Integer> failCause;
    public static final Property<String> engineName;
    public static final Property<String> targetExtension;
    /**
     * Stored as Integer and read as Boolean. Its converter comes from the getter object passed
     * where it is built below, not from this adapter's booleanConverter field.
     */
    public static final TypeConvertedProperty<Integer, Boolean> isInstalledPackage;
    public static final Property<Integer> lastCleanType;
    public static final Property<Long> detectedTime;
    public static final Property<Long> id;
    public static final Property<String> malName;
    public static final Property<String> packName;
    public static final Property<Integer> score;
    public static final Property<Integer> firstCleanType;
    public static final Property<Integer> malType;
    public static final Property<Integer> reportStatus;
    public static final Property<String> targetPath;
    public static final Property<Long> updateTime;
    public static final Property<Long> virusOnAccessScanItemModelContainer_id;
    public static final Property<Long> virusScanItemModelContainer_id;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        id = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "id");
        detectedTime = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "detectedTime");
        updateTime = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "updateTime");
        score = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "score");
        malName = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "malName");
        packName = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "packName");
        targetExtension = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "targetExtension");
        targetPath = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "targetPath");
        engineName = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "engineName");
        malType = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "malType");
        isInstalledPackage = new TypeConvertedProperty<>(
                AntiVirusOnAccessScanDetectedItem.class,
                "isInstalledPackage",
                true,
                new DetectedItemConverterGetter()
        );
        firstCleanType = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "firstCleanType");
        lastCleanType = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "lastCleanType");
        reportStatus = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "reportStatus");
        failCause = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "failCause");
        virusScanItemModelContainer_id = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "virusScanItemModelContainer_id");
        virusOnAccessScanItemModelContainer_id = new Property<>(AntiVirusOnAccessScanDetectedItem.class, "virusOnAccessScanItemModelContainer_id");
        // Keep id first and the rest in table order. This matches the column lists of
        // getCreationQuery and getCompiledStatementQuery.
        ALL_COLUMN_PROPERTIES = new IProperty[]{
                id, detectedTime, updateTime, score, malName, packName, targetExtension, targetPath,
                engineName, malType, isInstalledPackage, firstCleanType, lastCleanType, reportStatus,
                failCause, virusScanItemModelContainer_id, virusOnAccessScanItemModelContainer_id
        };
    }

    /**
     * The holder is used only to look up the Boolean converter.
     */
    public DetectedItemModelAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Throws ClassCastException if the converter registered for Boolean is not a
        // BooleanConverter.
        booleanConverter = (BooleanConverter) databaseHolder.getTypeConverterForClass(Boolean.class);
    }

    /**
     * Object-typed overrides like this one cast to AntiVirusOnAccessScanDetectedItem, so passing
     * any other model type throws ClassCastException.
     */
    @Override
    public void bindToContentValues(ContentValues contentValues, Object obj) {
        bindToContentValues(contentValues, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object obj) {
        bindToDeleteStatement(databaseStatement, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object obj, int i) {
        bindToInsertStatement(databaseStatement, (AntiVirusOnAccessScanDetectedItem) obj, i);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object obj) {
        bindToInsertValues(contentValues, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object obj) {
        bindToStatement(databaseStatement, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object obj) {
        bindToUpdateStatement(databaseStatement, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    /**
     * DBFlow's AutoIncrementModelSaver picks between the compiled statement, which includes id,
     * and the insert statement, which leaves it out. It then writes the generated key back through
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<AntiVirusOnAccessScanDetectedItem> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public boolean exists(Object obj, DatabaseWrapper databaseWrapper) {
        return exists((AntiVirusOnAccessScanDetectedItem) obj, databaseWrapper);
    }

    /**
     * Returns the shared static array itself, so changing one of its elements affects every
     * caller.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public Number getAutoIncrementingId(Object obj) {
        return getAutoIncrementingId((AntiVirusOnAccessScanDetectedItem) obj);
    }

    /**
     * Insert that includes `id`. bindToStatement fills its 17 placeholders with id at 1 and the
     * other fields at 2 through 17.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AntiVirusScanDetectedItemModel`(`id`,`detectedTime`,`updateTime`,`score`,`malName`,`packName`,`targetExtension`,`targetPath`,`engineName`,`malType`,`isInstalledPackage`,`firstCleanType`,`lastCleanType`,`reportStatus`,`failCause`,`virusScanItemModelContainer_id`,`virusOnAccessScanItemModelContainer_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * FlowManager looks up the referenced table names each time this runs, so both parent models
     * must be registered. NO ACTION means deleting or re-keying a parent row does not cascade into
     * this table.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AntiVirusScanDetectedItemModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `detectedTime` INTEGER, `updateTime` INTEGER, `score` INTEGER, `malName` TEXT, `packName` TEXT, `targetExtension` TEXT, `targetPath` TEXT, `engineName` TEXT, `malType` INTEGER, `isInstalledPackage` INTEGER, `firstCleanType` INTEGER, `lastCleanType` INTEGER, `reportStatus` INTEGER, `failCause` INTEGER, `virusScanItemModelContainer_id` INTEGER, `virusOnAccessScanItemModelContainer_id` INTEGER, FOREIGN KEY(`virusScanItemModelContainer_id`) REFERENCES " + FlowManager.getTableName(ScanResultModel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`virusOnAccessScanItemModelContainer_id`) REFERENCES " + FlowManager.getTableName(AntiVirusOnAccessScanItemModel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AntiVirusScanDetectedItemModel` WHERE `id`=?";
    }

    /**
     * Insert without `id`, so SQLite's AUTOINCREMENT chooses the key. bindToInsertStatement fills
     * its 16 placeholders with offset 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `AntiVirusScanDetectedItemModel`(`detectedTime`,`updateTime`,`score`,`malName`,`packName`,`targetExtension`,`targetPath`,`engineName`,`malType`,`isInstalledPackage`,`firstCleanType`,`lastCleanType`,`reportStatus`,`failCause`,`virusScanItemModelContainer_id`,`virusOnAccessScanItemModelContainer_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The model class name differs from the table name `AntiVirusScanDetectedItemModel`, and this
     * adapter ties the two together.
     */
    @Override
    public final Class<AntiVirusOnAccessScanDetectedItem> getModelClass() {
        return AntiVirusOnAccessScanDetectedItem.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object obj) {
        return getPrimaryConditionClause((AntiVirusOnAccessScanDetectedItem) obj);
    }

    /**
     * Accepts a column name with or without backticks, since quoteIfNeeded adds them when missing,
     * so "score" and "`score`" both return score. Any other name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        String formattedName = QueryBuilder.quoteIfNeeded(columnName);
        formattedName.getClass();
        switch (formattedName) {
            case "`id`":
                return id;
            case "`detectedTime`":
                return detectedTime;
            case "`updateTime`":
                return updateTime;
            case "`score`":
                return score;
            case "`malName`":
                return malName;
            case "`packName`":
                return packName;
            case "`targetExtension`":
                return targetExtension;
            case "`targetPath`":
                return targetPath;
            case "`engineName`":
                return engineName;
            case "`malType`":
                return malType;
            case "`isInstalledPackage`":
                return isInstalledPackage;
            case "`firstCleanType`":
                return firstCleanType;
            case "`lastCleanType`":
                return lastCleanType;
            case "`reportStatus`":
                return reportStatus;
            case "`failCause`":
                return failCause;
            case "`virusScanItemModelContainer_id`":
                return virusScanItemModelContainer_id;
            case "`virusOnAccessScanItemModelContainer_id`":
                return virusOnAccessScanItemModelContainer_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`AntiVirusScanDetectedItemModel`";
    }

    /**
     * Has 18 placeholders: the 17 SET values in column order, then the WHERE key.
     * bindToUpdateStatement binds id at both 1 and 18, so the row keeps its key.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AntiVirusScanDetectedItemModel` SET `id`=?,`detectedTime`=?,`updateTime`=?,`score`=?,`malName`=?,`packName`=?,`targetExtension`=?,`targetPath`=?,`engineName`=?,`malType`=?,`isInstalledPackage`=?,`firstCleanType`=?,`lastCleanType`=?,`reportStatus`=?,`failCause`=?,`virusScanItemModelContainer_id`=?,`virusOnAccessScanItemModelContainer_id`=? WHERE `id`=?";
    }

    @Override
    public void loadFromCursor(FlowCursor flowCursor, Object obj) {
        loadFromCursor(flowCursor, (AntiVirusOnAccessScanDetectedItem) obj);
    }

    /**
     * Supplies the empty instance that loadFromCursor fills.
     */
    @Override
    public final AntiVirusOnAccessScanDetectedItem newInstance() {
        return new AntiVirusOnAccessScanDetectedItem();
    }

    @Override
    public void updateAutoIncrement(Object obj, Number number) {
        updateAutoIncrement((AntiVirusOnAccessScanDetectedItem) obj, number);
    }

    /**
     * Adds `id` and then lets bindToInsertValues add the other 16 columns. Keys stay
     * backtick-quoted like the column names in the SQL strings.
     */
    public final void bindToContentValues(ContentValues contentValues, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        contentValues.put("`id`", antiVirusOnAccessScanDetectedItem.id);
        bindToInsertValues(contentValues, antiVirusOnAccessScanDetectedItem);
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery. A null id binds NULL, and `id`=NULL
     * matches no row.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        databaseStatement.bindNumberOrNull(1, antiVirusOnAccessScanDetectedItem.id);
    }

    /**
     * Binds the 16 non-id columns after offset i. With i = 0, detectedTime lands at 1 and the last
     * key at 16, matching getInsertStatementQuery. With i = 1, they land at 2 and 17 after id,
     * matching getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem, int i) {
        int currentIndex;
        databaseStatement.bindNumberOrNull(i + 1, antiVirusOnAccessScanDetectedItem.detectedTime);
        databaseStatement.bindNumberOrNull(i + 2, antiVirusOnAccessScanDetectedItem.updateTime);
        databaseStatement.bindNumberOrNull(i + 3, antiVirusOnAccessScanDetectedItem.score);
        databaseStatement.bindStringOrNull(i + 4, antiVirusOnAccessScanDetectedItem.malName);
        databaseStatement.bindStringOrNull(i + 5, antiVirusOnAccessScanDetectedItem.packName);
        databaseStatement.bindStringOrNull(i + 6, antiVirusOnAccessScanDetectedItem.targetExtension);
        databaseStatement.bindStringOrNull(i + 7, antiVirusOnAccessScanDetectedItem.targetPath);
        databaseStatement.bindStringOrNull(i + 8, antiVirusOnAccessScanDetectedItem.engineName);
        databaseStatement.bindNumberOrNull(i + 9, antiVirusOnAccessScanDetectedItem.malType);
        Boolean isInstalledPackage = antiVirusOnAccessScanDetectedItem.isInstalledPackage;
        currentIndex = i + 10;
        // A null Boolean binds SQL NULL directly without calling the converter; true or false
        // become the converter's integer.
        if (isInstalledPackage != null) {
            databaseStatement.bindNumberOrNull(currentIndex, booleanConverter.getDBValue(isInstalledPackage));
        } else {
            databaseStatement.bindNull(currentIndex);
        }
        databaseStatement.bindNumberOrNull(i + 11, antiVirusOnAccessScanDetectedItem.firstCleanType);
        databaseStatement.bindNumberOrNull(i + 12, antiVirusOnAccessScanDetectedItem.lastCleanType);
        databaseStatement.bindNumberOrNull(i + 13, antiVirusOnAccessScanDetectedItem.reportStatus);
        databaseStatement.bindNumberOrNull(i + 14, antiVirusOnAccessScanDetectedItem.failCause);
        // The column takes the parent's rowId, not the parent object. A missing parent or a parent
        // with a null rowId binds NULL, so parents must be written first, as
        // ScanResultModel.insert and save do.
        ScanResultModel scanResultModel = antiVirusOnAccessScanDetectedItem.fragment;
        currentIndex = i + 15;
        if (scanResultModel != null) {
            databaseStatement.bindNumberOrNull(currentIndex, scanResultModel.rowId);
        } else {
            databaseStatement.bindNull(currentIndex);
        }
        // Same rule for the on-access scan item, keyed by its id.
        AntiVirusOnAccessScanItemModel virusOnAccessScanItemModel = antiVirusOnAccessScanDetectedItem.scanItem;
        currentIndex = i + 16;
        if (virusOnAccessScanItemModel != null) {
            databaseStatement.bindNumberOrNull(currentIndex, virusOnAccessScanItemModel.id);
        } else {
            databaseStatement.bindNull(currentIndex);
        }
    }

    /**
     * Mirrors bindToInsertStatement for ContentValues, with the same null handling for the Boolean
     * and both foreign keys.
     */
    public final void bindToInsertValues(ContentValues contentValues, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        contentValues.put("`detectedTime`", antiVirusOnAccessScanDetectedItem.detectedTime);
        contentValues.put("`updateTime`", antiVirusOnAccessScanDetectedItem.updateTime);
        contentValues.put("`score`", antiVirusOnAccessScanDetectedItem.score);
        contentValues.put("`malName`", antiVirusOnAccessScanDetectedItem.malName);
        contentValues.put("`packName`", antiVirusOnAccessScanDetectedItem.packName);
        contentValues.put("`targetExtension`", antiVirusOnAccessScanDetectedItem.targetExtension);
        contentValues.put("`targetPath`", antiVirusOnAccessScanDetectedItem.targetPath);
        contentValues.put("`engineName`", antiVirusOnAccessScanDetectedItem.engineName);
        contentValues.put("`malType`", antiVirusOnAccessScanDetectedItem.malType);
        Boolean isInstalledPackage = antiVirusOnAccessScanDetectedItem.isInstalledPackage;
        if (isInstalledPackage != null) {
            contentValues.put("`isInstalledPackage`", booleanConverter.getDBValue(isInstalledPackage));
        } else {
            contentValues.putNull("`isInstalledPackage`");
        }
        contentValues.put("`firstCleanType`", antiVirusOnAccessScanDetectedItem.firstCleanType);
        contentValues.put("`lastCleanType`", antiVirusOnAccessScanDetectedItem.lastCleanType);
        contentValues.put("`reportStatus`", antiVirusOnAccessScanDetectedItem.reportStatus);
        contentValues.put("`failCause`", antiVirusOnAccessScanDetectedItem.failCause);
        ScanResultModel scanResultModel = antiVirusOnAccessScanDetectedItem.fragment;
        if (scanResultModel != null) {
            contentValues.put("`virusScanItemModelContainer_id`", scanResultModel.rowId);
        } else {
            contentValues.putNull("`virusScanItemModelContainer_id`");
        }
        AntiVirusOnAccessScanItemModel virusOnAccessScanItemModel = antiVirusOnAccessScanDetectedItem.scanItem;
        if (virusOnAccessScanItemModel != null) {
            contentValues.put("`virusOnAccessScanItemModelContainer_id`", virusOnAccessScanItemModel.id);
        } else {
            contentValues.putNull("`virusOnAccessScanItemModelContainer_id`");
        }
    }

    /**
     * Fills the compiled statement: id at 1, then the insert binding shifted by one slot.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        databaseStatement.bindNumberOrNull(1, antiVirusOnAccessScanDetectedItem.id);
        bindToInsertStatement(databaseStatement, antiVirusOnAccessScanDetectedItem, 1);
    }

    /**
     * Positions 1 to 17 follow the SET list of getUpdateStatementQuery and 18 is the WHERE key.
     * These hard-coded indexes must change together with that string.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        databaseStatement.bindNumberOrNull(1, antiVirusOnAccessScanDetectedItem.id);
        databaseStatement.bindNumberOrNull(2, antiVirusOnAccessScanDetectedItem.detectedTime);
        databaseStatement.bindNumberOrNull(3, antiVirusOnAccessScanDetectedItem.updateTime);
        databaseStatement.bindNumberOrNull(4, antiVirusOnAccessScanDetectedItem.score);
        databaseStatement.bindStringOrNull(5, antiVirusOnAccessScanDetectedItem.malName);
        databaseStatement.bindStringOrNull(6, antiVirusOnAccessScanDetectedItem.packName);
        databaseStatement.bindStringOrNull(7, antiVirusOnAccessScanDetectedItem.targetExtension);
        databaseStatement.bindStringOrNull(8, antiVirusOnAccessScanDetectedItem.targetPath);
        databaseStatement.bindStringOrNull(9, antiVirusOnAccessScanDetectedItem.engineName);
        databaseStatement.bindNumberOrNull(10, antiVirusOnAccessScanDetectedItem.malType);
        Boolean isInstalledPackage = antiVirusOnAccessScanDetectedItem.isInstalledPackage;
        if (isInstalledPackage != null) {
            databaseStatement.bindNumberOrNull(11, booleanConverter.getDBValue(isInstalledPackage));
        } else {
            databaseStatement.bindNull(11);
        }
        databaseStatement.bindNumberOrNull(12, antiVirusOnAccessScanDetectedItem.firstCleanType);
        databaseStatement.bindNumberOrNull(13, antiVirusOnAccessScanDetectedItem.lastCleanType);
        databaseStatement.bindNumberOrNull(14, antiVirusOnAccessScanDetectedItem.reportStatus);
        databaseStatement.bindNumberOrNull(15, antiVirusOnAccessScanDetectedItem.failCause);
        ScanResultModel scanResultModel = antiVirusOnAccessScanDetectedItem.fragment;
        if (scanResultModel != null) {
            databaseStatement.bindNumberOrNull(16, scanResultModel.rowId);
        } else {
            databaseStatement.bindNull(16);
        }
        AntiVirusOnAccessScanItemModel virusOnAccessScanItemModel = antiVirusOnAccessScanDetectedItem.scanItem;
        if (virusOnAccessScanItemModel != null) {
            databaseStatement.bindNumberOrNull(17, virusOnAccessScanItemModel.id);
        } else {
            databaseStatement.bindNull(17);
        }
        databaseStatement.bindNumberOrNull(18, antiVirusOnAccessScanDetectedItem.id);
    }

    public final boolean exists(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem, DatabaseWrapper databaseWrapper) {
        // The test reduces to "id is null or positive". An id of 0 or -3 returns false without
        // touching the database. An id of 42 runs a count query on `id`=42 and reports whether a
        // row was found.
        if ((antiVirusOnAccessScanDetectedItem.id != null && antiVirusOnAccessScanDetectedItem.id > 0) || antiVirusOnAccessScanDetectedItem.id == null) {
            return SQLite.selectCountOf().from(AntiVirusOnAccessScanDetectedItem.class).where(getPrimaryConditionClause(antiVirusOnAccessScanDetectedItem)).hasData(databaseWrapper);
        }
        return false;
    }

    public final Number getAutoIncrementingId(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        return antiVirusOnAccessScanDetectedItem.id;
    }

    /**
     * The primary key is id alone, so exists matches rows on that column only.
     */
    public final OperatorGroup getPrimaryConditionClause(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(antiVirusOnAccessScanDetectedItem.id));
        return clause;
    }

    /**
     * Fills an existing model from the cursor's current row. The OrDefault getters yield null when
     * a column is absent from the cursor or holds NULL, so a partial projection leaves those
     * fields null.
     */
    public final void loadFromCursor(FlowCursor cursor, AntiVirusOnAccessScanDetectedItem model) {
        model.id = cursor.getLongOrDefault("id", null);
        model.detectedTime = cursor.getLongOrDefault("detectedTime", null);
        model.updateTime = cursor.getLongOrDefault("updateTime", null);
        model.score = cursor.getIntOrDefault("score", null);
        model.malName = cursor.getStringOrDefault("malName");
        model.packName = cursor.getStringOrDefault("packName");
        model.targetExtension = cursor.getStringOrDefault("targetExtension");
        model.targetPath = cursor.getStringOrDefault("targetPath");
        model.engineName = cursor.getStringOrDefault("engineName");
        model.malType = cursor.getIntOrDefault("malType", null);
        int columnIndex = cursor.getColumnIndex("isInstalledPackage");
        // A missing or NULL column passes null to the converter. A stored integer such as 1 or 0
        // is handed over boxed for the converter to turn into a Boolean.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.isInstalledPackage = booleanConverter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            model.isInstalledPackage = booleanConverter.getModelValue(null);
        }
        model.firstCleanType = cursor.getIntOrDefault("firstCleanType", null);
        model.lastCleanType = cursor.getIntOrDefault("lastCleanType", null);
        model.reportStatus = cursor.getIntOrDefault("reportStatus", null);
        model.failCause = cursor.getIntOrDefault("failCause", null);
        // Each non-null foreign key triggers its own single-row query, so loading N items can
        // issue up to 2N extra queries. querySingle yields null when no parent row has that key.
        int containerColumnIndex = cursor.getColumnIndex("virusScanItemModelContainer_id");
        if (containerColumnIndex != -1 && !cursor.isNull(containerColumnIndex)) {
            model.fragment = SQLite.select()
                    .from(ScanResultModel.class)
                    .where()
                    .and(ScanItemModelAdapter.id.eq(Long.valueOf(cursor.getLong(containerColumnIndex))))
                    .querySingle();
        } else {
            model.fragment = null;
        }

        // Same lookup for the on-access scan item, filtered with
        // AntiVirusOnAccessScanItemModelAdapter.id.
        int scanItemColumnIndex = cursor.getColumnIndex("virusOnAccessScanItemModelContainer_id");
        if (scanItemColumnIndex != -1 && !cursor.isNull(scanItemColumnIndex)) {
            model.scanItem = SQLite.select()
                    .from(AntiVirusOnAccessScanItemModel.class)
                    .where()
                    .and(AntiVirusOnAccessScanItemModelAdapter.id.eq(Long.valueOf(cursor.getLong(scanItemColumnIndex))))
                    .querySingle();
        } else {
            model.scanItem = null;
        }

    }

    /**
     * Copies the key produced by an insert into the model, so later update, delete and exists
     * calls match the new row.
     */
    public final void updateAutoIncrement(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem, Number number) {
        antiVirusOnAccessScanDetectedItem.id = number.longValue();
    }
}
