package com.dorvira.alyac.screen_cover

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service that the screen cover needs from Android 12 on; the cover counts as
 * ready to use while the system holds this service connected.
 */
class ScreenCoverAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        serviceReady = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        serviceReady = false
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
    }

    override fun onInterrupt() {
    }

    companion object {
        private var serviceReady = false

        fun isReadyForUse() = serviceReady
    }
}
