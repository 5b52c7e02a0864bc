/*
 * A singleton StateTrigger that calls onTrigger whenever the system time, time zone or date
 * changes. prepare registers one receiver for those three broadcasts and release unregisters the
 * same receiver, so release should only follow a prepare.
 */
package com.dorvira.alyac.trigger.monitorable

import app.core.StateTrigger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import app.util4.ReceiverUtilsKt

object SystemTimeChangedTrigger : StateTrigger(false) {
    private val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onTrigger(SystemTimeChangedTrigger)
        }
    }

    override fun prepare() {
        super.prepare()
        ReceiverUtilsKt.registerNoneOptionReceiver(context, timeChangeReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        })
    }

    override fun release() {
        super.release()
        context.unregisterReceiver(timeChangeReceiver)
    }
}
