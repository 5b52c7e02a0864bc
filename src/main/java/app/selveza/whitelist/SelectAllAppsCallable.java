/*
 * Reads every row returned by the DAO's one-shot pooled query and turns each into a WhiteListItem,
 * in the order the query's ORDER BY gives.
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

public final class SelectAllAppsCallable implements Callable<List<WhiteListItem>> {
    public final RoomSQLiteQuery query;
    public final SelvezaWhiteAppDaoImpl dao;

    public SelectAllAppsCallable(SelvezaWhiteAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public List<WhiteListItem> call() throws Exception {
        RoomDatabase database = this.dao.db;
        RoomSQLiteQuery statement = this.query;
        // The null argument means no cancellation signal reaches this cursor.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each lookup throws if the result lacks the column, so a schema mismatch fails at
            // once instead of reading the wrong index.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int isWhiteListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWhiteList");
            // The row count only presizes the list; an empty table yields an empty list, not null.
            ArrayList<WhiteListItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageNameIndex);
                String label = cursor.getString(labelIndex);
                // The flag is stored as an integer: 0 maps to false and any other value, e.g. 1,
                // maps to true.
                boolean isWhiteList = cursor.getInt(isWhiteListIndex) != 0;
                items.add(new WhiteListItem(packageName, label, isWhiteList));
            }
            return items;
        } finally {
            cursor.close();
            // Releasing in finally runs on success and on error; after it the query belongs to
            // Room's pool again, so each instance serves one call.
            statement.release();
        }
    }
}
