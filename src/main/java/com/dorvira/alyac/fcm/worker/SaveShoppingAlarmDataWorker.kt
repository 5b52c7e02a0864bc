/*
 * Receives a JSON notification payload through WorkManager input data and parses it with Gson into
 * NotificationData. Only payloads whose channelId is "ShopBenefit" are kept: each one becomes a
 * NotificationItem row in the shopping database, and then the new-badge flag is raised. Payloads
 * for other channels still return success but store nothing. Any exception is logged and the work
 * ends as failure.
 */
package com.dorvira.alyac.fcm.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.fcm.NewBadgeChecker
import app.log.Logger2
import com.dorvira.alyac.database.shopping.database.ShoppingDatabase
import com.dorvira.alyac.fcm.message_handler.data.NotificationData
import com.google.gson.Gson
import notification.model.NotificationItem
import java.util.Objects

class SaveShoppingAlarmDataWorker(
    applicationContext: Context,
    workerParams: WorkerParameters,
) : Worker(applicationContext, workerParams) {
    companion object {
        const val NOTIFICATION_SHOPPING_DATA = "NOTIFICATION_SHOPPING_DATA"
        const val SHOP_BENEFIT = "ShopBenefit"
    }

    override fun doWork(): Result {
        try {
            // If the key is absent or the payload is null, Gson yields null. Assigning that to the
            // non-null type throws, so the work ends in the catch with failure.
            val data = inputData.getString(NOTIFICATION_SHOPPING_DATA)
            val shoppingAlarmData: NotificationData = Gson().fromJson(data, NotificationData::class.java)
            Objects.toString(shoppingAlarmData)
            if (shoppingAlarmData.channelId == SHOP_BENEFIT) {
                val dao = ShoppingDatabase.getInstance(applicationContext)!!.ShoppingDao()
                // The DAO's item count is read before the insert and passed as the second
                // constructor argument. The creation time comes from the wall clock.
                val notificationItem = NotificationItem(
                    System.currentTimeMillis(),
                    dao.itemsCount,
                    shoppingAlarmData.title,
                    shoppingAlarmData.content,
                    shoppingAlarmData.actionUrl,
                    shoppingAlarmData.uniqueId,
                    shoppingAlarmData.channelId
                )
                dao.insertShoppingAlarm(notificationItem)
                // The badge flag is set only after the insert returns. A failed insert skips it.
                NewBadgeChecker.saveShowNewBadgeFlag(applicationContext, true)
            }
            return Result.success()
        } catch (e: Exception) {
            Logger2.exception(e)
            return Result.failure()
        }
    }
}
