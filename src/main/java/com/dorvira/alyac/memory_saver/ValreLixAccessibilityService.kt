/*
 * An accessibility service that keeps its ValreLix processor in companion-object state, so other
 * code can check readiness and start work without holding the service. The processor is created in
 * onServiceConnected. It receives only window-state-changed events and is torn down in onUnbind.
 * Calls to startValreLix before connection or after unbind do nothing, because the processor is
 * null then.
 */
package com.dorvira.alyac.memory_saver

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.valrelix.ValreLix
import callback.MemorySaverCallback as ValreLixCallback
import valrelix.ValreLixPolicies

class ValreLixAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        val eventType = event.eventType
        if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Other event types are dropped. Events arriving while no processor exists are
            // ignored.
            processor?.processRun(event)
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        serviceInstance = this
        val windowManager = (getSystemService(WINDOW_SERVICE) as WindowManager)

        processor = ValreLix(applicationContext, windowManager)
        // serviceReady is set last, after the processor is assigned, so isReadyForUse returns true
        // only once the processor exists.
        serviceReady = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        processor?.resetVariable()
        processor?.removeView()

        processor = null
        serviceInstance = null
        serviceReady = false

        return super.onUnbind(intent)
    }

    override fun onInterrupt() {
    }

    companion object {
        /**
         * This state is shared statically, so every caller sees the same processor across service
         * instances.
         */
        private var processor: ValreLix? = null
        var serviceInstance: ValreLixAccessibilityService? = null
            private set
        private var serviceReady = false

        fun isReadyForUse() = serviceReady

        /**
         * Reports false while the service is not connected.
         */
        fun isProcessRunning() = processor?.isRunning() ?: false

        fun startValreLix(
            manager: PackageManager?,
            appInfoList: List<ApplicationInfo>,
            policy: ValreLixPolicies.ValreLixPolicy,
            callBack: ValreLixCallback
        ) {
            processor?.startValreLix(manager, appInfoList, policy, callBack)
        }
    }
}
