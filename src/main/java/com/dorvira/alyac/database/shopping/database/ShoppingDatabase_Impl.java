/*
 * Implements the Room database over the ShoppingAlarmEntity table. createOpenHelper gives this
 * instance to a ShoppingDatabaseDelegate inside a RoomOpenHelper. ShoppingDao lazily builds one
 * shared ShoppingAlarmDaoImpl. k, e and a make Room's callback list, database field and tracker
 * start publicly reachable. Storing the database (e) and starting the tracker (a) are separate
 * calls here, so an opener needs both to reach a fully opened state.
 */
package com.dorvira.alyac.database.shopping.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.ShoppingAlarmDao;
import app.storage.ShoppingAlarmDaoImpl;

import app.shopping.database.ShoppingDatabaseDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShoppingDatabase_Impl extends ShoppingDatabase {
    public static final int version = 0;
    /**
     * Assigned only under the lock in ShoppingDao. It is volatile so readers that skip the lock
     * see a complete object.
     */
    public volatile ShoppingAlarmDaoImpl daoInstance;

    @Override // ShoppingDatabase
    public ShoppingAlarmDao ShoppingDao() {
        ShoppingAlarmDaoImpl daoImpl;
        // Returns without locking once the DAO exists. The check is repeated inside the lock so
        // two threads that both saw null build only one instance.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new ShoppingAlarmDaoImpl(this);
            }
            daoImpl = this.daoInstance;
        }
        return daoImpl;
    }

    /**
     * The registered callbacks, for the open helper delegate (RoomDatabase.mCallbacks).
     */
    public List<RoomDatabase.Callback> k() {
        // A cast never copies in Java, so the caller gets Room's own list, and changes made
        // through it reach Room.
        return (List<RoomDatabase.Callback>) mCallbacks;
    }

    /**
     * Stores the opened database for the open helper delegate (RoomDatabase.mDatabase).
     */
    public void e(SupportSQLiteDatabase db) {
        // Only stores the handle. Change notifications need a separate call to a with the same
        // database.
        mDatabase = db;
    }

    /**
     * Starts the invalidation tracker on the opened database.
     */
    public void a(SupportSQLiteDatabase db) {
        // Starts tracking on the connection passed in, which is expected to be the one stored
        // through e.
        internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, since the work below blocks on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside a transaction, so a delete that throws is rolled back by endTransaction
            // instead of being committed.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ShoppingAlarmEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint folds the write-ahead log into the main file before compaction.
            // The cursor is closed immediately because its rows are not used.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is open
            // on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both mapping tables are empty, so ShoppingAlarmEntity is the only table observers hear
        // about.
        return new InvalidationTracker(this, hashMap, hashMap2, "ShoppingAlarmEntity");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper routes create, open and upgrade events to the delegate. The delegate gets
        // this instance so it can use k, e and a. The two fixed strings are passed through as
        // given.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new ShoppingDatabaseDelegate(this), "94ea11c5cb2e54778ea96f5b782c672b", "43697ae513aaec2cb4d372e29d85ea07");
        SupportSQLiteOpenHelper.Configuration configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        SupportSQLiteOpenHelper sqLiteOpenHelper = config.sqliteOpenHelperFactory.create(configurationBuilder);
        return sqLiteOpenHelper;
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room checks these converter classes against the ones supplied to its builder, under the
        // DAO interface as key.
        hashMap.put(ShoppingAlarmDao.class, ShoppingAlarmDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so an empty list is returned.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
