/*
 * Schedules a repeating reward-point reminder with WorkManager. setSchedule works out the delay to
 * a target time, 20:00 by default, and enqueues a 24-hour periodic request under a fixed unique
 * name. cancelSchedule removes the work by that same name, and NotificationWorker runs the
 * notifier on each period.
 */
package com.dorvira.alyac.user_interface.extentions.controller.reward

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import notifier.RewardPointNotifier

object RewardAlyacNotificationScheduler {

  class NotificationWorker(applicationContext: Context, workerParams: WorkerParameters) :
      Worker(applicationContext, workerParams) {
    /**
     * Always reports success, so WorkManager never retries a run; the next call comes from the
     * 24-hour period.
     */
    override fun doWork(): Result {
      RewardPointNotifier.onRewardPointNotConverted()
      return Result.success()
    }
  }
  /**
   * Only works while the name matches the one used in setSchedule.
   */
  fun cancelSchedule(context: Context) {
    val workManager = WorkManager.getInstance(context)
    workManager.cancelUniqueWork("RewardScheduleNotificationWork")
  }
  fun setSchedule(context: Context, calendar: Calendar? = null) {
    val workManager = WorkManager.getInstance(context)
    workManager.cancelUniqueWork("RewardScheduleNotificationWork")
    // A caller's calendar is used as given, with no rollover to the next day.
    val todayDate = calendar ?: Calendar.getInstance().apply {
      //20시
      set(Calendar.HOUR_OF_DAY, 20)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)

      // 이미 늦었으면 내일 20시
      if(Calendar.getInstance().timeInMillis > this.timeInMillis){
        // At 21:15 the target becomes 20:00 tomorrow, giving a delay of about 22 h 45 min.
        this.add(Calendar.DAY_OF_MONTH, 1)
      }
    }

    // At 18:30 with a 20:00 target, this gives 5,400,000 ms; abs keeps the delay non-negative.
    val initialDelay = abs(todayDate.timeInMillis - Calendar.getInstance().timeInMillis)

    // The 24-hour period keeps later runs near the first run's time of day.
    val zombieCheckRequest = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 24, TimeUnit.HOURS)
        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
        .build()

    workManager.enqueueUniquePeriodicWork(
        "RewardScheduleNotificationWork",
        ExistingPeriodicWorkPolicy.REPLACE,  // 기존 작업이 있으면 교체 (중복 방지)
        zombieCheckRequest
    )
  }
}
