package com.dorvira.alyac.database.privacy_image.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.privacy.cache.PrivacyDetectionDao;
import app.privacy.cache.PrivacyDetectionDaoImpl;
import app.privacy.cache.VallaVikCacheDao;
import app.privacy.cache.VallaVikCacheDaoImpl;

/**
 * Room implementation with the two tables VallaVikCache (ImageCacheEntity, keyed by the image's
 * MediaStore id) and PrivacyHiddenStorageDetection (HiddenStorageDetectionEntity, keyed by file
 * name). Each DAO is created on first use and then shared.
 */
public final class VallaVikDatabase_Impl extends VallaVikDatabase {
    public volatile VallaVikCacheDaoImpl cacheDao;

    public volatile PrivacyDetectionDaoImpl detectionDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "VallaVikCache", "PrivacyHiddenStorageDetection");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VallaVikCache`");
            _db.execSQL("DELETE FROM `PrivacyHiddenStorageDetection`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The identity hash written into room_master_table must equal the first
        // hash passed to RoomOpenHelper below.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VallaVikCache` (`id` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `checkedAt` INTEGER NOT NULL, `ocrTextCipher` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PrivacyHiddenStorageDetection` (`fileName` TEXT NOT NULL, `detectionJson` TEXT NOT NULL, PRIMARY KEY(`fileName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f7c2e9a41d85b06c1e4a7d29b0f6e53')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `VallaVikCache`");
                _db.execSQL("DROP TABLE IF EXISTS `PrivacyHiddenStorageDetection`");
                if (VallaVikDatabase_Impl.this.mCallbacks != null) {
                    int _size = VallaVikDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        VallaVikDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (VallaVikDatabase_Impl.this.mCallbacks != null) {
                    int _size = VallaVikDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        VallaVikDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                VallaVikDatabase_Impl.this.mDatabase = _db;
                VallaVikDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (VallaVikDatabase_Impl.this.mCallbacks != null) {
                    int _size = VallaVikDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        VallaVikDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsVallaVikCache = new HashMap<>(4);
                _columnsVallaVikCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVallaVikCache.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
                _columnsVallaVikCache.put("checkedAt", new TableInfo.Column("checkedAt", "INTEGER", true, 0, null, 1));
                _columnsVallaVikCache.put("ocrTextCipher", new TableInfo.Column("ocrTextCipher", "TEXT", false, 0, null, 1));
                TableInfo _infoVallaVikCache = new TableInfo("VallaVikCache", _columnsVallaVikCache, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingVallaVikCache = TableInfo.read(_db, "VallaVikCache");
                if (!_infoVallaVikCache.equals(_existingVallaVikCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "VallaVikCache(privacy.cache.ImageCacheEntity).\n Expected:\n" + _infoVallaVikCache + "\n Found:\n" + _existingVallaVikCache);
                }
                HashMap<String, TableInfo.Column> _columnsDetection = new HashMap<>(2);
                _columnsDetection.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
                _columnsDetection.put("detectionJson", new TableInfo.Column("detectionJson", "TEXT", true, 0, null, 1));
                TableInfo _infoDetection = new TableInfo("PrivacyHiddenStorageDetection", _columnsDetection, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingDetection = TableInfo.read(_db, "PrivacyHiddenStorageDetection");
                if (!_infoDetection.equals(_existingDetection)) {
                    return new RoomOpenHelper.ValidationResult(false, "PrivacyHiddenStorageDetection(privacy.cache.HiddenStorageDetectionEntity).\n Expected:\n" + _infoDetection + "\n Found:\n" + _existingDetection);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f7c2e9a41d85b06c1e4a7d29b0f6e53", "9b1d4e07a2c35f68e0b7d1c94a26f3e8")).build());
    }

    @Override // com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase
    public VallaVikCacheDao getVallaVikCacheDao() {
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new VallaVikCacheDaoImpl(this);
            }
            return this.cacheDao;
        }
    }

    @Override // com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase
    public PrivacyDetectionDao getPrivacyHiddenStorageDetectionDao() {
        if (this.detectionDao != null) {
            return this.detectionDao;
        }
        synchronized (this) {
            if (this.detectionDao == null) {
                this.detectionDao = new PrivacyDetectionDaoImpl(this);
            }
            return this.detectionDao;
        }
    }
}
