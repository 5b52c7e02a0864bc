/*
 * Return WorkManager or RemoteWorkManager, initializing WorkManager first if it is not set up yet;
 * only the remote variant sets the package name as the default process. Both @Synchronized
 * top-level functions lock the same file-level class, so their check-then-initialize steps cannot
 * interleave.
 */
package com.bd.android.shared

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.multiprocess.RemoteWorkManager

@Synchronized
fun getSafeRemoteWMInstance(context: Context): RemoteWorkManager {
    var applicationContext = context.applicationContext
    if (!WorkManager.isInitialized()) {
        val config =
            Configuration.Builder().setDefaultProcessName(applicationContext.packageName).build()
        WorkManager.initialize(context.applicationContext, config)
    }
    return RemoteWorkManager.getInstance(context)
}

@Synchronized
fun getSafeWMInstance(context: Context): WorkManager {
    if (!WorkManager.isInitialized()) {
        val config = Configuration.Builder().build()
        WorkManager.initialize(context.applicationContext, config)
    }
    return WorkManager.getInstance(context)
}
