/*
 * Acts as a read-only property delegate that returns a cached value and recomputes it with
 * refreshLogic on CoroutineScopes.sharedScope. A get never waits. On first use, or on every get
 * when refreshOnEveryGet is set, it starts a refresh unless one is already running.
 */
package com.inmobi.media

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class RefreshingProperty<T>(
    @Volatile
    private var value: T,
    private val refreshLogic:()->T,
    private val refreshOnEveryGet: Boolean = false,
    refreshNow: Boolean = false
) : ReadOnlyProperty<Any?, T?> {
    private val refreshing = AtomicBoolean(false)
    private var loaded = false

    init {
        if (refreshNow) refreshInBackground()
    }

    fun refreshInBackground() {
        if (refreshing.compareAndSet(false, true)) {
            // Set before the result arrives, so gets made in the meantime return the old value
            // without launching another refresh.
            loaded = true
            CoroutineScopes.sharedScope.launch {
                value = refreshLogic()
                refreshing.compareAndSet(true, false)
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (refreshOnEveryGet || !loaded) {
            refreshInBackground()
        }
        return value
    }
}
