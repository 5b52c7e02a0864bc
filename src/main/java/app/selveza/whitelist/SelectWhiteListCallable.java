/*
 * Reads the rows of the DAO's whitelisted-only query into WhiteListItem objects, ordered by
 * package name descending, and releases the pooled query once the list is built.
 */
package app.selveza.whitelist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.whitelist.WhiteListItem;

public final class SelectWhiteListCallable implements Callable<List<WhiteListItem>> {
    public final RoomSQLiteQuery query;
    public final SelvezaWhiteAppDaoImpl dao;

    public SelectWhiteListCallable(SelvezaWhiteAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public List<WhiteListItem> call() throws Exception {
        RoomDatabase database = this.dao.db;
        RoomSQLiteQuery statement = this.query;
        // No cancellation signal is given to this cursor; cancellation is handled by the caller
        // around the callable.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The lookups fail fast with an exception if any of the three columns is absent from
            // the result.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int isWhiteListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWhiteList");
            // The list is presized from the cursor's row count; no matching rows gives an empty
            // list.
            ArrayList<WhiteListItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageNameIndex);
                String label = cursor.getString(labelIndex);
                // The flag column is still read rather than assumed true, so each item carries
                // exactly what is stored: 0 is false, nonzero true.
                boolean isWhiteList = cursor.getInt(isWhiteListIndex) != 0;
                items.add(new WhiteListItem(packageName, label, isWhiteList));
            }
            return items;
        } finally {
            cursor.close();
            // Runs even when mapping throws; the released query must not be used again by this
            // callable.
            statement.release();
        }
    }
}
