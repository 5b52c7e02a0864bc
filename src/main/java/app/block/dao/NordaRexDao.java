package app.block.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexHistoryWithUnread;
import app.nordarex.NordaRexKeyword;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

/**
 * Dao for accessing blocked notification histories.
 */
public interface NordaRexDao {

    /**
     * SQL fragment counting unread histories per group.
     */
    @NotNull
    String UNREAD_COUNT_SQL = "SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount";

    /**
     * Companion holds the same unread-count fragment, but the grouped queries below concatenate
     * the interface's own UNREAD_COUNT_SQL, so both strings have to change together to stay
     * aligned.
     */
    @NotNull
    HistoryDaoCompanion Companion = HistoryDaoCompanion.INSTANCE;

    /**
     * Retrieves all keywords from the database.
     *
     * @return List of keywords
     */
    @Query("SELECT * FROM NordaRexKeyword")
    @NotNull
    List<NordaRexKeyword> getKeywordsOnce();

    /**
     * Creates a keyword update flow.
     *
     * @return Flow that emits keyword updates
     */
    @Query("SELECT * FROM NordaRexKeyword ORDER BY registeredTime DESC")
    @NotNull
    Flow<List<NordaRexKeyword>> observeKeywords();

    /**
     * Marks all unread notification histories for a specific package as read.
     *
     * @param packageName The package name of the app
     * @return Number of rows updated
     */
    @Query("UPDATE NordaRexHistory SET readYN = 1 " +
           "WHERE packageName = :packageName AND readYN = 0")
    @Nullable
    Object markAllRead(@NotNull String packageName, @NotNull Continuation<? super Integer> continuation);

    /**
     * Retrieves histories by keyword using token matching.
     * The title and message keyword columns are wrapped with the delimiter and matched against the pattern.
     *
     * @param delimiter      Token delimiter
     * @param pattern        Keyword LIKE pattern to search with
     * @return List of histories
     */
    @Query(
        "SELECT * FROM NordaRexHistory " +
        "WHERE :delimiter || titleKeywords || :delimiter LIKE :pattern ESCAPE '\\' " +
        "OR :delimiter || messageKeywords || :delimiter LIKE :pattern ESCAPE '\\'"
    )
    @Nullable
    Object getHistoriesByKeyword(
        @NotNull String delimiter,
        @NotNull String pattern,
        @NotNull Continuation<? super List<NordaRexHistory>> continuation
    );

    /**
     * Updates read state for histories whose package name matches the given LIKE pattern.
     * Use "%" as wildcard (e.g., "com.google.%" for all Google apps).
     *
     * @param packagePattern The package name LIKE pattern
     * @param readYN         Target read state
     * @return Number of rows updated
     */
    @Query("UPDATE NordaRexHistory SET readYN = :readYN " +
           "WHERE packageName LIKE :packagePattern")
    @Nullable
    Object updateReadStateByPackagePattern(
        @NotNull String packagePattern,
        boolean readYN,
        @NotNull Continuation<? super Integer> continuation
    );

    /**
     * Deletes histories whose package name matches the given LIKE pattern.
     * Use "%" as wildcard (e.g., "com.google.%" for all Google apps).
     *
     * @param packagePattern The package name LIKE pattern
     * @return Number of rows deleted
     */
    @Query("DELETE FROM NordaRexHistory WHERE packageName LIKE :packagePattern")
    @Nullable
    Object deleteHistoriesByPackagePattern(@NotNull String packagePattern, @NotNull Continuation<? super Integer> continuation);

    /**
     * Retrieves the latest history per app sorted by latest received time in descending order.
     *
     * @return List of histories
     */
    @Query("SELECT id, packageName, appName, title, contents, subText, " +
           "conversationTitle, MAX(receivedTime) AS receivedTime, " +
           "titleKeywords, messageKeywords, readYN, " + UNREAD_COUNT_SQL + " " +
           "FROM NordaRexHistory " +
           "GROUP BY packageName " +
           "ORDER BY MAX(receivedTime) DESC")
    @Nullable
    Object getLatestHistoryPerApp(@NotNull Continuation<? super List<NordaRexHistoryWithUnread>> continuation);

    /**
     * Retrieves the latest history per app filtered by keyword using token matching,
     * sorted by latest received time in descending order.
     *
     * @param delimiter Token delimiter
     * @param pattern   Keyword LIKE pattern to search with
     * @return List of histories
     */
    @Query(
        "SELECT id, packageName, appName, title, contents, subText, " +
        "conversationTitle, MAX(receivedTime) AS receivedTime, " +
        "titleKeywords, messageKeywords, readYN, " + UNREAD_COUNT_SQL + " " +
        "FROM NordaRexHistory " +
        "WHERE (" +
            ":delimiter || titleKeywords || :delimiter LIKE :pattern ESCAPE '\\' " +
            "OR :delimiter || messageKeywords || :delimiter LIKE :pattern ESCAPE '\\'" +
        ") " +
        "GROUP BY packageName " +
        "ORDER BY MAX(receivedTime) DESC"
    )
    @Nullable
    Object getLatestHistoryPerAppByKeyword(
        @NotNull String delimiter,
        @NotNull String pattern,
        @NotNull Continuation<? super List<NordaRexHistoryWithUnread>> continuation
    );

