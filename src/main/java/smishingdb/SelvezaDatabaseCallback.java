package smishingdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room delegate for schema version 1 with the single table SelvezaWhiteApp, keyed by package
 * name. createAllTables and onValidateSchema must describe exactly the same columns.
 */
public final class SelvezaDatabaseCallback extends RoomOpenHelper.Delegate {

    public final SelvezaDatabase database;

    public SelvezaDatabaseCallback(SelvezaDatabase database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SelvezaWhiteApp` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `isWhiteList` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd3dc37862f354712f2aa08e26fdfa58')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SelvezaWhiteApp`");
        List<? extends RoomDatabase.Callback> list = database.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> list = database.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
        List<? extends RoomDatabase.Callback> list = database.getCallbacks();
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
        HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>(3);
        map.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        map.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        map.put("isWhiteList", new TableInfo.Column("isWhiteList", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo = new TableInfo("SelvezaWhiteApp", map, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo tableInfoRead = TableInfo.read(db, "SelvezaWhiteApp");
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "SelvezaWhiteApp(app.whitelist.WhiteListItem).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
