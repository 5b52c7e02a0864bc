/*
 * Sends the ad push consent choice and its timestamp, read from the work input, through
 * FcmPushManager. A false result makes WorkManager retry the work.
 */
package com.dorvira.alyac.fcm.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvira.alyac.fcm.FcmPushManager

/**
 * 광고 푸시 수신 동의 정보 전송 Worker
 */
class SendAdPushConsentInfoWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Missing keys fall back to false and 0, so absent input is sent as no consent at
        // timestamp 0.
        val isConsent = inputData.getBoolean(IS_CONSENT, false)
        val timestamp = inputData.getLong(TIMESTAMP, 0)
        return if (FcmPushManager.sendAdPushConsentInfo(isConsent, timestamp, applicationContext)) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        /**
         * Callers must use these keys when they build this worker's input Data.
         */
        const val IS_CONSENT = "IS_CONSENT"
        const val TIMESTAMP = "TIMESTAMP"
    }
}
