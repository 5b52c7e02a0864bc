/*
 * Keeps weak references to activities that are currently started or resumed, so the SDK can ask
 * whether any activity is in either state. The single ActivityCallbacks instance is registered on
 * the Application at most once, through initialize or register, and only sees lifecycle events
 * from then on, so activities started earlier are not counted. Start and resume append a
 * reference, the matching stop or pause removes one, and references to collected activities are
 * pruned on create and destroy. Each activity creation also passes the application context to
 * DashboardStats.initialize.
 */
package com.kakao.adfit.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import com.kakao.adfit.support.Logger2 as DashboardStats

/**
 * 현재 스타트(Started), 리줌(Resumed) 상태의 액티비티 유무를 확인.
 */
internal object ActivityTracker {

    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        val startedRefs = ArrayList<WeakReference<Activity>>()
        val resumedRefs = ArrayList<WeakReference<Activity>>()

        /**
         * Drops references whose activity has been garbage-collected, so the lists do not keep
         * growing with dead entries.
         */
        private fun removeClearedRefs() {
            resumedRefs.removeAll { it.get() == null }
            startedRefs.removeAll { it.get() == null }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            removeClearedRefs()
            activity.applicationContext?.let {
                DashboardStats.initialize(it)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedRefs.add(WeakReference(activity))
        }

        override fun onActivityResumed(activity: Activity) {
            resumedRefs.add(WeakReference(activity))
        }

        override fun onActivityPaused(activity: Activity) {
            // Removes only the first reference to this exact instance, so if a resume was reported
            // twice without a pause, one entry stays.
            val index = resumedRefs.indexOfFirst { it.get() === activity }
            if (index >= 0) {
                resumedRefs.removeAt(index)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val index = startedRefs.indexOfFirst { it.get() === activity }
            if (index >= 0) {
                startedRefs.removeAt(index)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeClearedRefs()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Not used.
        }
    }

    private val callbacks = ActivityCallbacks()
    private val registered = AtomicBoolean(false)

    /** 리줌 상태의 액티비티가 존재하는지 여부. */
    internal fun hasResumedActivity(): Boolean {
        // Checks each referent instead of the list size, so cleared references that are not yet
        // pruned never count.
        return callbacks.resumedRefs.any { it.get() != null }
    }

    /** 스타트된 액티비티가 존재하는지 여부. */
    internal fun hasStartedActivity(): Boolean {
        return callbacks.startedRefs.any { it.get() != null }
    }

    /**
     * The cast requires applicationContext to be an Application and throws ClassCastException
     * otherwise; once registered, the get() check skips the cast entirely.
     */
    internal fun initialize(context: Context) {
        if (!registered.get()) {
            register(context.applicationContext as Application)
        }
    }

    internal fun register(application: Application) {
        // compareAndSet lets exactly one caller register, so concurrent calls never add the
        // callbacks twice.
        if (registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }
}
