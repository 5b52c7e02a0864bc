/*
 * Uploads app information for a package to the phishing service as WorkManager background work.
 * The work input names a task type and a package; each known type builds a PhishingApiClient and
 * constructs the matching uploader on the IO dispatcher. Missing input or an unknown type gives a
 * permanent failure, while an exception during upload asks WorkManager to retry.
 */
package com.dorvira.alyac.user_interface.extentions.controller.ai_phishing

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import phishing.AppInfoUploader
import phishing.RemovedAppInfoUploader

import phishingapi.PhishingApiClient

class AIPhishingHandler(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Input data keys and the task type values that doWork accepts; whoever enqueues this worker
     * must use these same strings.
     */
    companion object {
        const val KEY_TASK_TYPE = "KEY_TASK_TYPE"
        const val SEND_APP_INFO = "SEND_APP_INFO"
        const val SEND_REMOVED_INFO = "SEND_REMOVED_INFO"

        const val KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME"
    }

    /**
     * Always yields success, because nothing inside the try can throw.
     */
    private suspend fun test(): Result {
        return try {
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }

    override suspend fun doWork(): Result {
        // Both keys must be present; if either is missing the work fails at once and is not
        // retried.
        val taskType = inputData.getString(KEY_TASK_TYPE) ?: return Result.failure()
        val packageName = inputData.getString(KEY_PACKAGE_NAME) ?: return Result.failure()

        return when (taskType) {
            SEND_APP_INFO -> {
                val context = applicationContext
                val mPhishingApiClient = PhishingApiClient(context)
                // The upload runs on the IO dispatcher, and this branch returns success once it has
                // completed.
                try {
                    withContext(Dispatchers.IO) {
                        AppInfoUploader(context, packageName, mPhishingApiClient)
                    }
                    Result.success()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.retry()
                }
            }
            // Same flow as the branch above, but for a removed package; note that this uploader
            // takes the package name before the context.
            SEND_REMOVED_INFO -> {
                val context = applicationContext
                val mPhishingApiClient = PhishingApiClient(context)
                try {
                    // If the uploader's constructor throws, the work returns retry rather than
                    // failure.
                    withContext(Dispatchers.IO) {
                        RemovedAppInfoUploader(packageName, context, mPhishingApiClient)
                    }
                    Result.success()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.retry()
                }
            }
            else -> Result.failure()
        }
    }
}
