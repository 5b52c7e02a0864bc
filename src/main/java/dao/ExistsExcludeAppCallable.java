/*
 * Runs the prepared EXISTS query and turns its single integer column into a boolean, closing the
 * cursor and releasing the query afterwards.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Callable для existsExcludeApp
public final class ExistsExcludeAppCallable implements Callable<Boolean> {
    public final ExcludeAppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ExistsExcludeAppCallable(ExcludeAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @NonNull
    @Override
    public Boolean call() throws Exception {
        Cursor c = DBUtil.query(dao.database, query, false, null);
        try {
            if (c.moveToFirst()) {
                // EXISTS yields 1 when a matching row is present and 0 otherwise, so 1 becomes
                // true and 0 false.
                return c.getInt(0) != 0;
            }
            return false;
        } finally {
            c.close();
            // Release returns the query to Room's pool, so it must not be used after call.
            query.release();
        }
    }
}
