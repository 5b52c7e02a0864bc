/*
 * Shares one Wi-Fi connectivity broadcast receiver among any number of Boolean subscribers,
 * registering it only while someone is subscribed and the lifecycle stream from AppContext reports
 * enabled. subscribe hands a new subscriber the current value at once, then adds it and calls
 * updateSubscriptions. That method starts the lifecycle stream, registers or unregisters the
 * receiver and recomputes the value. dispatchConnectivity pushes a value only when it differs from
 * the last computed one, and each Subscription also drops repeats of what it last delivered.
 * Releasing the last subscription tears down both the receiver and the lifecycle stream.
 */
package com.kakao.ad.adid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.annotation.MainThread
import com.kakao.ad.app.AppContext
import com.kakao.ad.app.NetworkHelper
import com.kakao.ad.report.ErrorReporter
import java.util.concurrent.CopyOnWriteArrayList

@MainThread
class ConnectivityMonitor {
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dispatchConnectivity()
        }
    }

    private val observers = CopyOnWriteArrayList<Subscription>()
    private var isReceiverRegistered = false
    private var upstream: Releasable? = null
    private var isEnabled = false
    private var isSubscribing = false
    private var isConnected = false

    @MainThread
    fun subscribe(onNext: (subscription: Subscription, value: Boolean) -> Unit): Releasable =
        Subscription(onNext) { subscription ->
            observers.remove(subscription)
            updateSubscriptions()
        }.also { subscription ->
            subscription.emit(isReceiverRegistered && isConnected)
            if (!subscription.isReleased()) {
                observers.add(subscription)
                updateSubscriptions()
            }
        }

    private fun registerReceiver() {
        if (!isReceiverRegistered) {
            isReceiverRegistered = true
            AppContext.context.registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    private fun unregisterReceiver() {
        if (isReceiverRegistered) {
            isReceiverRegistered = false
            try {
                AppContext.context.unregisterReceiver(connectivityReceiver)
            } catch (e: Exception) {
                ErrorReporter.instance.report(
                    RuntimeException("Failed to unregister Wi-Fi state receiver.", e)
                )
            }
        }
    }

    // The receiver is registered only while there are observers and the upstream reports enabled.
    private fun updateSubscriptions() {
        if (observers.isNotEmpty()) {
            if (!isSubscribing) {
                isSubscribing = true
                // A live upstream is reused and a null or released one is replaced; its callback
                // stores the enabled flag and re-runs this method.
                if (upstream == null || upstream?.isReleased() == true) {
                    upstream = AppContext.observeLifecycle { _, enabled ->
                        isEnabled = enabled
                        updateSubscriptions()
                    }
                }
            }
            // While the receiver is unregistered, dispatchConnectivity computes false regardless
            // of the actual Wi-Fi state.
            if (isEnabled) registerReceiver() else unregisterReceiver()
            dispatchConnectivity()
        } else {
            unregisterReceiver()
            upstream?.release()
            upstream = null
            // Clearing these flags makes the next subscriber start a fresh upstream and wait for
            // its enabled report before registering.
            isSubscribing = false
            isEnabled = false
        }
    }

    private fun dispatchConnectivity() {
        // For example, registered with Wi-Fi up gives true; if the receiver is then unregistered,
        // the value becomes false and is pushed even though Wi-Fi did not change.
        val value = isReceiverRegistered && NetworkHelper.isWifiConnected
        if (isConnected != value) {
            isConnected = value
            observers.forEach { it.emitIfChanged(value) }
        }
    }

    class Subscription(
        private val downstream: (subscription: Subscription, value: Boolean) -> Unit,
        private val onDisposed: (subscription: Subscription) -> Unit,
    ) : Releasable {
        private var disposed = false
        private var lastValue = false

        override fun isReleased(): Boolean = disposed

        @MainThread
        override fun release() {
            if (disposed) {
                return
            }
            disposed = true
            onDisposed(this)
        }

        fun emit(value: Boolean) {
            lastValue = value
            downstream(this, value)
        }

        fun emitIfChanged(value: Boolean) {
            // Skips released subscriptions and repeats of the last delivered value, including one
            // set by emit.
            if (!disposed && lastValue != value) {
                lastValue = value
                downstream(this, value)
            }
        }
    }
}
