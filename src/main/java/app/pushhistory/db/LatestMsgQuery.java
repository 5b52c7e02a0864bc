/*
 * Runs a Room query and turns its first row, if there is one, into a QuaneViaHistoryWithUnread; an
 * empty result yields null. Columns are read by position, so the query must select packageName,
 * appName, title, contents, receivedTime, readYN, conversationTitle, notiID and the unread count
 * in that order, as the grouped selects in QuaneViaDao do.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.notification4.QuaneViaHistory;
import app.notification4.QuaneViaHistoryWithUnread;

public final class LatestMsgQuery implements Callable {
    public final PushHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;
    
    @Override
    @Nullable 
    public QuaneViaHistoryWithUnread call() throws Exception {
        final Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        QuaneViaHistoryWithUnread quaneViaHistoryWithUnread = null;
        try {
            if (cursor.moveToFirst()) {
                // column 8 holds the unread count
                final int int1 = cursor.getInt(8);
                final String string = cursor.getString(0);
                final String string2 = cursor.getString(1);
                final String string3 = cursor.getString(2);
                final String string4 = cursor.getString(3);
                final long long1 = cursor.getLong(4);
                // readYN is stored as an integer, and any non-zero value maps to true.
                final boolean b = cursor.getInt(5) != 0;
                final String string5 = cursor.getString(6);
                final QuaneViaHistory quaneViaHistory = new QuaneViaHistory(string, string2, string3, string4, long1, b, string5);
                quaneViaHistory.setNotiID(cursor.getInt(7));
                quaneViaHistoryWithUnread = new QuaneViaHistoryWithUnread(quaneViaHistory, int1);
            }
            return quaneViaHistoryWithUnread;
        } finally {
            cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        // The query is released only when this object is finalized, so it stays bound for every
        // call until then.
        this.query.release();
    }

    public LatestMsgQuery(final PushHistoryDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
