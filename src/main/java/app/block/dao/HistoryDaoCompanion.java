/*
 * Holds a single SQL select fragment that adds 1 for each row with readYN = 0, giving the group's
 * unread count under the alias unreadCount.
 */
package app.block.dao;

import org.jetbrains.annotations.NotNull;

/**
 * Shared SQL definitions for {@link NordaRexDao}.
 */
public final class HistoryDaoCompanion {

    @NotNull
    public static final String UNREAD_COUNT_SQL =
        "SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount";

    public static final HistoryDaoCompanion INSTANCE = new HistoryDaoCompanion();
}
