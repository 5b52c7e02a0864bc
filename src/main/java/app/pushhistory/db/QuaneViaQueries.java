/*
 * Holds the SQL fragments that QuaneViaDao's query annotations concatenate. Because they are
 * compile-time constants, they can appear inside annotation values.
 */
package app.pushhistory.db;

import org.jetbrains.annotations.NotNull;

public final class QuaneViaQueries {
    public static final QuaneViaQueries INSTANCE = new QuaneViaQueries();

    @NotNull
    public static final String SENDER_GROUP_KEY_SQL = "(CASE WHEN :groupChatStatus AND conversationTitle != '' THEN conversationTitle ELSE title END)";

    @NotNull
    public static final String UNREAD_COUNT_SQL = "SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount";

    @NotNull
    public static final String UNREAD_ALL_COUNT_SQL = "SELECT COUNT(*) FROM 'pushHistoryInfo' target WHERE target.readYN is 0";
}
