/*
 * Picks the thread that runs a block, comparing the current thread with the main looper's thread:
 * main-thread work is run inline or posted to a main-looper Handler, and background work goes to
 * the shared AsyncTask pool.
 */
package com.kakao.ad.app

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal object MainThread2 {

    private val mainThread: Thread = Looper.getMainLooper().thread
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR

    val isMainThread get() = Thread.currentThread() == mainThread

    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread) {
            block.invoke()
        } else {
            // Posted blocks run later, after the caller returns.
            mainHandler.post(block)
        }
    }

    fun executeInBackground(block: () -> Unit) {
        executor.execute(block)
    }

    /**
     * Runs inline when already off the main thread, so callers cannot assume the block runs
     * asynchronously.
     */
    fun executeOffMain(block: () -> Unit) {
        if (isMainThread) {
            executeInBackground(block)
        } else {
            block.invoke()
        }
    }

    val isOffMainThread get() = Thread.currentThread() != mainThread
}
