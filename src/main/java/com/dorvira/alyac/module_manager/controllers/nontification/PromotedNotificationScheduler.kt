/*
 * Schedules promoted notifications in two stages with WorkManager. A unique periodic heartbeat
 * runs every 24 hours, or every 15 minutes in test mode. Each heartbeat run calls reserveNotify,
 * which enqueues one unique one-time notify work at a random delay inside the heartbeat period.
 * When the notify work runs, it calls the notifier only during allowed hours, or at any time in
 * test mode. reschedule cancels the pending notify work and re-enqueues the heartbeat with the
 * interval for the current mode.
 */
package com.dorvira.alyac.module_manager.controllers.nontification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification3.PromotedIssueNotifier
import app.prefs.AppSettings
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PromotedNotificationScheduler {

    fun setSchedule(context: Context) {
        // The interval is read from the current test-mode setting when the request is built. A
        // change of mode takes effect only after setSchedule or reschedule runs again.
        val zeroMillisWorkRequest = PeriodicWorkRequest.Builder(
            PromotedHeartbeatWorker::class.java,
            HEARTBEAT_INTERVAL_MILLIS,
            TimeUnit.MILLISECONDS
        ).build()

        // REPLACE swaps out an existing heartbeat, so the newly computed interval applies.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            HEARTBEAT_WORKER_NAME,
            ExistingPeriodicWorkPolicy.REPLACE,
            zeroMillisWorkRequest
        )

        AppSettings.promotedIssueTestMode
        TimeUnit.MILLISECONDS.toMinutes(HEARTBEAT_INTERVAL_MILLIS)
    }

    class PromotedHeartbeatWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

        override fun doWork(): Result {
            PromotedNotificationScheduler.reserveNotify(applicationContext)
            return Result.success()
        }
    }

    class PromotedNotifyWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

        override fun doWork(): Result {

            // The hour is checked again at run time because the work can start later than its
            // initial delay. Outside the allowed hours it returns success without notifying.
            if ( !AppSettings.promotedIssueTestMode && !isAllowedHour(System.currentTimeMillis())) {
                return Result.success()
            }

            PromotedIssueNotifier.newCheckAndNotifyScheduledNotification(applicationContext)
            return Result.success()
        }
    }

    companion object {

        private const val HEARTBEAT_WORKER_NAME = "promotedNotificationHeartbeat"
        private const val NOTIFY_WORKER_NAME = "promotedNotificationNotify"

        private val HEARTBEAT_INTERVAL_MILLIS: Long
            get() = if(AppSettings.promotedIssueTestMode) TimeUnit.MINUTES.toMillis(15) else TimeUnit.HOURS.toMillis(24)
        private fun isAllowedHour(timeMillis: Long): Boolean {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // The check uses the device's default time zone. Hours 8 through 20 pass, so 20:59 is
            // allowed and 21:00 is not.
            return hour in 8 until 21
        }

        @JvmStatic
        fun reschedule(context: Context) {
            WorkManager.getInstance(context).apply {
                // Cancelling first drops a notify work reserved under the old interval.
                // setSchedule then replaces the heartbeat.
                cancelUniqueWork(NOTIFY_WORKER_NAME)
            }
            PromotedNotificationScheduler().setSchedule(context)
        }

        // Picks a random delay within the heartbeat period; outside test mode it must land in allowed hours.
        internal fun reserveNotify(context: Context) {
            val startTimeMillis = System.currentTimeMillis()
            val isTestMode = AppSettings.promotedIssueTestMode
            val unit = if(AppSettings.promotedIssueTestMode) TimeUnit.MINUTES else TimeUnit.HOURS
            val min = unit.toMillis(1)
            // The candidate delay lies in [min, total). Normally that is 3,600,000 ms to just
            // under 86,400,000 ms (1 h to under 24 h). In test mode it is 60,000 ms to just under
            // 900,000 ms.
            val period = (if(AppSettings.promotedIssueTestMode) TimeUnit.MINUTES.toMillis(15) else TimeUnit.HOURS.toMillis(24)) - min

            var delayMillis: Long? = null
            // If all 30 draws land outside the allowed hours, no notify work is reserved this
            // cycle. The next heartbeat tries again.
            for (i in 0 until 30) {
                val candidateDelay = min + Random.Default.nextLong(period)

                if (isTestMode) {
                    delayMillis = candidateDelay
                    break
                }

                // Example: starting at 22:00, a 5 h delay gives 03:00 and is rejected, while an 11
                // h delay gives 09:00 and is accepted.
                val notifyTimeMillis = (startTimeMillis + candidateDelay)
                if (isAllowedHour(notifyTimeMillis)) {
                    delayMillis = candidateDelay
                    break
                }
            }

            if (delayMillis == null) {
                return
            }

            val notifyWorkRequest = OneTimeWorkRequest.Builder(PromotedNotifyWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build()

            // KEEP leaves an already pending or running notify work in place and discards this new
            // request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                NOTIFY_WORKER_NAME,
                ExistingWorkPolicy.KEEP,
                notifyWorkRequest
            )

            val intervalHours = TimeUnit.MILLISECONDS.toHours(delayMillis)
            val intervalMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis) % 60
        }
    }
}
