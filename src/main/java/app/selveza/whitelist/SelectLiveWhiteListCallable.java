/*
 * Turns the whitelisted rows into WhiteListItem objects each time the LiveData built by the DAO
 * recomputes. Unlike the one-shot select callables, it runs the same pooled query on every call
 * and never releases it after a run. The invalidation tracker calls it again after each change to
 * the table.
 */
package app.selveza.whitelist;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.whitelist.WhiteListItem;

public final class SelectLiveWhiteListCallable implements Callable<List<WhiteListItem>> {
    public final RoomSQLiteQuery query;
    public final SelvezaWhiteAppDaoImpl dao;

    public SelectLiveWhiteListCallable(SelvezaWhiteAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is reused on every LiveData refresh, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public List<WhiteListItem> call() throws Exception {
        // The query is executed fresh on each refresh, so every call reflects the table as it is
        // at that moment.
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Column positions are looked up on every call and throw if a column is missing.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int isWhiteListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWhiteList");
            // An empty whitelist produces an empty list, which the LiveData then emits.
            ArrayList<WhiteListItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageNameIndex);
                String label = cursor.getString(labelIndex);
                // Any nonzero integer counts as whitelisted; 0 does not.
                boolean isWhiteList = cursor.getInt(isWhiteListIndex) != 0;
                items.add(new WhiteListItem(packageName, label, isWhiteList));
            }
            return items;
        } finally {
            // Only the cursor is closed here, because releasing the query would return it to the
            // pool while later refreshes still run it.
            cursor.close();
        }
    }
}
