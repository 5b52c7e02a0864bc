/*
 * Provides Room's database over the SelvezaWhiteApp table. createOpenHelper hands this instance to
 * a SelvezaDatabaseCallback, which is wrapped in a RoomOpenHelper. getWhiteAppSelvezaDao lazily
 * builds one shared SelvezaWhiteAppDaoImpl. clearAllTables deletes every row and then checkpoints
 * and compacts the file.
 */
package com.dorvira.alyac.database.selveza.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.selveza.whitelist.SelvezaWhiteAppDao;
import app.selveza.whitelist.SelvezaWhiteAppDaoImpl;

import smishingdb.SelvezaDatabaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation backed by the single table SelvezaWhiteApp. The DAO is created on first use
 * and then shared.
 */
public final class SelvezaDatabase_Impl extends SelvezaDatabase {
    public static final int version = 0;
    /**
     * Written only inside the synchronized block below. It is volatile so the unlocked read in the
     * fast path never sees a half-built DAO.
     */
    public volatile SelvezaWhiteAppDaoImpl daoInstance;

    @Override // SelvezaDatabase
    public SelvezaWhiteAppDao getWhiteAppSelvezaDao() {
        SelvezaWhiteAppDaoImpl daoImpl;
        // Fast path with no lock. The repeated check inside the lock keeps two racing threads from
        // each creating a DAO.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new SelvezaWhiteAppDaoImpl(this);
            }
            daoImpl = this.daoInstance;
        }
        return daoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's check throws on the main thread, because the delete and VACUUM below block until
        // done.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Because of the transaction, a failing delete is rolled back by endTransaction, since
            // setTransactionSuccessful is never reached.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SelvezaWhiteApp`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file before
            // compaction. The cursor is closed straight away because only the side effect is
            // needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so compaction is skipped if an
            // outer transaction is still open here.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // SelvezaWhiteApp is the only observed table. Both mapping tables are empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "SelvezaWhiteApp");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The callback receives this database, so it can act on it during Room's create, open and
        // upgrade events. The two fixed strings go to RoomOpenHelper unchanged.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SelvezaDatabaseCallback(this), "bd3dc37862f354712f2aa08e26fdfa58", "8b263e11dde8e079ccb1f33a88ce3054");
        SupportSQLiteOpenHelper.Configuration configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        // The factory from the builder's configuration creates the helper. Its name and context
        // come from that same configuration.
        SupportSQLiteOpenHelper sqLiteOpenHelper = config.sqliteOpenHelperFactory.create(configurationBuilder);
        return sqLiteOpenHelper;
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room compares this map with the converters passed to its builder, keyed by the DAO
        // interface.
        hashMap.put(SelvezaWhiteAppDao.class, SelvezaWhiteAppDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so Room gets an empty list.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
