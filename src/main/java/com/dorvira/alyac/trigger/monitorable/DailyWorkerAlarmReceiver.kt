/*
 * Runs a StateListener callback when a broadcast with the given action arrives, holding a partial
 * wake lock for the whole callback and releasing it even if the callback throws. Other actions are
 * ignored.
 */
package com.dorvira.alyac.trigger.monitorable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import app.trigger.StateListener

class DailyWorkerAlarmReceiver(val action:String, private val dailyAction: StateListener) : BroadcastReceiver() {

    var wakeLock: PowerManager.WakeLock? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) {
            // Releases any lock left from an earlier receive before creating a new one, so at most
            // one is held.
            releaseWakeLock()
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dorvira.alyac:workerTag").also { it.acquire() }

            try {
                dailyAction.onStateChanged()
            } finally {
                releaseWakeLock()
            }
        }
    }

    private fun releaseWakeLock() {
        wakeLock?.release()
        wakeLock = null
    }
}
