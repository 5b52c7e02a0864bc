/*
 * Builds WorkManager at app startup through the androidx.startup Initializer contract, setting the
 * package name as the default process.
 */
package com.bd.android.shared

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.Collections

class CustomWorkManagerInitializer: Initializer<WorkManager> {
    val tag = "CustomWorkManagerInitializer"
    override fun create(context: Context): WorkManager {
        val config =
            Configuration.Builder().setDefaultProcessName(context.applicationContext.packageName)
                .build()
        // WorkManager.initialize throws if WorkManager is already initialized, so it must run
        // exactly once and before getInstance.
        WorkManager.initialize(context, config)
        val workManager = WorkManager.getInstance(context)
        return workManager
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // With no dependencies, the startup library need not run any other initializer first.
        return Collections.emptyList()
    }
}
