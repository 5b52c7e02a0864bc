/*
 * Looks up at most one HashImageComparisonEntity by the id already bound into the query, and
 * returns null when no row matches. Columns are found by name and the stored date goes back
 * through the DAO's converter. The cursor and the pooled query are released in finally, even if
 * mapping throws.
 */
package app.cylator.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.imagecompare3.HashImageComparisonEntity;

public final class SelectHashModelCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final HashDaoImpl dao;

    public SelectHashModelCallable(HashDaoImpl hashDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = hashDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public final HashImageComparisonEntity call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "hash");
            HashImageComparisonEntity hashImageComparisonEntity = null;
            // Only the first row is read; the LIMIT 1 in the SQL allows at most one.
            if (query.moveToFirst()) {
                hashImageComparisonEntity = new HashImageComparisonEntity(query.getLong(columnIndexOrThrow), this.dao.converters.timestampToDate(query.getLong(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3));
            }
            return hashImageComparisonEntity;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
