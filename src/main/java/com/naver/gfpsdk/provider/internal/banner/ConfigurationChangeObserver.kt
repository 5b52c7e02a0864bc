/*
 * Forwards system configuration-change broadcasts to a callback while the receiver is registered
 * on the given context. register and unregister flip an AtomicBoolean with compare-and-set.
 * Repeated or concurrent calls therefore register or unregister the receiver at most once per
 * state change, and calling unregister before register does nothing.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.atomic.AtomicBoolean

class ConfigurationChangeObserver(
    private val context: Context,
    private val callback: Callback
) : BroadcastReceiver() {

    private val isRegistered = AtomicBoolean(false)

    interface Callback {
        fun onConfigurationChanged()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with other actions, or with a null intent, are ignored.
        if (Intent.ACTION_CONFIGURATION_CHANGED == intent?.action) {
            callback.onConfigurationChanged()
        }
    }

    internal fun register() {
        if (isRegistered.compareAndSet(false, true)) {
            context.registerReceiver(this, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
        }
    }

    internal fun unregister() {
        if (isRegistered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }
}
