/*
 * A singleton StateTrigger that registers an exported broadcast receiver when it is constructed. A
 * broadcast with action "TEST_SETTING" and extra ACTION="ANIMATION_OFF" turns off
 * PageSettings.testAnimationOnOff and asks the main activity to refresh its tab pages. prepare and
 * release do nothing.
 */
package com.dorvira.alyac.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.event.EventType
import app.pages.migration.PageSettings
import event.bus.EventBuses
import event.bus.EventTarget
import app.core.StateTrigger
import app.util4.ReceiverUtilsKt

class TestSettingTrigger private constructor() : StateTrigger(false) {

    companion object {
        /**
         * The receiver is registered exactly once, when this instance is created.
         */
        val instance = TestSettingTrigger()
    }

    override fun prepare() {

    }

    override fun release() {

    }

    val INTENT_ACTION = "TEST_SETTING"
    val INTENT_EXTRA = "ACTION"
    val ANIMATION_OFF = "ANIMATION_OFF"

    inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both the action and the extra must match. Any other extra value is ignored.
            if (intent.action == INTENT_ACTION && intent.getStringExtra(INTENT_EXTRA) == ANIMATION_OFF) {
                PageSettings.testAnimationOnOff = false
                EventBuses.postTo(EventType.RefreshTabPages, EventTarget.toMainActivity)
            }
        }
    }

    /**
     * This block runs after the property initializers above it, so the action string is already
     * set when the IntentFilter is built.
     */
    init {
        val actionReceiver = ActionReceiver()
        ReceiverUtilsKt.registerExportedReceiver(context, actionReceiver, IntentFilter(INTENT_ACTION))
    }
}
