/*
 * Fires a named local broadcast every day at a set hour and minute, using a chain of one-time
 * WorkManager jobs. Call prepare first to register a DailyWorkerAlarmReceiver for the action on
 * LocalBroadcastManager, then call setDailyAlarm to enqueue the first job. Each job broadcasts the
 * action and then enqueues the next job itself. cancelAlarm stops the chain for a uniqueId, and
 * release unregisters the receiver.
 */
package com.dorvira.alyac.trigger.monitorable

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.trigger.StateListener
import app.util4.plusOneDayIfPassed
import app.util4.setHourOfDay
import app.util4.setMillisecond
import app.util4.setMinute
import app.util4.setSecond
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DailyAlarmWorkManagerTrigger(
    private val context: Context
) {

    /**
     * Blocks a second registration in prepare and gates both release and setDailyAlarm.
     */
    private var registered = false
    private var alarmReceiver: DailyWorkerAlarmReceiver? = null
    private var dailyActionKey: String? = null

    companion object DailyWorkScheduler {
        // Schedules a single run at the next occurrence of hour:minute; the worker reschedules itself after each run.
        private fun setOneTimeDailyWork(context: Context, hour: Int, minute: Int, actionKey: String, uniqueId: String) {
            val calendar = Calendar.getInstance()
                .setHourOfDay(hour)
                .setMinute(minute)
                .setSecond(0)
                .setMillisecond(0)
                .plusOneDayIfPassed()
            val workManager = WorkManager.getInstance(context)

            // The delay is the gap between the target time and now. For example, a 09:00 target at
            // 08:30 gives 1,800,000 ms. abs keeps the delay from being negative.
            val period = Math.abs(calendar.timeInMillis - Calendar.getInstance().timeInMillis)

            // The worker reads these keys both to broadcast and to reschedule itself.
            val inputData = Data.Builder().putString("daily_action_key", actionKey)
                .putString("daily_action_unique_id", uniqueId)
                .putInt("daily_action_hour", hour)
                .putInt("daily_action_minute", minute).build()

            val periodicWorkRequest =
                OneTimeWorkRequest.Builder(DailyPeriodicWorkManager::class.java)
                    .setInitialDelay(period, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .build()
            // REPLACE under uniqueId means a new schedule for the same id replaces any pending
            // run, so only one run per id is queued.
            workManager.enqueueUniqueWork(
                uniqueId,
                ExistingWorkPolicy.REPLACE,
                periodicWorkRequest
            )
        }
    }

    fun cancelAlarm(uniqueId: String) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(uniqueId)
    }

    fun prepare(action: String, callback: StateListener) {
        if (!registered) {
            dailyActionKey = action
            alarmReceiver = DailyWorkerAlarmReceiver(action, callback)
            val filter = IntentFilter(action)
            filter.priority = 1000
            // The worker sends its broadcast on this same LocalBroadcastManager, so only
            // in-process broadcasts of the action reach the receiver.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                alarmReceiver!!,
                filter
            )
            registered = true
        }
    }

    fun release() {
        dailyActionKey?.let {
            // Unregistering resets registered, so prepare can register a new action and receiver
            // afterwards.
            if (registered && null != alarmReceiver) {
                val filter = IntentFilter(it)
                filter.priority = 1000
                LocalBroadcastManager.getInstance(context).unregisterReceiver(alarmReceiver!!)
                registered = false
            }
        }
    }

    fun setDailyAlarm(hour: Int, minute: Int, uniqueId: String) {

        // Does nothing until prepare has stored the action key and registered the receiver. The
        // application context is passed because the work outlives this call.
        dailyActionKey?.let {
            if (registered) {
                setOneTimeDailyWork(context.applicationContext, hour, minute, it, uniqueId)
            }
        }
    }

    class DailyPeriodicWorkManager(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        override fun doWork(): Result {
            val actionKey = inputData.getString("daily_action_key")
            // 100 marks a missing hour or minute. Any missing key fails the run without
            // broadcasting or rescheduling, which ends the chain for that id.
            val hour = inputData.getInt("daily_action_hour", 100)
            val minute = inputData.getInt("daily_action_minute", 100)
            val uniqueId = inputData.getString("daily_action_unique_id")
            return if (actionKey == null || hour == 100 || minute == 100 || uniqueId == null){
                Result.failure()
            } else {
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(actionKey))
                // Rescheduling after each broadcast keeps the daily chain alive, since every run
                // enqueues the next one.
                setOneTimeDailyWork(applicationContext, hour, minute, actionKey, uniqueId)
                Result.success()
            }
        }

        override fun onStopped() {
            super.onStopped()
        }
    }
}
