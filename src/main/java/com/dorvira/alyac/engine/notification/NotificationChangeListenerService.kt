package com.dorvira.alyac.engine.notification

import android.app.Notification
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.dorvira.alyac.data.NotificationModel

class NotificationChangeListenerService : NotificationListenerService() {
    override fun onDestroy() {
        // Clear only if the field still points at this service, so a newer instance is not wiped.
        if (instance == this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onNotificationRemoved(statusBarNotification: StatusBarNotification?) {

    }

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification) {

        // Group summary notifications are skipped; only individual notifications reach the holder.
        if (statusBarNotification.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return

        val packageName = statusBarNotification.packageName
        // This app's own notifications are never stored in the holder.
        if (baseContext.packageName == packageName) return

        val b = statusBarNotification.notification.extras!!

        val title = getBundleString(b, Notification.EXTRA_TITLE)
        val text = getBundleString(b, Notification.EXTRA_TEXT)
        val subText = getBundleString(b, Notification.EXTRA_SUB_TEXT)
        val bigText = getBundleString(b, Notification.EXTRA_BIG_TEXT)
        val bigTitle = getBundleString(b, Notification.EXTRA_TITLE_BIG)
        val summaryText = getBundleString(b, Notification.EXTRA_SUMMARY_TEXT)
        val infoText = getBundleString(b, Notification.EXTRA_INFO_TEXT)
        val messages = b.getParcelableArray(Notification.EXTRA_MESSAGES)
            ?.mapNotNull { (it as? Bundle)?.getCharSequence("text")?.toString() }
            ?.joinToString("\n") ?: getBundleString(b, Notification.EXTRA_MESSAGES)
        val textLines = b.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
            ?.joinToString("\n") ?: getBundleString(b, Notification.EXTRA_TEXT_LINES)
        // A missing key yields 0, so notifications without a progress bar have progressMax 0.
        val progressMax = b.getInt(Notification.EXTRA_PROGRESS_MAX)
        val postTime = statusBarNotification.postTime
        // The group-conversation flag exists only from API 28; older versions treat every
        // notification as non-group.
        val isGroupConversation =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) b.getBoolean(
                Notification.EXTRA_IS_GROUP_CONVERSATION,
                false
            ) else false

        val conversationTitle: String =
            when {
                isGroupConversation -> {
                    val conversation = getBundleString(b, Notification.EXTRA_CONVERSATION_TITLE)

                    when {
                        conversation.isNotEmpty() -> conversation
                        // Fallback order is the conversation title, then the shortcut long label
                        // on API 31+, then the sub text.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {

                            var shortcutInfoTitle: String? = null
                            // Ranking lookup failures are swallowed so the sub-text fallback still
                            // applies.
                            try {
                                val ranking = Ranking()
                                if (currentRanking.getRanking(
                                        statusBarNotification.key,
                                        ranking
                                    )
                                ) {
                                    shortcutInfoTitle =
                                        ranking.conversationShortcutInfo?.longLabel?.toString()
                                }
                            } catch (ignore: Exception) {
                            }

                            when {
                                !shortcutInfoTitle.isNullOrEmpty() -> shortcutInfoTitle
                                else -> getBundleString(b, Notification.EXTRA_SUB_TEXT)
                            }
                        }
                        else -> getBundleString(b, Notification.EXTRA_SUB_TEXT)
                    }
                }

                else -> {
                    ""
                }
            }

        // Clearable only when the notification is not ongoing and has neither the
        // foreground-service nor the ongoing-event flag.
        val isClearable =
            !statusBarNotification.isOngoing && statusBarNotification.notification.flags and Notification.FLAG_FOREGROUND_SERVICE == 0 && statusBarNotification.notification.flags and Notification.FLAG_ONGOING_EVENT == 0

        val n = NotificationModel(
            packageName,
            title,
            text,
            subText,
            bigText,
            bigTitle,
            summaryText,
            infoText,
            messages,
            textLines,
            postTime,
            conversationTitle,
            isClearable,
            statusBarNotification.key
        )

        // Notifications with a progress bar are dropped. Assigning the holder property calls
        // onTrigger, so every stored model fires it.
        if (progressMax == 0 && n.notEmpty()) NotificationModelHolder.instance.notificationModel = n
    }

    override fun onListenerConnected() {
        super.onListenerConnected()

        // Set on connect, so cancelByKey acts only while the listener is connected.
        instance = this
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()

        if (instance == this) {
            instance = null
        }
    }

    companion object {
        /**
         * Volatile because system callbacks and cancelByKey callers may run on different threads.
         */
        @Volatile
        var instance: NotificationChangeListenerService? = null
            private set

        /**
         * Values stored as CharSequence, such as styled text, are not Strings, so getCharSequence
         * is tried when getString yields nothing.
         */
        private fun getBundleString(bundle: Bundle, key: String): String {
            return try {
                bundle.getString(key)
            } catch (ex: ClassCastException) {
                null
            } ?: try {
                bundle.getCharSequence(key)?.toString()
            } catch (ex: ClassCastException) {
                null
            } ?: ""
            // falls back to an empty string when neither lookup yields a value.
        }

        /**
         * Empty keys are ignored, a missing instance makes this a no-op, and cancel errors are
         * swallowed.
         */
        fun cancelByKey(key: String) {
            if (key.isEmpty()) return

            try {
                instance?.cancelNotification(key)
            } catch (ignore: Exception) {
            }
        }
    }
}
