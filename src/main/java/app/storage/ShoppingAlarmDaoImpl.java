/*
 * Implements ShoppingAlarmDao over a RoomDatabase. The count runs a blocking query on the calling
 * thread. The insert wraps one EntityInserter call in a transaction. The range query binds its
 * three arguments and hands an AlarmQueryCallable to CoroutinesRoom, so the caller suspends until
 * the rows are mapped.
 */
package app.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import notification.model.NotificationItem;

public final class ShoppingAlarmDaoImpl implements ShoppingAlarmDao {
    public final RoomDatabase database;
    public final EntityInserter inserter;

    public ShoppingAlarmDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // Kind 0 points the inserter at ShoppingAlarmEntity.
        this.inserter = new EntityInserter(database, 0);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every bound column is a long or a string.
        return Collections.emptyList();
    }

    @Override
    public long getItemsCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ShoppingAlarmEntity", 0);
        RoomDatabase roomDatabase = this.database;
        // Throws while a suspending Room transaction is active, because this query blocks the
        // calling thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // An empty cursor yields 0 instead of throwing.
            return query.moveToFirst() ? query.getLong(0) : 0L;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertShoppingAlarm(final NotificationItem notificationItem) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.inserter.insert(notificationItem);
            // If insert throws, this line is skipped and endTransaction rolls the write back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Object selectShoppingAlarmsInRange(final long nowTime, final long timeRange, final int lengthLimit, final Continuation<? super List<NotificationItem>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingAlarmEntity WHERE receiveTime >= ? - ? ORDER BY receiveTime DESC LIMIT ?", 3);
        acquire.bindLong(1, nowTime);
        acquire.bindLong(2, timeRange);
        acquire.bindLong(3, lengthLimit);
        // The false argument marks the query as running outside a transaction. The cancellation
        // signal lets cancelling the coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new AlarmQueryCallable(this, acquire), continuation);
    }
}
