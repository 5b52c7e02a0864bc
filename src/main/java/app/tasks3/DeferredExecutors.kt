package app.tasks3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Where [Task2] callbacks run: the main thread, a background pool, or the calling thread.
 */
object DeferredExecutors {
    @JvmStatic
    val UI_THREAD_EXECUTOR: Executor = object : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    @JvmStatic
    val BACKGROUND_EXECUTOR: Executor = Executors.newCachedThreadPool()

    @JvmStatic
    val IMMEDIATE_EXECUTOR: Executor = Executor { it.run() }
}
