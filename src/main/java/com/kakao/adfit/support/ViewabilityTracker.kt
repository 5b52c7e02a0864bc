/*
 * Polls a view on the main looper and calls onViewable once the view has stayed visible enough for
 * long enough. start posts a check message, and each check reads the visible ratio. If the
 * criteria are not yet met, the check reposts itself after checkIntervalMs; once they are met, it
 * calls onViewable and schedules nothing further. Losing window focus or dropping below the
 * minimum ratio resets the exposure timer, so the required duration must be continuous.
 */
package com.kakao.adfit.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import kotlin.math.max

/**
 * View의 가시영역의 기준을 설정하여 해당 기준을 만족하면 콜백을 전달합니다.
 */
class ViewabilityTracker private constructor(builder: Builder) {

    private val trackerName: String = builder.name
    private val view: View = builder.targetView
    private val minDurationMs: Long = max(builder.minDurationMs, 0L)
    private val minExposedRatio: Float = clampRatio(builder.minRatio)
    private val minWidth: Int = builder.minWidth
    private val minHeight: Int = builder.minHeight
    private val minDisplayRatio: Float = clampRatio(builder.minDisplayRatio)
    private val onViewable: () -> Unit = builder.onViewable
    /**
     * Polls at a fifth of the required duration but never more often than every 500 ms; for
     * example, 1000 ms gives 500 ms and 5000 ms gives 1000 ms.
     */
    private val checkIntervalMs: Long = max(minDurationMs / 5L, 500L)

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != MSG_CHECK) return
            checkAndNotify()
        }
    }
    private var exposureStartTime: Long = -1L
    private var lastRatio: Float = -1f

    fun start() {
        // A pending check means tracking is already running, so the call does nothing; otherwise
        // the state is reset and the first check runs immediately.
        if (handler.hasMessages(MSG_CHECK)) return

        exposureStartTime = -1L
        lastRatio = -1f
        handler.sendEmptyMessage(MSG_CHECK)
    }

    fun stop() {
        handler.removeMessages(MSG_CHECK)
    }

    private fun checkExposure(): Boolean {
        val hasFocus = view.hasWindowFocus()

        if (!hasFocus) {
            exposureStartTime = -1L
            lastRatio = -1f
            return false
        }

        val ratio = HistoryViewModel.computeVisibleRatio(view, minWidth, minHeight, minDisplayRatio)
        // Logs only when the ratio changes, avoiding a log line on every poll.
        if (lastRatio != ratio) {
            lastRatio = ratio
            if (ratio > 0f) {
                Logger2.logMessage(
                    "$trackerName is exposed: ratio = ${String.format("%.2f%%", ratio * 100)}"
                )
            } else {
                Logger2.logMessage("$trackerName is not exposed")
            }
        }

        if (ratio < minExposedRatio) {
            exposureStartTime = -1L
            return false
        }

        val now = SystemClock.elapsedRealtime()
        // The first qualifying check only records the start time, so with the defaults the
        // callback fires at the earliest on the third check, about 1000 ms later.
        if (exposureStartTime <= 0) {
            exposureStartTime = now
            return false
        }

        val duration = now - exposureStartTime
        return duration >= minDurationMs
    }

    private fun checkAndNotify() {
        val isViewable = checkExposure()

        if (isViewable) {
            onViewable()
        } else {
            handler.sendEmptyMessageDelayed(MSG_CHECK, checkIntervalMs)
        }
    }

    class Builder(
        val name: String,
        val targetView: View
    ) {
        internal var minDurationMs: Long = 1_000L
        internal var minRatio: Float = 0.5f
        internal var minWidth: Int = dpToPx(targetView.context, 200)
        internal var minHeight: Int = dpToPx(targetView.context, 50)
        internal var minDisplayRatio: Float = getThresholdFor(targetView.context)
        /**
         * build throws UninitializedPropertyAccessException if withOnViewable was never called,
         * because the constructor reads this property.
         */
        internal lateinit var onViewable: () -> Unit

        fun withOnViewable(onViewable: () -> Unit): Builder {
            this.onViewable = onViewable
            return this
        }

        fun build(): ViewabilityTracker {
            return ViewabilityTracker(this)
        }
    }

    companion object {
        private const val MSG_CHECK = 0

        fun getThresholdFor(context: Context): Float {
            return when (isLowEndDevice(context)) {
                true -> 0.72f
                false -> 0f
            }
        }

        /**
         * Values outside 0 to 1 are pinned to the nearest end, so 1.5 becomes 1 and -0.2 becomes
         * 0; NaN fails both tests and becomes 1.
         */
        private fun clampRatio(value: Float): Float {
            return when {
                value in 0f..1f -> value
                value <= 0f -> 0f
                else -> 1f
            }
        }

        private fun isLowEndDevice(context: Context): Boolean {
            return false
        }
    }
}
