/*
 * Handles push messages that ask for a database update by scheduling background work. The
 * constructor registers every PushType constant with the base PushHandler; each constant gives its
 * push type string and, in onHandle, enqueues a one-time WorkManager request for its own worker.
 * The request runs only on a non-roaming network. Each worker checks ReadinessChecker at run time
 * and does nothing if the app is not ready.
 */
package com.dorvira.alyac.user_interface.extentions.controller.push

import app.action.SenderItemType
import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvira.alyac.event.Event
import app.dbupdate.DailyUpdateManager
import app.event.EventType
import app.event.ParamKey
import push.CustomHandler
import push.PushHandler
import app.readiness.ReadinessChecker
import app.scandb.ScanDBUrlProviderType

class PushMessageHandler : PushHandler() {
    init {
        // Registers every constant, so adding a new PushType constant is enough to have it
        // handled.
        for (item in PushType.values()) {
            addCustomHandler(item)
        }
    }

    internal enum class PushType : CustomHandler {
        DBUpdate {
            override fun getPushType(): String {
                return "trigger_db_update"
            }

            // The data map is not read, so any payload for this type gives the same job; only the
            // worker class differs from DBUpdateForce.
            override fun onHandle(context: Context, data: Map<String, String>) {

                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                        .build()

                val dbUpdateRequest = OneTimeWorkRequest.Builder(DBUpdateWorker::class.java)
                        .setConstraints(constraints)
                        .build()

                WorkManager.getInstance(context)
                        .enqueue(dbUpdateRequest)
            }

        },
        DBUpdateForce {
            override fun getPushType(): String {
                return "trigger_db_update_force"
            }

            override fun onHandle(context: Context, data: Map<String, String>) {

                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                        .build()

                val dbUpdateRequest = OneTimeWorkRequest.Builder(DBUpdateForceWorker::class.java)
                        .setConstraints(constraints)
                        .build()

                WorkManager.getInstance(context)
                        .enqueue(dbUpdateRequest)
            }
        }
    }

    class DBUpdateWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

        /**
         * Runs on a WorkManager background thread once the network constraint is met, which may be
         * later than the push itself.
         */
        override fun doWork(): Result {

            if (ReadinessChecker.readyToUse()) {
                DailyUpdateManager.INSTANCE.dailyDBUpdate()
            }

            // Success is returned even when the update is skipped, so WorkManager does not retry;
            // a push that arrives before the app is ready gives no update.
            return Result.success()
        }
    }

    class DBUpdateForceWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

        override fun doWork(): Result {

            if (ReadinessChecker.readyToUse()) {
                // Unlike DBUpdateWorker, this path builds a background-trigger event that allows
                // data network use, marks it as a security update trigger and names the USA
                // provider type; it then hands the event to the UpdateSecurityDatabase sender
                // item.
                Event(EventType.OnBackgroundTrigger).apply {
                    params.put(ParamKey.UseDataNetwork, true)
                    params.put(ParamKey.SecurityUpdateTrigger, true)
                    params.put(ParamKey.SecurityUpdateWhichServer, ScanDBUrlProviderType.USA)
                }.also {
                    SenderItemType.UpdateSecurityDatabase.item.startAction(it)
                }
            }

            return Result.success()
        }
    }
}
