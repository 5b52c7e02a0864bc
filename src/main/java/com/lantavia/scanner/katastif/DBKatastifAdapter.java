/*
 * Keeps a local SQLite table of package or file names, each with an integer file flag and an
 * optional bundle id, in a database named "packages". One process-wide instance is built by
 * create() and fetched with getInstance(), and every read and write goes through a
 * DBGenericAdapter. That adapter receives this class as its observer, so it calls onCreate to
 * build the table and onUpgrade to migrate older schemas. Rows are added one at a time or in
 * batches, read back as UploadData objects, counted, and deleted by name or all at once.
 */
package com.lantavia.scanner.katastif;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.DBGenericAdapter;

import java.util.ArrayList;

public class DBKatastifAdapter implements DBGenericAdapter.DBObserver {

    /**
     * Raised to 2 together with the BUNDLEID column; onUpgrade adds that column to databases
     * created at version 1.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "packages";
    private static final String TABLE_NOT_UPLOADED = "not_uploaded";
    private static final String KEY_ID = "ID";
    private static final String KEY_PKGNAME = "PKGNAME";
    private static final String KEY_ISFILE = "ISFILE";
    private static final String KEY_BUNDLEID = "BUNDLEID";
    /**
     * Set only by create(); it stays null until create() has run.
     */
    private static DBKatastifAdapter mInstance = null;
    private DBGenericAdapter mDBGenAdapter = null;

    /**
     * Only the first call builds the instance, so later calls, even with a different Context, keep
     * the existing one.
     */
    public static void create(Context c) {
        if (mInstance == null) {
            mInstance = new DBKatastifAdapter(c);
        }
    }

    /**
     * Returns null if create() has not been called yet, so callers must run create() first.
     */
    public static DBKatastifAdapter getInstance() {
        return mInstance;
    }

    private DBKatastifAdapter(Context c) {
        // Passing this as the observer lets DBGenericAdapter call back into onCreate and onUpgrade
        // when it opens the database.
        mDBGenAdapter = new DBGenericAdapter(c, DATABASE_NAME, DATABASE_VERSION, this);
    }

    private void createNotUploadedTable(SQLiteDatabase db) {
        // PKGNAME is declared unique, so the table holds at most one row per name; how a duplicate
        // insert is reported is left to DBGenericAdapter.
        String CREATE_PACKAGES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NOT_UPLOADED + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_PKGNAME + " TEXT unique,"
                + KEY_ISFILE + " INTEGER, "
                + KEY_BUNDLEID + " TEXT"
                + ")";
        // IF NOT EXISTS makes a repeat run harmless, and an SQL failure is only logged, not
        // rethrown.
        try {
            db.execSQL(CREATE_PACKAGES_TABLE);
        } catch (SQLException e) {
            BDUtils.logDebugError(null, "SCAN SDK - DBHandler " + e.toString());
        }
    }

    public void addPackage(String pkgname, int isFile) {
        addPackage(pkgname, isFile, null);
    }

    /**
     * Does nothing when there is no adapter; bundleId may be null, which stores an SQL NULL.
     */
    public void addPackage(String pkgname, int isFile, String bundleId) {
        if (mDBGenAdapter == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_PKGNAME, pkgname);
        values.put(KEY_ISFILE, isFile);
        values.put(KEY_BUNDLEID, bundleId);
        mDBGenAdapter.insertRow(TABLE_NOT_UPLOADED, values);
    }

    /**
     * A null list or a missing adapter returns without writing; each entry becomes one
     * ContentValues row, and all rows go to insertRows in one call.
     */
    public void addPackages(ArrayList<UploadData> uploadData) {
        if (mDBGenAdapter == null || uploadData == null) {
            return;
        }
        ArrayList<ContentValues> vals = new ArrayList<ContentValues>(uploadData.size());

        for (UploadData ud : uploadData) {
            ContentValues values = new ContentValues();
            values.put(KEY_PKGNAME, ud.getPkgname());
            values.put(KEY_ISFILE, ud.getIsFile());
            vals.add(values);
        }
        mDBGenAdapter.insertRows(TABLE_NOT_UPLOADED, vals);
    }

    /**
     * Counts by loading every row and reading the cursor size. It returns -1 when the query gives
     * no cursor, so three stored rows yield 3 and a failed query yields -1.
     */
    public int countPackages() {
        int ret = -1;
        Cursor c = mDBGenAdapter.execRawQuery("SELECT * FROM " + TABLE_NOT_UPLOADED, null);
        if (c != null) {
            int count = c.getCount();
            if (count >= 0) {
                ret = count;
            }
            c.close();
        }
        return ret;
    }

    public void deletePackage(String pkgname) {
        if (mDBGenAdapter == null) {
            return;
        }
        // The name is quoted with sqlEscapeString, so quotes in it cannot change the WHERE clause;
        // a null name becomes the text "null" through String.valueOf.
        mDBGenAdapter.deleteRows(TABLE_NOT_UPLOADED, KEY_PKGNAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(pkgname)));
    }

    public void deletePackages() {
        if (mDBGenAdapter == null) {
            return;
        }
        // Clears every pending row through the adapter's deleteTable.
        mDBGenAdapter.deleteTable(TABLE_NOT_UPLOADED);
    }

    @Nullable
    public ArrayList<UploadData> getAllPackages() {
        if (mDBGenAdapter == null) {
            return null;
        }
        Cursor c = mDBGenAdapter.execRawQuery("SELECT  * FROM " + TABLE_NOT_UPLOADED, null);
        if (c == null) {
            return null;
        }
        ArrayList<UploadData> list = new ArrayList<>();
        if (c.moveToFirst()) {
            // Column positions are looked up once, before the loop, and reused for every row.
            int pkgNameIndex = c.getColumnIndex(KEY_PKGNAME);
            int isFileIndex = c.getColumnIndex(KEY_ISFILE);
            int bundleIdIndex = c.getColumnIndex(KEY_BUNDLEID);
            do {
                list.add(new UploadData(c.getString(pkgNameIndex), c.getInt(isFileIndex), c.getString(bundleIdIndex)));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createNotUploadedTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        // Runs only when an upgrade crosses from below version 2 to 2 or above: 1 to 2 adds the
        // column, while 2 to 3 does nothing here. A failed ALTER is only logged.
        if (oldversion < 2 && newversion >= 2) {
            try {
                db.execSQL("ALTER TABLE " + TABLE_NOT_UPLOADED + " ADD " + KEY_BUNDLEID + " TEXT");
            } catch (SQLException e) {
                BDUtils.logDebugError(null, "SCAN SDK - DBHandler " + e.toString());
            }
        }
    }
}
