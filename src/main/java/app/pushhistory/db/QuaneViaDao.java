/*
 * Room DAO for the pushHistoryInfo table: it inserts and deletes single entries, prunes by age,
 * marks entries read, counts unread rows, and pages through entries grouped first by package and
 * then by sender. Sender groups come from SENDER_GROUP_KEY_SQL, so the same groupChatStatus flag
 * must be passed to the list, latest and mark-read methods for their groups to line up.
 */
package app.pushhistory.db;

import androidx.lifecycle.LiveData;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.notification4.QuaneViaHistory;

public interface QuaneViaDao {
    /**
     * When the flag is true and conversationTitle is non-empty, the group key is
     * conversationTitle; otherwise it is title. A NULL conversationTitle makes the comparison
     * NULL, so title is used. The annotations below concatenate the QuaneViaQueries copies of
     * these strings, so editing these fields alone changes no query.
     */
    @NotNull
    String SENDER_GROUP_KEY_SQL = "(CASE WHEN :groupChatStatus AND conversationTitle != '' THEN conversationTitle ELSE title END)";
    @NotNull
    String UNREAD_ALL_COUNT_SQL = "SELECT COUNT(*) FROM 'pushHistoryInfo' target WHERE target.readYN is 0";
    @NotNull
    String UNREAD_COUNT_SQL = "SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount";
    @NotNull
    QuaneViaQueries Companion = QuaneViaQueries.INSTANCE;

    @Query("DELETE FROM 'pushHistoryInfo' WHERE receivedTime < :minimumTime")
    void autoDeleteQuaneVia(long minimumTime);

    @Delete
    @Nullable
    Object deleteQuaneVia(@NotNull QuaneViaHistory quaneViaHistory, @NotNull Continuation<? super Unit> continuation);

    @Insert(onConflict = 3)
    @Nullable
    Object insertQuaneVia(@NotNull QuaneViaHistory quaneViaHistory, @NotNull Continuation<? super Unit> continuation);

    /**
     * In SQLite, bare columns beside a single MAX() come from the row that holds that maximum.
     * Each package row therefore shows its newest entry, while unreadCount sums over all of the
     * package's rows.
     */
    @NotNull
    @Query("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, " + QuaneViaQueries.UNREAD_COUNT_SQL + " FROM pushHistoryInfo GROUP BY packageName ORDER BY receivedTime DESC")
    Flow getPushPackageList();

    /**
     * pagingCount is a row offset, not a page number: 0 returns rows 1 to 20, and 40 returns rows
     * 41 to 60.
     */
    @NotNull
    @Query("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, " + QuaneViaQueries.UNREAD_COUNT_SQL + " FROM pushHistoryInfo WHERE packageName = :packageName GROUP BY " + QuaneViaQueries.SENDER_GROUP_KEY_SQL + " ORDER BY receivedTime DESC LIMIT 20 OFFSET :pagingCount")
    Flow getPushTitleList(@NotNull String packageName, int pagingCount, boolean groupChatStatus);

    @NotNull
    @Query("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, " + QuaneViaQueries.UNREAD_COUNT_SQL + " FROM pushHistoryInfo WHERE packageName = :packageName GROUP BY " + QuaneViaQueries.SENDER_GROUP_KEY_SQL + " ORDER BY receivedTime DESC LIMIT 1")
    Flow getLatestSenderGroup(@NotNull String packageName, boolean groupChatStatus);

    @NotNull
    @Query("SELECT * FROM pushHistoryInfo WHERE packageName = :packageName AND " + QuaneViaQueries.SENDER_GROUP_KEY_SQL + " = :title ORDER BY receivedTime DESC LIMIT 1")
    Flow getLatestMsg(@NotNull String packageName, @NotNull String title, boolean groupChatStatus);

    @NotNull
    @Query("SELECT * FROM 'pushHistoryInfo' WHERE packageName = :packageName AND " + QuaneViaQueries.SENDER_GROUP_KEY_SQL + " = :title ORDER BY receivedTime DESC LIMIT 20 OFFSET :pagingCount")
    Flow getPushMsgList(@NotNull String packageName, @NotNull String title, int pagingCount, boolean groupChatStatus);

    @NotNull
    @Query(QuaneViaQueries.UNREAD_ALL_COUNT_SQL)
    LiveData<Integer> getUnReadAllCount();

    @Query(QuaneViaQueries.UNREAD_ALL_COUNT_SQL)
    int getUnReadAllCountInt();

    /**
     * Marks every row of the package read, whatever its sender group.
     */
    @Query("UPDATE 'pushHistoryInfo' SET 'readYN' = 1 WHERE :packageName = packageName ")
    void readAllMsg(@NotNull String packageName);

    @Query("UPDATE 'pushHistoryInfo' SET 'readYN' = 1 WHERE :packageName = packageName AND " + QuaneViaQueries.SENDER_GROUP_KEY_SQL + " = :title")
    void updateReadYN(@NotNull String packageName, @NotNull String title, boolean groupChatStatus);
}
