/*
 * Pairs a history record with a mutable unread count.
 */
package app.notification4

/**
 * Equality compares both fields, but the nested history's equality ignores its notiID.
 */
data class QuaneViaHistoryWithUnread(
    val history: QuaneViaHistory,
    var unreadCount: Int
)
