/*
 * Runs the bound COUNT query for one package name and returns how many whitelisted rows match. It
 * then closes the cursor and returns the pooled query to Room in the finally block.
 */
package app.selveza.whitelist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SelectWhiteAppCountCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final SelvezaWhiteAppDaoImpl dao;

    public SelectWhiteAppCountCallable(SelvezaWhiteAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public Integer call() throws Exception {
        RoomDatabase database = this.dao.db;
        RoomSQLiteQuery statement = this.query;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // COUNT(*) without grouping yields one row whose column 0 is the count, e.g. 1 for a
            // package whitelisted once; the 0 fallback applies only to an empty cursor.
            Integer count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            return count;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
