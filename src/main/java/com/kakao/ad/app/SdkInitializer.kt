/*
 * Sets up the SDK once per process: it stores the application context and lifecycle monitor in
 * AppContext, then starts the error reporter.
 */
package com.kakao.ad.app

import android.content.Context
import com.kakao.ad.adid.ActivityLifecycleMonitor
import com.kakao.ad.report.ErrorReporter
import java.util.concurrent.atomic.AtomicBoolean

object SdkInitializer {

    private val initialized = AtomicBoolean(false)

    fun initialize(context: Context) {
        // Only the first call across all threads passes; later calls do nothing, even with another
        // context.
        if (initialized.compareAndSet(false, true)) {
            AppContext.apply {
                // Storing the application context avoids keeping a caller's Activity alive.
                this.context = context.applicationContext
                appLifecycleObserver = ActivityLifecycleMonitor.install(context)
            }
            ErrorReporter.getInstance().run {
                init(context, "YOUR_ERROR_REPORTER_APP_KEY")
                start()
            }
        }
    }
}
