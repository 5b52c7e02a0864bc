/*
 * Drives retries of event delivery. While active it watches connectivity on the main looper, and
 * each time the network changes to connected it runs onRetry after 5000 ms.
 */
package com.kakao.ad.adid

import android.os.Handler
import android.os.Looper
import com.kakao.ad.app.NetworkHelper
import java.util.concurrent.atomic.AtomicBoolean

internal class RetryScheduler(private val onRetry: () -> Unit) {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val active: AtomicBoolean = AtomicBoolean(false)
    private val retryRunnable: Runnable = Runnable { onRetry() }
    private val checkRunnable: Runnable = Runnable { checkConnectivity() }
    private var connectivityObserver: Releasable? = null
    private var networkConnected: Boolean = false

    fun start() {
        if (active.compareAndSet(false, true)) {
            handler.post(checkRunnable)
        }
    }

    /**
     * stop always posts a retry, even when already inactive, so each successful send triggers
     * another delivery pass.
     */
    fun stop() {
        if (active.compareAndSet(true, false)) {
            handler.post(checkRunnable)
        }
        handler.post(retryRunnable)
    }

    private fun checkConnectivity() {
        if (!active.get()) {
            connectivityObserver?.release()
            connectivityObserver = null
            return
        }
        if (connectivityObserver != null) {
            return
        }
        // Reset so the first connected report from a new subscription counts as a change and
        // schedules a retry; removeCallbacks keeps at most one retry pending.
        networkConnected = false
        connectivityObserver = NetworkHelper.subscribe { _, connected ->
            if (networkConnected == connected) {
                return@subscribe
            }
            networkConnected = connected
            if (networkConnected) {
                handler.removeCallbacks(retryRunnable)
                handler.postDelayed(retryRunnable, 5000)
            } else {
                handler.removeCallbacks(retryRunnable)
            }
        }
    }
}
