package com.dorvira.alyac.screen_cover

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import app.resources3.AccessibilityServiceHolder

/**
 * The accessibility service that the screen cover needs from Android 12 on; the cover counts as
 * ready to use, and its windows are this service's overlays, while the system holds it connected.
 */
class ScreenCoverAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        serviceReady = true
        AccessibilityServiceHolder.INSTANCE.setAccessibilityService(this)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        serviceReady = false
        AccessibilityServiceHolder.INSTANCE.setAccessibilityService(null)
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
