/*
 * Runs a Room query and maps every row, by fixed column position, to a QuaneViaHistoryWithUnread,
 * returning an empty list when nothing matches. Positions 0 to 7 become the history fields and
 * position 8 the unread count, which matches the select order of the grouped queries in
 * QuaneViaDao.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.notification4.QuaneViaHistoryWithUnread;
import app.notification4.QuaneViaHistory;

public final class PushPackageListQuery implements Callable<List<QuaneViaHistoryWithUnread>> {
    public final PushHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    @NonNull
    public List<QuaneViaHistoryWithUnread> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Sized to the row count so the list does not need to grow while it is filled.
            ArrayList<QuaneViaHistoryWithUnread> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // column 8 holds the unread count
                int int1 = cursor.getInt(8);
                QuaneViaHistory quaneViaHistory = new QuaneViaHistory(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4), cursor.getInt(5) != 0, cursor.getString(6));
                quaneViaHistory.setNotiID(cursor.getInt(7));
                arrayList.add(new QuaneViaHistoryWithUnread(quaneViaHistory, int1));
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is freed even when a getter throws.
            cursor.close();
        }
    }

    public PushPackageListQuery(PushHistoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
