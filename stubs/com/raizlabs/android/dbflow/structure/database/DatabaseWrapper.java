// Stand-in for DBFlow 4, which Maven Central doesn't serve: the open database as the adapters and queries use it.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.List;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    /** Runs a statement that returns no rows, with its values bound as parameters. */
    public void execSQL(String query, List<Object> args) {
        database.execSQL(query, args.toArray());
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }

    /** Runs a query with its values bound by type (numbers stay numbers). */
    public FlowCursor rawQuery(String query, final List<Object> args) {
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, sqLiteQuery) -> {
            bind(sqLiteQuery, args);
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        };
        return new FlowCursor(database.rawQueryWithFactory(factory, query, null, null));
    }

    public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    static void bind(SQLiteQuery query, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            int index = i + 1;
            if (value == null) {
                query.bindNull(index);
            } else if (value instanceof Double || value instanceof Float) {
                query.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                query.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                query.bindBlob(index, (byte[]) value);
            } else {
                query.bindString(index, value.toString());
            }
        }
    }
}
