/*
 * Passes a notification payload string from the work input to PushNotifier, which shows the
 * notification.
 */
package com.dorvira.alyac.fcm.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import fcm.notification.PushNotifier

class ShowNotificationWorker(
        context: Context,
        workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // When the key is missing, nothing is shown, yet the work still reports success and is
        // never retried.
        inputData.getString(NOTIFICATION_DATA)?.let {
            PushNotifier.INSTANCE.showNotification(applicationContext, it)
        }
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_DATA = "NOTIFICATION_DATA"
    }
}
