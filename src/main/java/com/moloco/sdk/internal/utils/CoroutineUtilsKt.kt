package com.moloco.sdk.internal.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Extension function to launch a coroutine in the given [CoroutineScope].
 *
 * This function is a wrapper around the [CoroutineScope.launch] function, which allows for easier usage of coroutines in the codebase.
 *
 * @param context The [CoroutineContext] in which the coroutine is launched. Defaults to [EmptyCoroutineContext].
 * @param start The [CoroutineStart] option to be used. Defaults to [CoroutineStart.DEFAULT].
 * @param block The suspending lambda to be executed within the coroutine.
 */
fun CoroutineScope.launchInScope(context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit) {
    this.launch(context, start, block)
}

/**
 * Usage of the withLock function is crucial for ensuring thread safety when dealing with shared resources.
 * Using synchronized inside a coroutine can lead to thread blocking, whereas withLock is specifically
 * designed to prevent this issue.
 *
 * Additionally, withLockSuspend provides support for reentrancy by utilizing coroutineContext to store state.
 * This augmentation enables it to identify if the current coroutine is the one already holding the lock.
 *
 */
suspend fun <T> Mutex.withLockSuspend(block: suspend () -> T): T = ReentrantMutexContextKey(this).let { key ->
        if (coroutineContext[key] != null) {
            block()
        } else {
            // The marker is added before locking so that nested calls inside block see it;
            // coroutines started inside block inherit it too.
            withContext(ReentrantMutexContextElement(key)) {
                // The lock is taken before the try, so unlock runs only once it is held; finally
                // releases it on exceptions and cancellation.
                lock()
                try {
                    block()
                } finally {
                    unlock()
                }
            }
        }
    }
