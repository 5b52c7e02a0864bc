/*
 * Tracks whether any activity of the app is started or resumed by counting the lifecycle callbacks
 * registered on the Application, and tells subscribers when the started state flips. Pauses are
 * debounced: when the resumed count reaches zero, a task is posted for 700 ms, and a resume before
 * then cancels it. Only when that task runs do resume observers get false, and start observers too
 * if nothing is started. All counters and flags are plain fields changed from lifecycle callbacks.
 */
package com.kakao.ad.adid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import java.util.concurrent.CopyOnWriteArrayList

@MainThread
internal class ActivityLifecycleMonitor private constructor(application: Application) {
    companion object {
        /**
         * Each call builds a new monitor and registers another set of callbacks on the
         * Application.
         */
        fun install(context: Context): ActivityLifecycleMonitor {
            val application = context.applicationContext as Application
            return ActivityLifecycleMonitor(application)
        }
    }

    private var startedCount = 0
    private var resumedCount = 0
    private var startNotified = false
    private var resumeNotified = false

    private val startObservers = CopyOnWriteArrayList<ObserverSubscription>()
    private val resumeObservers = CopyOnWriteArrayList<ObserverSubscription>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val delayedPauseTask = Runnable { dispatchPendingStates() }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityStarted(activity: Activity) {
                onStarted()
            }

            override fun onActivityResumed(activity: Activity) {
                onResumed()
            }

            override fun onActivityPaused(activity: Activity) {
                onPaused()
            }

            override fun onActivityStopped(activity: Activity) {
                onStopped()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Sends the current started state at once, then adds the subscription only if the callback did
     * not release it during that first call; release removes it from startObservers.
     */
    @MainThread
    fun subscribe(
        onNext: (ObserverSubscription, Boolean) -> Unit
    ): Releasable {
        val disposable =
            ObserverSubscription(
                onNext
            ) { observerSubscription ->
                startObservers.remove(observerSubscription)
            }
        disposable.emitValue(startNotified)

        if (!disposable.isReleased()) {
            startObservers.add(disposable)
        }

        return disposable
    }

    private fun onPaused() {
        resumedCount -= 1
        if (resumedCount == 0) {
            // Delays the pause, so switching between activities, where the next one resumes before
            // the delay ends, reports nothing.
            mainHandler.postDelayed(delayedPauseTask, 700)
        }
    }

    private fun onResumed() {
        resumedCount += 1
        if (resumedCount == 1) {
            // resumeNotified stays true while a delayed pause is pending, so a resume within the
            // 700 ms only cancels that task.
            if (!resumeNotified) {
                resumeNotified = true
                resumeObservers.forEach { it.dispatchIfChanged(true) }
            } else {
                mainHandler.removeCallbacks(delayedPauseTask)
            }
        }
    }

    private fun onStarted() {
        startedCount += 1
        if (startedCount == 1) {
            if (!startNotified) {
                startNotified = true
                startObservers.forEach { it.dispatchIfChanged(true) }
            }
        }
    }

    private fun onStopped() {
        startedCount -= 1
        // This fires only after the delayed pause has cleared resumeNotified. If the last stop
        // comes first, for example 300 ms after the pause, dispatchPendingStates sends the stop
        // when the task runs.
        notifyStartObserversStopped()
    }

    private fun notifyResumeObserversPaused() {
        if (resumedCount == 0) {
            resumeNotified = false
            resumeObservers.forEach { it.dispatchIfChanged(false) }
        }
    }

    private fun notifyStartObserversStopped() {
        if (startedCount == 0 && !resumeNotified) {
            startNotified = false
            startObservers.forEach { it.dispatchIfChanged(false) }
        }
    }

    private fun dispatchPendingStates() {
        notifyResumeObserversPaused()
        notifyStartObserversStopped()
    }

    internal class ObserverSubscription(
        private val downstream: (ObserverSubscription, Boolean) -> Unit,
        private val onDisposed: (ObserverSubscription) -> Unit
    ) : Releasable {
        private var isDisposed = false
        /**
         * The value last sent; dispatchIfChanged drops repeats of it, while emitValue always
         * sends.
         */
        private var lastValue = false

        @MainThread
        override fun release() {
            if (isDisposed) return

            isDisposed = true
            onDisposed(this)
        }

        override fun isReleased() = isDisposed

        fun dispatchIfChanged(value: Boolean) {
            if (isDisposed || lastValue == value) return

            lastValue = value
            downstream(this, value)
        }

        fun emitValue(value: Boolean) {
            lastValue = value
            downstream(this, value)
        }
    }
}
