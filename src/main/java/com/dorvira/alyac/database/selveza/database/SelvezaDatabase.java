package com.dorvira.alyac.database.selveza.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import app.selveza.whitelist.SelvezaWhiteAppDao;

/**
 * The smishing-check database: the apps known to the check and the ones the user whitelisted.
 * Room builds SelvezaDatabase_Impl for it; its open helper's delegate reaches the database's
 * callbacks and open hook through the two methods below.
 */
public abstract class SelvezaDatabase extends RoomDatabase {
    public abstract SelvezaWhiteAppDao getWhiteAppSelvezaDao();

    public List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    /** Keeps the opened database and starts invalidation tracking on it. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
