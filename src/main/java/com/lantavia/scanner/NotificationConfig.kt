/*
 * Holds a mutable notification and its ID, shared across the process.
 */
package com.lantavia.scanner

import android.app.Notification

object NotificationConfig {
    var id: Int? = null

    var notif: Notification? = null
}
