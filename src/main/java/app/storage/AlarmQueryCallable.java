/*
 * Runs a prepared Room query against the shopping alarm database and turns each result row into a
 * NotificationItem. ShoppingAlarmDaoImpl binds the query arguments and passes the query, with
 * itself, to this callable. CoroutinesRoom later runs the callable. The callable reads through the
 * DAO's database field and releases the query once it has finished.
 */
package app.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import notification.model.NotificationItem;

public final class AlarmQueryCallable implements Callable {
    public final ShoppingAlarmDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AlarmQueryCallable(ShoppingAlarmDaoImpl shoppingAlarmDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = shoppingAlarmDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<NotificationItem> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each column index is looked up by name once, before the loop. A missing column
            // throws here, before any row is read.
            int receiveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiveTime");
            int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int actionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionUrl");
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            // The list is presized to the row count, so an empty result gives an empty list, not
            // null.
            ArrayList<NotificationItem> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long receiveTime = cursor.getLong(receiveTimeIndex);
                long index = cursor.getLong(indexIndex);
                // The title is read as is, while the four text columns after it are checked with
                // isNull, so a SQL NULL in those columns becomes a Java null in the item.
                String title = cursor.getString(titleIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String actionUrl = cursor.isNull(actionUrlIndex) ? null : cursor.getString(actionUrlIndex);
                String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                list.add(new NotificationItem(receiveTime, index, title, content, actionUrl, uniqueId, cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex)));
            }
            return list;
        } finally {
            // Closing and releasing happen in finally, so they also run when a row fails to map.
            // After call returns, the released query must not be bound or run again.
            cursor.close();
            this.query.release();
        }
    }
}
