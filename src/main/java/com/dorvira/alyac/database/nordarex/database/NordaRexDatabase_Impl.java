package com.dorvira.alyac.database.nordarex.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.block.dao.BlockDatabase_Impl;
import app.block.dao.NordaRexDao;
import app.keywords.NordaRexOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NordaRexDatabase_Impl extends NordaRexDatabase {
    public volatile NordaRexDao _nordaRexDao;

    @Override // NordaRexDatabase
    public NordaRexDao nordaRexDao() {
        if (this._nordaRexDao != null) {
            return this._nordaRexDao;
        }
        synchronized (this) {
            if (this._nordaRexDao == null) {
                this._nordaRexDao = new BlockDatabase_Impl(this);
            }
            return this._nordaRexDao;
        }
    }

    /** The callbacks, for the open helper in another package. */
    public List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    public void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `NordaRexKeyword`");
            writableDatabase.execSQL("DELETE FROM `NordaRexHistory`");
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
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "NordaRexKeyword", "NordaRexHistory");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The identity hash is the one createAllTables stores in room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new NordaRexOpenHelper(this), "e84bd8fdcec728ee2fa4e2a5383c0153");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(NordaRexDao.class, BlockDatabase_Impl.getRequiredConverters());
        return converters;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
