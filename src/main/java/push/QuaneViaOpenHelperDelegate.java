/*
 * Supplies Room's open-helper callbacks for the push history database. createAllTables builds
 * pushHistoryInfo with three indexes and records the identity hash Room checks on later opens.
 * dropAllTables, onCreate and onOpen forward to the database's registered callbacks.
 * onValidateSchema compares the live table with the expected layout, so the layout in
 * createAllTables, in the migrations and in onValidateSchema has to agree, or validation fails.
 */
package push;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class QuaneViaOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final QuaneViaDatabase_Impl database;
    
    public QuaneViaOpenHelperDelegate(QuaneViaDatabase_Impl database) {
        super(3);
        this.database = database;
    }
    
    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // notiID is the AUTOINCREMENT primary key, so SQLite assigns it when a row is inserted
        // without one. Every other column is NOT NULL with no default, so inserts must supply
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pushHistoryInfo` (`packageName` TEXT NOT NULL,"
                + " `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `contents` TEXT NOT NULL,"
                + " `receivedTime` INTEGER NOT NULL, `readYN` INTEGER NOT NULL, `conversationTitle`"
                + " TEXT NOT NULL, `notiID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_packageName_receivedTime`"
                + " ON `pushHistoryInfo` (`packageName`, `receivedTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_packageName_readYN` ON"
                + " `pushHistoryInfo` (`packageName`, `readYN`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_readYN` ON `pushHistoryInfo` (`readYN`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER"
                + " PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash. Room compares it with the hash it expects when opening
        // an existing file, so it has to change whenever this schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'a9eeb79d0f5d743c3939744fded66b88')");
    }
    
    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only pushHistoryInfo is dropped, and callbacks then receive onDestructiveMigration
        // because existing rows are lost.
        db.execSQL("DROP TABLE IF EXISTS `pushHistoryInfo`");
        List mCallbacks = this.database.getOpenCallbacks();
        if (mCallbacks != null) {
            Iterator it = mCallbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }
    
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // getOpenCallbacks is checked for null before iterating, as in dropAllTables and onOpen.
        List mCallbacks = this.database.getOpenCallbacks();
        if (mCallbacks != null) {
            Iterator it = mCallbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }
    
    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database is told it opened before any registered callback sees the connection.
        this.database.onDatabaseOpened(db);
        List mCallbacks = this.database.getOpenCallbacks();
        if (mCallbacks != null) {
            Iterator it = mCallbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }
    
    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Clears any full-text-search sync triggers Room created, before migration statements run.
        DBUtil.dropFtsSyncTriggers(db);
    }
    
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }
    
    @Override
    @NonNull
    public
    RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Every expected column is NOT NULL with no default. Only notiID has primary-key position
        // 1; the others have 0. The capacity of 8 matches the eight columns.
        HashMap hashMap = new HashMap(8);
        hashMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        hashMap.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
        hashMap.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, 1));
        hashMap.put("readYN", new TableInfo.Column("readYN", "INTEGER", true, 0, null, 1));
        hashMap.put("conversationTitle", new TableInfo.Column("conversationTitle", "TEXT", true, 0, null, 1));
        hashMap.put("notiID", new TableInfo.Column("notiID", "INTEGER", true, 1, null, 1));
        // No foreign keys are expected. The three indexes must equal those from createAllTables
        // and RebuildPushHistoryMigration, including names, uniqueness, column order and ASC
        // ordering.
        TableInfo tableInfo = new TableInfo("pushHistoryInfo", hashMap,
                new HashSet(0),
                new HashSet(new ArrayList(Arrays.asList(
                        new TableInfo.Index("index_pushHistoryInfo_packageName_receivedTime", false,
                                Arrays.asList("packageName", "receivedTime"), Arrays.asList("ASC", "ASC")),
                        new TableInfo.Index("index_pushHistoryInfo_packageName_readYN", false,
                                Arrays.asList("packageName", "readYN"), Arrays.asList("ASC", "ASC")),
                        new TableInfo.Index("index_pushHistoryInfo_readYN", false,
                                Arrays.asList("readYN"), Arrays.asList("ASC"))))));
        TableInfo tableInfo2 = TableInfo.read(db, "pushHistoryInfo");
        // On a mismatch the result is invalid, and its message shows both the expected and found
        // layouts so Room's rejection of the open can be diagnosed.
        if (!tableInfo.equals(tableInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, "pushHistoryInfo"
                    + "(com.dorvira.alyac.database.quanevia.entity.QuaneViaHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);

        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
