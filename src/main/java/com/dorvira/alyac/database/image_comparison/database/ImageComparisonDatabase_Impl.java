package com.dorvira.alyac.database.image_comparison.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cylator.db.HashDao;
import app.cylator.db.HashDaoImpl;

import app.imagecomparison.db.ImageComparisonOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation backed by the tables HashImageComparisonEntity and LastComparison. The DAO
 * is created on first use and then shared.
 */
public final class ImageComparisonDatabase_Impl extends ImageComparisonDatabase {
    public volatile HashDaoImpl daoInstance;

    @Override // ImageComparisonDatabase
    public HashDao getImageComparisonDao() {
        HashDaoImpl daoImpl;
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new HashDaoImpl(this);
            }
            daoImpl = this.daoInstance;
        }
        return daoImpl;
    }

    /**
     * The registered callbacks, for the open helper delegate (RoomDatabase.mCallbacks).
     */
    public List<? extends RoomDatabase.Callback> k() {
        return mCallbacks;
    }

    /**
     * Stores the opened database for the open helper delegate (RoomDatabase.mDatabase).
     */
    public void e(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    /**
     * Starts the invalidation tracker on the opened database.
     */
    public void a(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `HashImageComparisonEntity`");
            writableDatabase.execSQL("DELETE FROM `LastComparison`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "HashImageComparisonEntity", "LastComparison");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash is the one createAllTables writes; the legacy hash is not checked.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new ImageComparisonOpenHelper(this), "8872eef4f70a2b9a828fc732a92bfa41", "8872eef4f70a2b9a828fc732a92bfa41");
        SupportSQLiteOpenHelper.Configuration configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        SupportSQLiteOpenHelper sqLiteOpenHelper = config.sqliteOpenHelperFactory.create(configurationBuilder);
        return sqLiteOpenHelper;
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(HashDao.class, HashDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
