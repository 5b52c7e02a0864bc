/*
 * Implements the Room database for three tables: kisaStatistic, detectedLog and appDeletedLog,
 * each keyed by an autoincrement uid. createOpenHelper gives Room a delegate. The delegate creates
 * the schema on first open, checks it against the expected columns on later opens, and relays
 * create, open and destructive-migration events to registered callbacks. clearAllTables empties
 * all three tables in one transaction and then compacts the file. The DAO is created lazily and
 * cached in a volatile field that is shared across threads.
 */
package com.dorvira.alyac.statistics.kisa.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.KisaStatisticDAO;
import dao.KisaStatisticDAO_Impl;

public final class KisaDatabase_Impl extends KisaDatabase {
    /**
     * Volatile so the unlocked read in KisaStatisticDAO() sees a fully constructed instance.
     */
    public volatile KisaStatisticDAO statisticDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Registers the three table names so that observed queries are notified when writes touch
        // those tables; the two empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "kisaStatistic", "detectedLog", "appDeletedLog");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, checkpoint and VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `kisaStatistic`");
            _db.execSQL("DELETE FROM `detectedLog`");
            _db.execSQL("DELETE FROM `appDeletedLog`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always ended before the
            // cleanup steps.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deletions reach the main database file before it
            // is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller already had an
            // outer transaction open, in which case endTransaction above closed only the nested
            // one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 goes to the delegate. The two strings at the end are the identity
        // hashes that RoomOpenHelper compares with the stored one to detect a schema change.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // kisaStatistic allows a null jsonString, while detectedLog declares its
                // jsonString NOT NULL; onValidateSchema below must mirror these flags exactly.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kisaStatistic` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonString` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `detectedLog` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonString` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appDeletedLog` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delete_log` INTEGER NOT NULL)");
                // room_master_table keeps one row, id 42, and its identity_hash must equal the
                // hash passed to RoomOpenHelper or Room treats the schema as changed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5338b04c90b541891161de63d71c2784')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `kisaStatistic`");
                _db.execSQL("DROP TABLE IF EXISTS `detectedLog`");
                _db.execSQL("DROP TABLE IF EXISTS `appDeletedLog`");
                // Callbacks hear about the destructive migration only after all three tables are
                // dropped; with no callbacks registered, nothing else happens.
                if (KisaDatabase_Impl.this.mCallbacks != null) {
                    int _size = KisaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KisaDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (KisaDatabase_Impl.this.mCallbacks != null) {
                    int _size = KisaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KisaDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and invalidation tracking is started before user callbacks
                // run, so those callbacks already see a ready database.
                KisaDatabase_Impl.this.mDatabase = _db;
                KisaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (KisaDatabase_Impl.this.mCallbacks != null) {
                    int _size = KisaDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KisaDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column gives its name, type, NOT NULL flag, primary-key position (1 for
                // uid, 0 otherwise), default value (none) and origin. TableInfo.equals compares
                // this description with what is read back from the file.
                HashMap<String, TableInfo.Column> _columnsKisaStatistic = new HashMap<>(2);
                _columnsKisaStatistic.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsKisaStatistic.put("jsonString", new TableInfo.Column("jsonString", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysKisaStatistic = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesKisaStatistic = new HashSet<>(0);
                TableInfo _infoKisaStatistic = new TableInfo("kisaStatistic", _columnsKisaStatistic, _foreignKeysKisaStatistic, _indicesKisaStatistic);
                TableInfo _existingKisaStatistic = TableInfo.read(_db, "kisaStatistic");
                // On a mismatch it returns at once with the expected and found descriptions, Room
                // then refuses to open the database, and the later tables are not checked.
                if (!_infoKisaStatistic.equals(_existingKisaStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "kisaStatistic(com.dorvira.alyac.database.kisa.entity.KisaStatisticData).\n Expected:\n" + _infoKisaStatistic + "\n Found:\n" + _existingKisaStatistic);
                }
                HashMap<String, TableInfo.Column> _columnsDetectedLog = new HashMap<>(2);
                _columnsDetectedLog.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // The flag here is true because detectedLog.jsonString is NOT NULL, unlike the
                // same column in kisaStatistic.
                _columnsDetectedLog.put("jsonString", new TableInfo.Column("jsonString", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDetectedLog = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDetectedLog = new HashSet<>(0);
                TableInfo _infoDetectedLog = new TableInfo("detectedLog", _columnsDetectedLog, _foreignKeysDetectedLog, _indicesDetectedLog);
                TableInfo _existingDetectedLog = TableInfo.read(_db, "detectedLog");
                if (!_infoDetectedLog.equals(_existingDetectedLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "detectedLog(com.dorvira.alyac.database.kisa.entity.MalwareDetectedLog).\n Expected:\n" + _infoDetectedLog + "\n Found:\n" + _existingDetectedLog);
                }
                HashMap<String, TableInfo.Column> _columnsAppDeletedLog = new HashMap<>(2);
                _columnsAppDeletedLog.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // delete_log is an INTEGER NOT NULL column, unlike the text columns in the other
                // two tables.
                _columnsAppDeletedLog.put("delete_log", new TableInfo.Column("delete_log", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAppDeletedLog = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAppDeletedLog = new HashSet<>(0);
                TableInfo _infoAppDeletedLog = new TableInfo("appDeletedLog", _columnsAppDeletedLog, _foreignKeysAppDeletedLog, _indicesAppDeletedLog);
                TableInfo _existingAppDeletedLog = TableInfo.read(_db, "appDeletedLog");
                if (!_infoAppDeletedLog.equals(_existingAppDeletedLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "appDeletedLog(com.dorvira.alyac.database.kisa.entity.AppDeletedLog).\n Expected:\n" + _infoAppDeletedLog + "\n Found:\n" + _existingAppDeletedLog);
                }
                // Reached only when all three tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5338b04c90b541891161de63d71c2784", "32c0d7951bf5e03eb05c9031667bb098")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because no auto-migrations are defined.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converters that the DAO declares so Room can check, when the database is
        // built, that each one was supplied.
        _typeConvertersMap.put(KisaStatisticDAO.class, KisaStatisticDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // com.dorvira.alyac.statistics.kisa.database.KisaDatabase
    public KisaStatisticDAO KisaStatisticDAO() {
        KisaStatisticDAO kisaStatisticDAO;
        // Fast path without locking once the DAO exists; the volatile field guarantees a finished
        // object.
        if (this.statisticDao != null) {
            return this.statisticDao;
        }
        // A thread that lost the race finds the DAO already set and reuses it, so the database
        // never holds two DAO instances.
        synchronized (this) {
            if (this.statisticDao == null) {
                this.statisticDao = new KisaStatisticDAO_Impl(this);
            }
            kisaStatisticDAO = this.statisticDao;
        }
        return kisaStatisticDAO;
    }
}
