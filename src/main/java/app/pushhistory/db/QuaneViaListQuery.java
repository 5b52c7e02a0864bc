/*
 * Executes a Room query on the DAO's database and builds one QuaneViaHistory per row, returning an
 * empty list when there are no rows. Column indexes are looked up once, before the loop, and
 * reused for every row. notiID is set after construction because the constructor takes only the
 * other seven fields.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.notification4.QuaneViaHistory;

/**
 * Maps every cursor row to a QuaneViaHistory. Columns are found by name, so reordering the select
 * list is harmless, but dropping a column throws.
 */
public final class QuaneViaListQuery implements Callable<List<QuaneViaHistory>> {
    public final PushHistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        // Release is tied to finalization, so the same query stays bound across repeated call
        // invocations until this object is collected.
        this.query.release();
    }

    @Override
    @NonNull
    public List<QuaneViaHistory> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "readYN");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationTitle");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "notiID");
            // Initial capacity equals the row count, so adding all rows needs no resizing.
            ArrayList<QuaneViaHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // readYN becomes true for any non-zero value, and receivedTime is read as a long.
                QuaneViaHistory quaneViaHistory = new QuaneViaHistory(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.getString(columnIndexOrThrow7));
                quaneViaHistory.setNotiID(cursor.getInt(columnIndexOrThrow8));
                arrayList.add(quaneViaHistory);
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor even when a column lookup throws for a missing
            // name.
            cursor.close();
        }
    }

    public QuaneViaListQuery(PushHistoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
