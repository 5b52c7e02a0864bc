/*
 * Runs a Room query and returns the integer in the first column of its first row.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class UnreadCountQuery implements Callable<Integer> {
    public final PushHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    @Nullable
    public Integer call() throws Exception {
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Returns null when there is no row or when the value is SQL NULL. A count of zero
            // returns 0, not null.
            if (query.moveToFirst() && !query.isNull(0)) {
                return query.getInt(0);
            }
            return null;
        } finally {
            query.close();
        }
    }

    public UnreadCountQuery(final PushHistoryDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
