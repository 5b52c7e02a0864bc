/*
 * Receives FCM messages and token updates and passes each one, with the application context, to
 * FcmPushManager. Before the base class handles a raw intent, handleIntent drops the "gcm.n.e"
 * extra in both key forms and puts the trimmed extras back on the intent.
 */
package com.dorvira.alyac.fcm.service

import android.content.Intent
import com.dorvira.alyac.fcm.FcmPushManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmPushService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        FcmPushManager.handleMessage(applicationContext, remoteMessage)
    }

    override fun handleIntent(intent: Intent) {
        // Removes the "gcm.n.e" key in both its short and its "gcm.notification." form
        // before the message is passed on.
        val extras = intent.extras?.apply {
            remove("gcm.n.e")
            val old = "gcm.n.e"
            // The replace turns "gcm.n.e" into "gcm.notification.e", and since the literal always
            // starts with "gcm.n.", the next line always removes that long form.
            val new = "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            remove(if (old.startsWith("gcm.n.")) new else old)
        }
        // When the intent had no extras, extras is null and that null is passed on.
        intent.replaceExtras(extras)
        // This runs after the extras are replaced, so the base class only sees the trimmed bundle.
        super.handleIntent(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FcmPushManager.refreshNewToken(applicationContext, token)
    }
}
