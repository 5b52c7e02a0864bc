/*
 * Loads the single LastComparison row with id 1, or null when it is absent. Each column index is
 * found by name, then the first row is mapped into a LastComparison with its date converted
 * through the DAO's converter. The cursor is closed and the pooled query released in finally, so
 * both happen whether mapping succeeds or throws.
 */
package app.cylator.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.imagecompare3.LastComparison;

public final class SelectResultCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final HashDaoImpl dao;

    public SelectResultCallable(HashDaoImpl hashDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = hashDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public final LastComparison call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imageCount");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageGroup");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fileSize");
            LastComparison lastComparison = null;
            if (query.moveToFirst()) {
                // Constructor arguments are id, imageCount, imageGroup, date and fileSize, in the
                // order of the indexes found above.
                lastComparison = new LastComparison(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), this.dao.converters.timestampToDate(query.getLong(columnIndexOrThrow4)), query.getFloat(columnIndexOrThrow5));
            }
            return lastComparison;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