    /**
     * Retrieves histories that match a specific packageName from DB and are older than the given cursor values.
     * The cursor values are based on receivedTime and id.
     *
     * @param packageName  The packageName
     * @param beforeTime   Cursor receivedTime value
     * @param beforeId     Cursor id value
     * @param limit        Count limit
     * @return List of histories
     */
    @Query(
        "SELECT * FROM NordaRexHistory " +
        "WHERE packageName = :packageName " +
        "AND (receivedTime < :beforeTime OR (receivedTime = :beforeTime AND id < :beforeId)) " +
        "ORDER BY receivedTime DESC, id DESC " +
        "LIMIT :limit"
    )
    @Nullable
    Object getHistoriesBefore(
        @NotNull String packageName,
        long beforeTime,
        int beforeId,
        int limit,
        @NotNull Continuation<? super List<NordaRexHistory>> continuation
    );

    /**
     * Retrieves histories that match a specific packageName from DB and are newer than the given cursor values.
     * The cursor values are based on receivedTime and id.
     *
     * @param packageName  The packageName
     * @param afterTime    Cursor receivedTime value
     * @param afterId      Cursor id value
     * @return List of histories
     */
    @Query(
        "SELECT * FROM NordaRexHistory " +
        "WHERE packageName = :packageName " +
        "AND (receivedTime > :afterTime OR (receivedTime = :afterTime AND id > :afterId)) " +
        "ORDER BY receivedTime DESC, id DESC"
    )
    @Nullable
    Object getHistoriesAfter(
        @NotNull String packageName,
        long afterTime,
        int afterId,
        @NotNull Continuation<? super List<NordaRexHistory>> continuation
    );

    /**
     * Inserts a blocked notification history into the database.
     *
     * @param history The history to insert
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    @Nullable
    Object insertHistory(@NotNull NordaRexHistory history, @NotNull Continuation<? super Unit> continuation);

    /**
     * Inserts multiple blocked notification history into the database in one transaction.
     *
     * @param histories List of histories to insert
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    @Nullable
    Object insertHistories(@NotNull List<NordaRexHistory> histories, @NotNull Continuation<? super Unit> continuation);

    /**
     * Updates multiple blocked notification histories in the database in one transaction.
     *
     * @param histories List of histories to update
     */
    @Update
    @Nullable
    Object updateHistories(@NotNull List<NordaRexHistory> histories, @NotNull Continuation<? super Unit> continuation);

    /**
     * Deletes multiple blocked notification histories in the database in one transaction.
     *
     * @param histories List of histories to delete
     */
    @Delete
    @Nullable
    Object deleteHistories(@NotNull List<NordaRexHistory> histories, @NotNull Continuation<? super Unit> continuation);

    /**
     * Deletes histories older than the given timestamp.
     *
     * @param threshold The timestamp threshold (exclusive)
     * @return Number of rows deleted
     */
    @Query("DELETE FROM NordaRexHistory WHERE receivedTime < :threshold")
    @Nullable
    Object deleteHistoriesBefore(long threshold, @NotNull Continuation<? super Integer> continuation);

    /**
     * Counts the number of registered keywords for blocking.
     *
     * @return Number of registered keywords
     */
    @Query("SELECT COUNT(*) FROM NordaRexKeyword")
    int countKeywordsBlocking();

    /**
     * Counts how many existing keywords (excluding the given id) are equivalent to the target keyword,
     * ignoring case differences.
     *
     * @param keyword  Keyword to check
     * @param excludeId Keyword id to exclude
     * @return Number of matching keywords
     */
    @Query("SELECT COUNT(*) FROM NordaRexKeyword WHERE keyword = :keyword COLLATE NOCASE AND id != :excludeId")
    int countSameKeywordBlocking(
        @NotNull String keyword,
        int excludeId
    );

    /**
     * Inserts a keyword into the database.
     *
     * @param keyword Keyword to insert
     * @return Inserted row ID
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertKeywordBlocking(@NotNull NordaRexKeyword keyword);

    /**
     * Updates a keyword in the database.
     *
     * @param keyword Keyword to update
     */
    @Update
    void updateKeywordBlocking(@NotNull NordaRexKeyword keyword);

    /**
     * Deletes a keyword from the database.
     *
     * @param keyword Keyword to delete
     */
    @Delete
    @Nullable
    Object deleteKeyword(@NotNull NordaRexKeyword keyword, @NotNull Continuation<? super Unit> continuation);

    /**
     * Observes the unique marker derived from the maximum history ID.
     *
     * @return Flow that emits the max history ID
     */
    @Query("SELECT IFNULL(MAX(id), 0) FROM NordaRexHistory")
    @NotNull
    Flow<Integer> observeHistoryMarker();

    /**
     * Retrieves a keyword by id from the database.
     *
     * @param id Keyword id
     * @return Keyword if present, otherwise null
     */
    @Query("SELECT * FROM NordaRexKeyword WHERE id = :id")
    @Nullable
    NordaRexKeyword getKeywordByIdBlocking(int id);

    /**
     * Removes a keyword from stored histories within a single transaction.
     */
    @Transaction
    @Nullable
    Object removeKeywordFromHistories(
        @NotNull String packageLiteral,
        @NotNull String tokenLike,
        @NotNull String escapeLiteral,
        @NotNull Continuation<? super Unit> continuation
    );
}
