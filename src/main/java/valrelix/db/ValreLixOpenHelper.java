/*
 * Supplies Room with the schema hooks for this database. createAllTables builds a fresh file,
 * dropAllTables clears it on destructive migration, and onPreMigrate and onPostMigrate wrap
 * migration steps. onValidateSchema checks the real table against the expected shape. onCreate,
 * onOpen and dropAllTables also pass each event to the callbacks registered on the shared database
 * object. Those callbacks are read fresh on every call, and each loop is skipped when the list is
 * null.
 */
package valrelix.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.memory_saver.database.ValreLixDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room delegate for the schema at version 1, passed to super; it creates, drops and validates the
 * single table valreLixExclude.
 */
public final class ValreLixOpenHelper extends RoomOpenHelper.Delegate  {

    public final ValreLixDatabase_Impl database;
    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // packageName is the only key column, so a package has at most one row, and both columns
        // reject null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valreLixExclude` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in the single master row with id 42, which Room reads
        // back on later opens to check the schema; INSERT OR REPLACE keeps that row unique.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a696e161d3c042d6c5d867a456b4e770')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `valreLixExclude`");
        // Callbacks are told of the destructive migration only after the table is dropped, and
        // only when there are callbacks.
        if (this.database.getCallbacks() != null)
            for (RoomDatabase.Callback mCallback : (List<RoomDatabase.Callback>) this.database.getCallbacks()) {
                mCallback.onDestructiveMigration(db);
            }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs only when the file was newly created, after its tables exist.
        if (this.database.getCallbacks() != null)
            for (RoomDatabase.Callback mCallback : (List<RoomDatabase.Callback>) this.database.getCallbacks()) {
                mCallback.onCreate(db);
            }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Callbacks run last, after the opened database is kept and tracked.
        this.database.onDatabaseOpened(db);
        if (this.database.getCallbacks() != null)
            for (RoomDatabase.Callback mCallback : (List<RoomDatabase.Callback>) this.database.getCallbacks()) {
                mCallback.onOpen(db);
            }
    }


    public ValreLixOpenHelper(ValreLixDatabase_Impl db) {
        super(1);
        // The database reference is assigned after super, and every callback loop reads it.
        this.database = db;
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {

    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Runs before each migration step.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> m_result = new HashMap<>(2);
        // A primary key position of 1 makes packageName the sole key column; 0 for label means it
        // is not part of the key, and true marks both as NOT NULL.
        m_result.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        m_result.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));


        // No foreign keys or indices are expected, so adding either to the real table makes
        // validation fail.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashset_one = new HashSet<>(0);

        TableInfo tableInfo = new TableInfo("valreLixExclude", m_result, hashSet, hashset_one);
        TableInfo tableInfoRead = TableInfo.read(db, "valreLixExclude");
        // A mismatch returns false with the expected and found descriptions, which Room reports
        // when it rejects the schema.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "valreLixExclude(com.dorvira.alyac.database.memory_saver.entity.ValreLixExclude).\n"
                    + " Expected:\n" + tableInfo + "\n"
                    + " Found:\n" + tableInfoRead);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
