/*
 * Finishes an initialization run: when the deferred task completes, it records the outcome in
 * InternalGfpSdk, clears the in-progress flag, then notifies and drops every queued callback.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.deferred.Deferred
import promise.CompleteListener

internal object InitializationCompletionHandler :
    CompleteListener<InternalGfpSdk.InitializationResultImpl> {
    override fun onComplete(task: Deferred<InternalGfpSdk.InitializationResultImpl>) {
        // A task that failed or threw yields a failure result instead.
        val result = task.runCatching { result }.getOrNull()
            ?: InternalGfpSdk.InitializationResultImpl(
                false, "Failed to initialization."
            )
        InternalGfpSdk.initialized = result.success
        InternalGfpSdk.initializing = false
        InternalGfpSdk.initializationCallbacks.forEach { callback ->
            callback.onInitializationComplete(result)
        }
        InternalGfpSdk.initializationCallbacks.clear()
    }
}
