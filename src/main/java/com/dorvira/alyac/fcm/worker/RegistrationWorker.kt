/*
 * Runs FCM token registration as WorkManager work and asks WorkManager to retry whenever
 * FcmPushManager.fcmTokenRegistration returns false.
 */
package com.dorvira.alyac.fcm.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvira.alyac.fcm.FcmPushManager

class RegistrationWorker(
    applicationContext: Context,
    workerParams: WorkerParameters
) : Worker(applicationContext, workerParams) {
    override fun doWork(): Result {
        return if (FcmPushManager.fcmTokenRegistration(applicationContext)) {
            Result.success()
        } else {
            // Retry lets WorkManager run the work again later under the request's backoff policy.
            Result.retry()
        }
    }
}
