/*
 * Executes a Room query and returns its first row as a QuaneViaHistory, or null when the result is
 * empty; any further rows are ignored. Columns are found by name, so the select may list them in
 * any order, but a missing column throws before any row is read.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.notification4.QuaneViaHistory;

public final class QuaneViaQuery implements Callable<QuaneViaHistory> {
    public final PushHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        // Release happens only at finalization, which keeps the query usable for every call made
        // before then.
        this.query.release();
    }

    @Override
    @Nullable
    public QuaneViaHistory call() throws Exception {
        QuaneViaHistory quaneViaHistory = null;
        final Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // All lookups happen before moveToFirst, so a missing column fails even for an empty
            // result.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "packageName");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appName");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contents");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "receivedTime");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "readYN");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "conversationTitle");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "notiID");
            if (query.moveToFirst()) {
                quaneViaHistory = new QuaneViaHistory(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), (query.getInt(columnIndexOrThrow6) != 0), query.getString(columnIndexOrThrow7));
                // notiID is not a constructor argument, so it is set afterwards from its own
                // column.
                quaneViaHistory.setNotiID(query.getInt(columnIndexOrThrow8));
            }
            return quaneViaHistory;
        } finally {
            query.close();
        }
    }

    public QuaneViaQuery(final PushHistoryDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
