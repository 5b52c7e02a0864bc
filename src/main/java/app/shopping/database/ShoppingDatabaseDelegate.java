/*
 * Room open-helper delegate for a schema-version-1 database that holds a single
 * ShoppingAlarmEntity table. It creates and drops that table and forwards lifecycle events to the
 * database's registered callbacks. On open, it checks that the table on disk matches the expected
 * columns. Room's open helper drives these methods, and the result of onValidateSchema decides
 * whether the existing file is accepted.
 */
package app.shopping.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.shopping.database.ShoppingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ShoppingDatabaseDelegate extends RoomOpenHelper.Delegate {

    public final ShoppingDatabase_Impl database;

    public ShoppingDatabaseDelegate(ShoppingDatabase_Impl database) {
        // The 1 passed up is the schema version that Room compares with the file's stored version
        // to choose between create, migrate and open.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // receiveTime alone is the primary key, so two alarms with the same receiveTime cannot
        // both be stored. index and title are required, and the other text columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingAlarmEntity` (`receiveTime` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `actionUrl` TEXT, `uniqueId` TEXT, `channelId` TEXT, PRIMARY KEY(`receiveTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, which holds the identity hash Room
        // compares to detect schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94ea11c5cb2e54778ea96f5b782c672b')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ShoppingAlarmEntity`");
        int i = ShoppingDatabase_Impl.version;
        // Callbacks hear of the destructive migration only after the table is dropped. A null list
        // means no callbacks are registered.
        List<RoomDatabase.Callback> list = database.k();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        int i = ShoppingDatabase_Impl.version;
        List<RoomDatabase.Callback> list = database.k();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        RoomDatabase roomDatabase = database;
        int i = ShoppingDatabase_Impl.version;
        // database.e and database.a run on the opened database before any callback's onOpen sees
        // it.
        database.e(db);
        database.a(db);
        List<RoomDatabase.Callback> list = database.k();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>(7);
        // Each Column holds a name, a type, a not-null flag, and a primary-key position (1 for
        // receiveTime, 0 for the rest). It also holds a null default and the same trailing flag.
        map.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 1, null, 1));
        map.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        map.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        map.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, 1));
        map.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
        map.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        TableInfo tableInfo = new TableInfo("ShoppingAlarmEntity", map, foreignKeys, indices);
        TableInfo tableInfoRead = TableInfo.read(db, "ShoppingAlarmEntity");
        // Any difference, such as a column that became nullable or an added index, fails
        // validation with a message listing the expected and found table.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "ShoppingAlarmEntity(com.dorvira.alyac.database.shopping.entity.ShoppingAlarmEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
