/*
 * Runs the prepared COUNT query and returns its first column as an Integer, closing the cursor and
 * releasing the query whether or not the read succeeds.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Callable для getExcludeAppCount
public final class GetExcludeAppCountCallable implements Callable<Integer> {
    public final ExcludeAppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public GetExcludeAppCountCallable(ExcludeAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @NonNull
    @Override
    public Integer call() throws Exception {
        Cursor c = DBUtil.query(dao.database, query, false, null);
        try {
            if (c.moveToFirst()) {
                return c.getInt(0);
            }
            // COUNT(*) without grouping returns one row, so this fallback only covers a cursor
            // that somehow has no rows.
            return 0;
        } finally {
            c.close();
            query.release();
        }
    }
}
