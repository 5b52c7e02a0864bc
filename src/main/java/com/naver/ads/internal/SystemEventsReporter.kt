/*
 * Listens for device broadcasts such as screen, power, locale, time and connectivity changes, and
 * forwards each one to registered EventTracker callbacks and, as a "device.event" breadcrumb, to
 * the recorder given to register. register builds the receiver and its filter once, close
 * unregisters it and drops the recorder, and addCallback and removeCallback change the callback
 * list under a shared lock. Screen and connectivity broadcasts also update the ForegroundTracker
 * and NetworkTypeResolver singletons before they are reported. The registered flag lives in the
 * companion object, so it is shared by all instances in the process.
 */
package com.naver.ads.internal

import app.log.Logger2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.annotation.VisibleForTesting
import app.breadcrumb.BreadcrumbRecorder
import app.breadcrumb.BreadcrumbRegistrar
import app.breadcrumb.TrackingEvent
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import ads.util.EventTracker
import ads.util.ForegroundTracker
import ads.util.NetworkTypeResolver

class SystemEventsReporter(
    private val context: Context
) : BreadcrumbRegistrar, Closeable {
    /**
     * Guards callbacks, which the receiver's thread reads while other threads may add or remove
     * entries.
     */
    private val lock = Any()

    private val callbacks = mutableListOf<EventTracker>()

    @VisibleForTesting
    var systemEventsReceiver: BroadcastReceiver? = null
    private var hub: BreadcrumbRecorder? = null

    /**
     * Clears the registered flag only when this instance holds a receiver, so closing an instance
     * that never registered leaves another instance's registration in place.
     */
    override fun close() {
        systemEventsReceiver?.let { receiver ->
            context.unregisterReceiver(receiver)
            isRegistered.set(false)
        }
        systemEventsReceiver = null
        // With the recorder dropped, broadcasts still in flight reach callbacks but add no
        // breadcrumb.
        hub = null
    }

    override fun register(hub: BreadcrumbRecorder) {
        // Because the flag is static, only the first instance to register gets a receiver; later
        // calls on any instance do nothing until close or a failed registration resets it.
        if (isRegistered.compareAndSet(false, true)) {
            this.hub = hub
            systemEventsReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if (intent == null) {
                        return
                    }

                    this@SystemEventsReporter.onReceive(context, intent)
                }
            }

            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            intentFilter.addAction(Intent.ACTION_APP_ERROR)
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
            intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
            intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED)
            intentFilter.addAction(Intent.ACTION_BUG_REPORT)
            intentFilter.addAction(Intent.ACTION_CAMERA_BUTTON)
            intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
            intentFilter.addAction(Intent.ACTION_DOCK_EVENT)
            intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED)
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            intentFilter.addAction(Intent.ACTION_REBOOT)
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SHUTDOWN)
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
            // Dreaming actions are given as literal strings rather than Intent constants.
            intentFilter.addAction("android.intent.action.DREAMING_STARTED")
            intentFilter.addAction("android.intent.action.DREAMING_STOPPED")
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

            // On failure both the receiver and the flag are reset, so a later register call can
            // try again.
            try {
                context.registerReceiver(systemEventsReceiver, intentFilter)
            } catch (throwable: Throwable) {
                Logger2.e(LOG_TAG, "Failed to register SystemEventsBroadcastReceiver.")
                systemEventsReceiver = null
                isRegistered.set(false)
            }
        }
    }

    // Updates screen and network state before the event is reported.
    private fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF,
            Intent.ACTION_SCREEN_ON -> {
                // SCREEN_ON enables the foreground tracker and SCREEN_OFF disables it.
                ForegroundTracker.instance.setEnabled(intent.action != Intent.ACTION_SCREEN_OFF)
            }

            ConnectivityManager.CONNECTIVITY_ACTION -> {
                NetworkTypeResolver.instance.updateNetworkType(context)
            }
        }

        handleIntent(intent)
    }

    // Passes the broadcast and its extras to the callbacks and records it as a breadcrumb;
    // connectivity changes are not reported.
    private fun handleIntent(intent: Intent) {
        val currentEventName = intent.action ?: "unknown"
        if (currentEventName == ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }

        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = currentEventName

        val bundle = intent.extras
        if (bundle != null) {
            for (key in bundle.keySet()) {
                // Extras with null values are skipped because the map holds only non-null values;
                // an extra named "action" would overwrite the action entry set above.
                val value = bundle[key] ?: continue
                attributes[key] = value
            }
        }

        // Callbacks run while the lock is held, so addCallback and removeCallback on other threads
        // wait until dispatch ends. Every callback receives the same attributes map.
        synchronized(lock) {
            for (callback in callbacks) {
                callback.trackEvent(currentEventName, attributes)
            }
        }

        // The recorder receives the same attributes map that the callbacks were given.
        hub?.addBreadcrumb(TrackingEvent("system", "device.event", attributes))
    }

    fun addCallback(callback: EventTracker) {
        synchronized(lock) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: EventTracker) {
        synchronized(lock) {
            callbacks.remove(callback)
        }
    }

    companion object {
        private val LOG_TAG = SystemEventsReporter::class.java.simpleName
        /**
         * Shared across instances, so at most one receiver is registered through this class at a
         * time.
         */
        private val isRegistered = AtomicBoolean(false)
    }
}
