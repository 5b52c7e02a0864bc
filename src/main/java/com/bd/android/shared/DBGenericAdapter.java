/*
 * Wraps an Android SQLiteOpenHelper so callers can create, query and change tables by name without
 * handling the database or transactions themselves. Schema setup is passed on: the helper's
 * onCreate and onUpgrade callbacks go to a DBObserver given at construction, which can use
 * generateSQLQueryCreateTable to build its CREATE statements. Each write method opens the writable
 * database and runs one statement, or one batch, inside its own transaction. SQLite errors are
 * logged rather than rethrown, so a failed write leaves the table unchanged and the caller is not
 * told. The query methods return an open Cursor, or null if the query failed.
 */
package com.bd.android.shared;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class DBGenericAdapter extends SQLiteOpenHelper {
    private static final String TAG = DBGenericAdapter.class.getSimpleName();
    /**
     * Receives the schema callbacks; may be null, in which case creating or upgrading the database
     * runs no statements.
     */
    private DBObserver dbObserver;


    public DBGenericAdapter(Context context, String databaseName, int dbVersion, DBObserver dbObserver) {
        super(context, databaseName, null, dbVersion);
        this.dbObserver = dbObserver;
    }

    /**
     * whereClause is passed with no bind arguments, so any values must be written into the clause
     * itself; a null clause deletes every row, as deleteTable does.
     */
    public void deleteRows(String table, String whereClause) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            sqlDB.delete(table, whereClause, null);
            sqlDB.setTransactionSuccessful();
        } catch (SQLiteException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } finally {
            if (sqlDB != null) {
                // Ending without setTransactionSuccessful rolls the delete back; the null check
                // covers getWritableDatabase itself failing, when no transaction was begun.
                sqlDB.endTransaction();
            }
        }
    }

    public void deleteTable(String table) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            sqlDB.delete(table, null, null);
            sqlDB.setTransactionSuccessful();
        } catch (SQLiteException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } finally {
            if (sqlDB != null) {
                sqlDB.endTransaction();
            }
        }
    }

    /**
     * The database is not closed here, since the returned cursor still reads from it; closing the
     * cursor falls to the caller. Returns null when the query throws SQLiteException.
     */
    public Cursor execQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                            String having, String orderBy) {
        Cursor cursor = null;

        try {
            SQLiteDatabase sqlDB = this.getReadableDatabase();
            cursor = sqlDB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (SQLiteException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        }

        return cursor;
    }

    @Nullable
    public Cursor execRawQuery(String sqlQuery, String[] selectionArgs) {
        Cursor c = null;

        try {
            SQLiteDatabase sqlDB = this.getReadableDatabase();
            c = sqlDB.rawQuery(sqlQuery, selectionArgs);
        } catch (SQLiteException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        }

        return c;
    }

    /**
     * Expects the table name first, then alternating column name and type. Example: [users, id,
     * INTEGER, name, TEXT] gives "CREATE TABLE IF NOT EXISTS users ( id INTEGER , name TEXT);".
     * The loop stops before a final unpaired element, which is dropped; null, or a list of one
     * item or none, returns null.
     */
    public String generateSQLQueryCreateTable(ArrayList<String> tableStructure) {
        String sql = null;

        if (tableStructure != null && tableStructure.size() > 1) {
            sql = "CREATE TABLE IF NOT EXISTS " + tableStructure.get(0) + " ( ";
            for (int i = 1; i < tableStructure.size() - 1; i += 2) {
                // The separator goes before every pair except the first, so no comma is left
                // dangling before the closing bracket.
                if (i != 1) {
                    sql += " , ";
                }
                sql += tableStructure.get(i) + " " + tableStructure.get(i + 1);
            }
            sql += ");";
        }

        return sql;
    }

    public void insertRow(String table, ContentValues values) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            // insertOrThrow raises SQLException on a constraint failure instead of returning -1,
            // so the catch below skips marking the transaction successful and the insert is rolled
            // back.
            sqlDB.insertOrThrow(table, null, values);
            sqlDB.setTransactionSuccessful();
        } catch (SQLException e) {
            BDUtils.logDebugDebug(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } catch (IllegalStateException e2) {
            BDUtils.logDebugDebug(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e2));
        } finally {
            if (sqlDB != null) {
                sqlDB.endTransaction();
            }
        }
    }

    /**
     * All rows share one transaction: if any insert throws, no row from the list is kept. An empty
     * list commits nothing.
     */
    public void insertRows(String table, ArrayList<ContentValues> values) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            for (ContentValues cv : values) {
                sqlDB.insertOrThrow(table, null, cv);
            }

            sqlDB.setTransactionSuccessful();
        } catch (SQLException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } catch (IllegalStateException e2) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e2));
        } finally {
            if (sqlDB != null) {
                sqlDB.endTransaction();
            }
        }
    }

    /**
     * Called by SQLiteOpenHelper the first time the database is opened and does not yet exist.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (dbObserver != null) {
            dbObserver.onCreate(sqLiteDatabase);
        }
    }

    /**
     * Called when the version given to the constructor is higher than the stored one; any
     * migration is up to the observer.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (dbObserver != null) {
            dbObserver.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        }
    }

    public void replace(String table, ContentValues values) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            // Replaces any existing row that conflicts on a unique key with the given values, or
            // inserts a new row.
            sqlDB.replace(table, null, values);
            sqlDB.setTransactionSuccessful();
        } catch (SQLException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } catch (IllegalStateException e2) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e2));
        } finally {
            if (sqlDB != null) {
                sqlDB.endTransaction();
            }
        }
    }

    public void updateAll(String table, ContentValues values) {
        SQLiteDatabase sqlDB = null;

        try {
            sqlDB = this.getWritableDatabase();
            sqlDB.beginTransaction();
            // A null whereClause applies the values to every row of the table.
            sqlDB.update(table, values, null, null);
            sqlDB.setTransactionSuccessful();
        } catch (SQLException e) {
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e));
        } catch (IllegalStateException e2) {
            BDUtils.logDebugError(null, "BDAndroidShared - DBGenericAdapter " + e2.toString());
            BDUtils.logDebugError(TAG, "BDAndroidShared - DBGenericAdapter " + Log.getStackTraceString(e2));
        } finally {
            if (sqlDB != null) {
                sqlDB.endTransaction();
            }
        }
    }

    /**
     * Implemented by whoever owns the schema, to create tables and migrate between versions; both
     * methods run on the database the helper hands in while it is being opened.
     */
    public interface DBObserver {
        void onCreate(SQLiteDatabase sqLiteDatabase);

        void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);
    }
}
