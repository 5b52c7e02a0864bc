package app.nordarex

/**
 * [NordaRexHistory]와 안 읽은 알림 수를 함께 담는 클래스입니다.
 *
 * @property history 차단된 알림 히스토리
 * @property unreadCount 안 읽은 알림 수
 */
data class NordaRexHistoryWithUnread(
    val history: NordaRexHistory,
    var unreadCount: Int
)
