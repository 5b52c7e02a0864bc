/*
 * Watches incoming calls to decide whether the user should be asked for newer call permissions.
 * prepare registers a phone-state receiver. On each change to ringing, the receiver refreshes
 * isTarget and then fires the trigger, so listeners read an up-to-date value. release unregisters
 * the receiver, so it must follow prepare.
 */
package com.dorvira.alyac.user_interface.extentions.controller.spam

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import app.spam.BlacklistManager
import app.prefs.CommonPreferences
import app.prefs.ContactBlockPref
import app.spam2.SpamCriteria
import app.core.StateTrigger
import app.util4.PermissionUtils
import app.util4.VersionChecks
import app.util4.ReceiverUtilsKt
import java.util.EnumSet

internal class SpamPiePermissionRequireTrigger private constructor() : StateTrigger(false) {

    /**
     * Changed only by the receiver when a call starts ringing; it keeps its last value between
     * calls.
     */
    var isTarget = false

    companion object {
        private val PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE"
        val instance = SpamPiePermissionRequireTrigger()
    }

    private val mPhoneStateReceiver = object : BroadcastReceiver() {
        // Holds the last state seen, so repeated broadcasts of one state are ignored; IDLE,
        // RINGING, RINGING fires only once.
        private var lastState: String? = null

        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (state == lastState) {
                return
            }
            lastState = state

            if (TelephonyManager.EXTRA_STATE_RINGING == state) {
                isTarget = isSpamPiePermissionMigrationTarget(context)
                onTrigger(this@SpamPiePermissionRequireTrigger)
            }
        }
    }

    // Target on Android P and above when contacts and phone state are granted, call log or
    // answer-call permission is missing, and some blocking option or black list is in use.
    fun isSpamPiePermissionMigrationTarget(context: Context): Boolean {

        if (!VersionChecks.isOverP()) {
            return false
        }

        val hasPhoneStatePermission = PermissionUtils.hasSelfPermission(context, Manifest.permission.READ_CONTACTS) &&
                PermissionUtils.hasSelfPermission(context, Manifest.permission.READ_PHONE_STATE)

        val hasCallLogPermission = PermissionUtils.hasSelfPermission(this.context, Manifest.permission.READ_CALL_LOG)
        val hasAnswerCallPermission = PermissionUtils.hasSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS)

        val isBlockEnabled = CommonPreferences.blockUnKnown || ContactBlockPref.blockNotInContact
        val existBlackList = BlacklistManager.isExistBlackList(EnumSet.allOf(SpamCriteria::class.java))

        // Example: on Android P with contacts and phone state granted, call log granted,
        // answer-calls missing and blockUnKnown on, the result is true. With both call permissions
        // granted, it is false.
        return hasPhoneStatePermission && (!hasCallLogPermission || !hasAnswerCallPermission) && (isBlockEnabled || existBlackList)
    }

    override fun prepare() {
        super.prepare()

        val intentFilter = IntentFilter(PHONE_STATE_ACTION).apply {
            // 1000 is the top of the normal priority range for an IntentFilter.
            priority = 1000
        }
        ReceiverUtilsKt.registerNoneOptionReceiver(context, mPhoneStateReceiver, intentFilter)
    }

    override fun release() {
        super.release()
        // Throws IllegalArgumentException if the receiver is not registered, for example when
        // release is called without an earlier prepare.
        context.unregisterReceiver(mPhoneStateReceiver)
    }
}
