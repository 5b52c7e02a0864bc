/*
 * Declares Room access to stored shopping alarms: an insert, a suspending query for recent alarms,
 * and a row count.
 */
package app.storage;

import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import notification.model.NotificationItem;

public interface ShoppingAlarmDao {
    @Insert
    void insertShoppingAlarm(@NotNull NotificationItem notificationItem);

    /**
     * For example, nowTime 10000, timeRange 3000 and lengthLimit 5 return at most five rows with
     * receiveTime of 7000 or later, newest first.
     */
    @Nullable
    @Query("SELECT * FROM ShoppingAlarmEntity WHERE receiveTime >= :nowTime - :timeRange ORDER BY receiveTime DESC LIMIT :lengthLimit")
    Object selectShoppingAlarmsInRange(long nowTime, long timeRange, int lengthLimit, @NotNull Continuation<? super List<NotificationItem>> continuation);

    @Query("SELECT COUNT(*) FROM ShoppingAlarmEntity")
    long getItemsCount();
}
