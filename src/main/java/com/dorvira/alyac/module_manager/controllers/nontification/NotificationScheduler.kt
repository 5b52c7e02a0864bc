/*
 * Runs an hourly WorkManager job that asks PromotedIssueNotifier to check for and show a scheduled
 * notification. setSchedule first cancels the unique work name and then enqueues it again with
 * REPLACE, so each call restarts the one-hour initial delay. Each run reports success, so the
 * periodic job keeps repeating.
 */
package com.dorvira.alyac.module_manager.controllers.nontification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification3.PromotedIssueNotifier
import java.util.concurrent.TimeUnit

class NotificationScheduler {

    fun setSchedule(context: Context) {

        val wm = WorkManager.getInstance(context)
        wm.cancelUniqueWork("scheduledNotificationWork")

        PeriodicWorkRequest
            .Builder(NotificationWorker::class.java,1,TimeUnit.HOURS )
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()
            .also {
                wm.enqueueUniquePeriodicWork("scheduledNotificationWork", ExistingPeriodicWorkPolicy.REPLACE, it)
            }
    }

    class NotificationWorker(applicationContext: Context, workerParams: WorkerParameters): Worker(applicationContext, workerParams) {
        override fun doWork(): Result {
            PromotedIssueNotifier.checkAndNotifyScheduledNotification(
                applicationContext
            )
            return Result.success()
        }
    }
}
