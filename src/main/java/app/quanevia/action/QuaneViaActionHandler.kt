/*
 * Handles notification events by gating SMS scan requests and ad history saves behind duplicate
 * checks, then starting a scan service or writing a history row. All of the shared state sits in
 * NotificationFilterManager. shouldRequestSmsScan reads the last notification and its time, and
 * onSmsScanRequest writes them. shouldSaveHistory reads the last ad notification and its time, and
 * onAdNotification writes them. So each check is meant to run before its handler, and the check's
 * time window is measured from the last notification that was accepted.
 */
package app.quanevia.action

import android.content.Intent
import intents.ActionType
import app.event.EventType
import app.log.Logger2
import app.notification.filter.NotificationFilterManager
import app.notification4.QuaneViaHistory
import app.util4.PackageUtils
import com.dorvira.alyac.data.NotificationModel
import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.extentions.controller.smshing.notification.NotiSelvezaScanService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QuaneViaActionHandler {

    /**
     * Runs the item of ShowAlarmWifiSettingGroupPage with a button-click event; the text argument
     * plays no part in the call.
     */
    fun navigateToAlarmAndWifiPermissionGroup(text: String) {
        val actionType = ActionType.ShowAlarmWifiSettingGroupPage
        actionType.getItem().startAction(
            Event(
                EventType.OnBtnClicked,
            )
        )
    }

    // Passes a notification unless the same content was sent to scan less than two seconds ago
    fun shouldRequestSmsScan(notificationModel: NotificationModel): Boolean {
        // For example, identical content 1500 ms after the last request gives false, while at 2000
        // ms or with any change in the full content it gives true.
        return notificationModel.fullContent() != NotificationFilterManager.lastNotification?.fullContent() ||
            System.currentTimeMillis() >= NotificationFilterManager.lastNotificationTime + 2000
    }

    fun onAdNotification(notificationModel: NotificationModel) {
        // Recorded before the database insert, so shouldSaveHistory compares the next ad against
        // this one even when the database is unavailable.
        NotificationFilterManager.lastAdNotification = notificationModel
        NotificationFilterManager.lastAdNotificationTime = System.currentTimeMillis()

        val quaneViaHistory = QuaneViaHistory(
            packageName = notificationModel.getPackageName(),
            appName = PackageUtils.getAppName(
                NotificationFilterManager.mContext,
                notificationModel.getPackageName(),
            ),
            title = notificationModel.getTitle(),
            contents = notificationModel.getText(),
            receivedTime = notificationModel.getReceivedTime(),
            readYN = false,
            conversationTitle = notificationModel.getConversationTitle(),
        )

        // If getInstance or quaneViaDao returns null, no row is written and no error is raised.
        QuaneViaDatabase.getInstance(NotificationFilterManager.mContext)?.quaneViaDao()?.let { notificationDao ->
            CoroutineScope(Dispatchers.IO).launch {
                notificationDao.insertQuaneVia(quaneViaHistory)
            }.start()
        }
    }

    fun onAdNotificationException(error: Throwable) {
        Logger2.exception(error)
    }

    fun onSmsScanRequest(notificationModel: NotificationModel) {
        // Setting these before starting the service starts the two-second window in
        // shouldRequestSmsScan from this request.
        NotificationFilterManager.lastNotification = notificationModel
        NotificationFilterManager.lastNotificationTime = System.currentTimeMillis()

        // The whole model travels as an intent extra, so the service must read it back under the
        // same key.
        val smsIntent = Intent(
            NotificationFilterManager.mContext,
            NotiSelvezaScanService::class.java,
        ).putExtra(
            "EXTRA_NOTIFICATION_MODEL",
            notificationModel,
        )

        NotificationFilterManager.mContext.startService(smsIntent)
    }

    fun onNotificationException(error: Throwable) {
        Logger2.exception(error)
    }

    // Drops a repeat of the last saved content unless five seconds have passed and the received times differ by five seconds or more
    fun shouldSaveHistory(notificationModel: NotificationModel): Boolean {
        return if (notificationModel.getContent() == NotificationFilterManager.lastAdNotification?.getContent()) {
            if (System.currentTimeMillis() >= NotificationFilterManager.lastAdNotificationTime + 5000) {
                val lastReceivedTime = NotificationFilterManager.lastAdNotification?.getReceivedTime()
                // For example, with identical content, 6000 ms elapsed since the last save and
                // received times 3000 ms apart, this returns false; the times would need to be
                // 5000 ms or more apart.
                Math.abs(notificationModel.getReceivedTime() - lastReceivedTime!!) >= 5000L
            } else {
                false
            }
        } else {
            true
        }
    }

}
