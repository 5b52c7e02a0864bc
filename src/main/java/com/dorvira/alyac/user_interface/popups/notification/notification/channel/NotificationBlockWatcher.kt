/*
 * Listens for the system broadcasts sent when a notification channel or channel group is blocked
 * or unblocked, and reports changes to the PromotedIssueNotice channel or its group as an
 * analytics event. register must be called before anything is received. It installs this singleton
 * receiver on the application context at most once, and only when isOverP passes. onReceive keeps
 * only the two watched ids, adds an "On" or "Off" label and sends the result through the tracker.
 */
package com.dorvira.alyac.user_interface.popups.notification.notification.channel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import analytics.AnalyticsEvents
import analytics.FirebaseTracker

import app.util4.VersionChecks

import app.notification.channel.ItemCategory

object NotificationBlockWatcher : BroadcastReceiver() {

    /**
     * Stops the singleton from being registered twice; it is never reset, so every call after the
     * first successful one does nothing.
     */
    private var registered = false

    fun register(context: Context) {
        if(VersionChecks.isOverP() && !registered) {
            val intentFilter = IntentFilter().apply {
                addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED")
                addAction("android.app.action.NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED")
            }

            // Uses the application context so the registration is not tied to the lifetime of the
            // caller's component.
            ContextCompat.registerReceiver(context.applicationContext, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            registered = true
        }
    }
    
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { 
            // If the extra is missing, blocked defaults to false and the change is reported as
            // "On".
            val blocked = intent.getBooleanExtra(
                "android.app.extra.BLOCKED_STATE",
                false
            )

            val blockType = when(intent.action) {
                "android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED" -> {
                    val channelId = intent.getStringExtra("android.app.extra.NOTIFICATION_CHANNEL_ID")
                    // Any other channel id gives null, so no event is sent for it.
                    if(channelId == ItemCategory.PromotedIssueNotice.id) channelId else null
                }
                "android.app.action.NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED" -> {
                    val groupId = intent.getStringExtra("android.app.extra.NOTIFICATION_CHANNEL_GROUP_ID")
                    if (groupId == ItemCategory.PromotedIssueNotice.notificationGroup.id) groupId else null
                }
                else -> null
            }
            
            if(blockType != null) {
                // For example, a blocked group gives the group id joined by concatString with
                // "Off".
                val onOff = if(blocked) "Off" else "On"
                val param = AnalyticsEvents.INSTANCE.getParam(
                    AnalyticsEvents.INSTANCE.concatString(blockType, onOff)
                )
                FirebaseTracker.INSTANCE.sendFirebaseEvent(
                    "Notification_Channel_OnOff",
                    param
                )
            }
        }
    }
}
