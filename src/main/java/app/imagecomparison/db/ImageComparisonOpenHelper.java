/*
 * A Room open-helper delegate for the image-comparison database at schema version 2. It creates
 * and drops the HashImageComparisonEntity and LastComparison tables. It forwards create, open and
 * destructive-migration events to each callback in the collection returned by the database's k().
 * On open, it checks that both tables match the expected columns. The identity hash stored in
 * room_master_table lets Room compare the schema on disk with the one it expects.
 */
package app.imagecomparison.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ImageComparisonOpenHelper extends RoomOpenHelper.Delegate {

    public final ImageComparisonDatabase_Impl database;

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `HashImageComparisonEntity` (`id` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastComparison` (`id` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `imageGroup` INTEGER NOT NULL, `date` INTEGER NOT NULL, `fileSize` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The master table row with id 42 records the schema identity, and INSERT OR REPLACE keeps
        // a single such row when tables are created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'8872eef4f70a2b9a828fc732a92bfa41\')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HashImageComparisonEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LastComparison`");
        // Callbacks are told about the destructive migration only after both tables have been
        // dropped.
        if(this.database.k() != null) {
            Iterator iterator = this.database.k().iterator();
            while(iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if(this.database.k() != null) {
            Iterator iterator = this.database.k().iterator();
            while(iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database's e() and a() run with the opened database before any callback's onOpen, so
        // callbacks start only after both calls return.
        this.database.e(db);
        this.database.a(db);
        if(this.database.k() != null) {
            Iterator iterator = this.database.k().iterator();
            while(iterator.hasNext()) {
                ((RoomDatabase.Callback)iterator.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Drops Room's full-text-search sync triggers before migrations run, although this schema
        // declares no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each expected column gives its name, type, not-null flag, primary-key position (1 for
        // id, 0 otherwise), no default value, and the created-from-entity flag.
        HashMap hashColumns = new HashMap(3);
        hashColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashColumns.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        hashColumns.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        TableInfo expectedHashTable = new TableInfo("HashImageComparisonEntity", hashColumns, new HashSet(0), new HashSet(0));
        // TableInfo.read inspects the live table, and equality also compares foreign keys and
        // indices. Any difference returns a failed result that prints both descriptions.
        TableInfo existingHashTable = TableInfo.read(db, "HashImageComparisonEntity");
        if(!expectedHashTable.equals(existingHashTable)) {
            return new RoomOpenHelper.ValidationResult(false, "HashImageComparisonEntity(com.dorvira.alyac.database.image_comparison.entity.HashImageComparisonEntity).\n Expected:\n" + expectedHashTable + "\n Found:\n" + existingHashTable);
        }
        // This is reached only when the first table matched, so the first mismatch found is the
        // one reported.
        HashMap lastComparisonColumns = new HashMap(5);
        lastComparisonColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        lastComparisonColumns.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, 1));
        lastComparisonColumns.put("imageGroup", new TableInfo.Column("imageGroup", "INTEGER", true, 0, null, 1));
        lastComparisonColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        lastComparisonColumns.put("fileSize", new TableInfo.Column("fileSize", "REAL", true, 0, null, 1));
        TableInfo expectedLastComparisonTable = new TableInfo("LastComparison", lastComparisonColumns, new HashSet(0), new HashSet(0));
        TableInfo existingLastComparisonTable = TableInfo.read(db, "LastComparison");
        if(!expectedLastComparisonTable.equals(existingLastComparisonTable)) {
            return new RoomOpenHelper.ValidationResult(false, "LastComparison(com.dorvira.alyac.database.image_comparison.entity.LastComparison).\n Expected:\n" + expectedLastComparisonTable + "\n Found:\n" + existingLastComparisonTable);
        }
        // Both tables matched, so validation succeeds with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    public ImageComparisonOpenHelper(ImageComparisonDatabase_Impl database) {
        // Room compares this version with the version stored in the database file to decide
        // whether migrations must run.
        super(2);
        this.database = database;
    }
}
