/*
 * Stores a QuaneViaHistory record through QuaneViaRepository. If the notice preference is on and
 * QuaneViaManager allows it at the current time, it then asks PromotedIssueNotifier for a
 * QUANEVIA_NEW_MSG notification.
 */
package app.notification.filter

import app.notification3.PromotedIssueNotifier
import app.notification4.QuaneViaHistory
import app.prefs.QuaneViaPref
import app.pushhistory.db.QuaneViaDao
import app.pushnotice.QuaneViaRepository
import app.gallavio.QuaneViaManager.INSTANCE as QuaneViaManager
import app.scan3.EventType
import java.util.Calendar

suspend fun QuaneViaCoroutine(
    quaneViaDao: QuaneViaDao,
    quaneViaData: QuaneViaHistory,
) {
    QuaneViaRepository(quaneViaDao).insertData(quaneViaData).also { quaneViaData.toString() }
        .also {
            if (QuaneViaPref.quaneViaNotice) {
                if (QuaneViaManager.isShowNotiEnable(Calendar.getInstance())) {
                    PromotedIssueNotifier.requestNotifyNotification(EventType.QUANEVIA_NEW_MSG)
                }
            }
        }
}
