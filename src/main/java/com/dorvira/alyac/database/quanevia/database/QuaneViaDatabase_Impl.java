/*
 * Implements the Room database over the single table pushHistoryInfo. createOpenHelper wraps a
 * QuaneViaOpenHelperDelegate in a RoomOpenHelper and gives the delegate this instance, so it can
 * reach getOpenCallbacks and onDatabaseOpened. quaneViaDao builds one PushHistoryDaoImpl on first
 * use and returns that same instance afterwards. clearAllTables empties the table, then
 * checkpoints and compacts the file.
 */
package com.dorvira.alyac.database.quanevia.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.pushhistory.db.PushHistoryDaoImpl;
import app.pushhistory.db.QuaneViaDao;

import push.QuaneViaOpenHelperDelegate;

public final class QuaneViaDatabase_Impl extends QuaneViaDatabase {
    public static final int version = 0;
    /**
     * Written only under the lock in quaneViaDao. It is volatile so a thread that reads it without
     * the lock sees a fully built DAO.
     */
    public volatile PushHistoryDaoImpl daoInstance;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's check throws when called on the main thread, because the delete, checkpoint and
        // VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside Room's transaction. If execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `pushHistoryInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file before it is compacted.
            // The returned cursor is closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // QuaneViaDatabase
    public QuaneViaDao quaneViaDao() {
        PushHistoryDaoImpl daoImpl;
        // Fast path with no locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from building two instances.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new PushHistoryDaoImpl(this);
            }
            daoImpl = this.daoInstance;
        }
        return daoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room checks this map against the converters given to its builder. The DAO interface is
        // the key, and the implementation reports the converter classes it needs.
        hashMap.put(QuaneViaDao.class, PushHistoryDaoImpl.getRequiredConverters());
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

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both mapping tables are empty, so pushHistoryInfo is the only table whose changes
        // observers are told about.
        return new InvalidationTracker(this, hashMap, hashMap2, "pushHistoryInfo");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new QuaneViaOpenHelperDelegate(this), "a9eeb79d0f5d743c3939744fded66b88", "f2ee1d5fec7c9b28ee7a85199e5c1eb8");
        // The RoomOpenHelper is set as the callback, so every create, open and upgrade event from
        // the factory's helper passes through it to the delegate.
        SupportSQLiteOpenHelper.Configuration configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        SupportSQLiteOpenHelper sqLiteOpenHelper = config.sqliteOpenHelperFactory.create(configurationBuilder);
        return sqLiteOpenHelper;
    }

    /** Room's callbacks, which QuaneViaOpenHelperDelegate notifies. */
    public final List<? extends RoomDatabase.Callback> getOpenCallbacks() {
        return mCallbacks;
    }

    /** Keeps the opened database and starts invalidation tracking on it, as Room's open helper requires. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
