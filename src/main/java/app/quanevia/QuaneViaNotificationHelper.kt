package app.quanevia

import app.notification3.PromotedIssueNotifier

/**
 * Tells the ongoing shortcut notification that the push story setup changed, so that it redraws
 * its push story button.
 */
object QuaneViaNotificationHelper {
    enum class OperationType {
        ADD
    }

    fun notifyQuaneViaStatus(operationType: OperationType) {
        PromotedIssueNotifier.refreshOnGoingShortCutNotification()
    }
}
