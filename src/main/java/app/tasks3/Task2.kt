package app.tasks3

import java.util.concurrent.Executor

/**
 * Results and exceptions are untyped (Any? and Exception?), so callers cast them, as
 * Tasks2.getResult does unchecked. Every listener and continuation method takes an Executor that
 * defaults to DeferredExecutors.UI_THREAD_EXECUTOR, so callbacks run on the main thread unless another
 * executor is passed. Each one has an InBackground variant that takes no executor and runs on a
 * background thread instead. Every registration and continuation method returns a Task2, so calls
 * can be chained. isSuccessful and isCanceled describe how the task finished, so they are
 * meaningful only once isComplete is true.
 */
interface Task2 {
    // State Observation

    /**
     * Returns whether the [Task2] has completed processing.
     */
    fun isComplete(): Boolean

    /**
     * Returns whether the [Task2] has completed successfully.
     */
    fun isSuccessful(): Boolean

    /**
     * Returns whether the [Task2] has been canceled before it completed processing.
     */
    fun isCanceled(): Boolean

    // Result Retrieval

    /**
     * Returns the result of the [Task2].
     */
    fun getResult(): Any?

    /**
     * Returns the failure that made the [Task2] unsuccessful.
     */
    fun getException(): Exception?

    // Listener Registration

    /**
     * Adds a listener that is called when the [Task2] completes successfully. The listener will be
     * called on [executor], the *main thread* by default.
     */
    fun addSuccessCallback(listener: OnSuccessListener, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2

    /**
     * Adds a listener that is called when the [Task2] completes successfully. The listener will be
     * called on a *background thread*.
     */
    fun addSuccessCallbackInBackground(listener: OnSuccessListener): Task2

    /**
     * Adds a listener that is called when the [Task2] fails with an exception. The listener will be
     * called on [executor], the *main thread* by default.
     */
    fun addFailureCallback(listener: OnFailureListener, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2

    /**
     * Adds a listener that is called when the [Task2] fails with an exception. The listener will be
     * called on a *background thread*.
     */
    fun addFailureCallbackInBackground(listener: OnFailureListener): Task2

    /**
     * Adds a listener that is called when the [Task2] is canceled. The listener will be called on
     * [executor], the *main thread* by default.
     */
    fun addCanceledCallback(listener: OnCanceledListener, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2

    /**
     * Adds a listener that is called when the [Task2] is canceled. The listener will be called on
     * a *background thread*.
     */
    fun addCanceledCallbackInBackground(listener: OnCanceledListener): Task2

    /**
     * Adds a listener that is called when the [Task2] completes. The listener will be called on
     * [executor], the *main thread* by default.
     */
    fun addCompleteCallback(listener: OnCompleteListener, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2

    /**
     * Adds a listener that is called when the [Task2] completes. The listener will be called on
     * a *background thread*.
     */
    fun addCompleteCallbackInBackground(listener: OnCompleteListener): Task2

    // Chaining

    /**
     * Applies a continuation to this [Task2]. The continuation is invoked on [executor],
     * the *main thread* by default.
     */
    fun <TContinuationResult> continueWith(
            continuation: DeferredContinuation<*, *>,
            executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Task2

    /**
     * Applies a continuation to this [Task2]. The continuation is invoked on a *background thread*.
     */
    fun <TContinuationResult> continueWithInBackground(continuation: DeferredContinuation<*, *>): Task2

    /**
     * Applies a deferred continuation to this [Task2]. The continuation is invoked on a *background thread*.
     */
    fun <TContinuationResult> continueWithDeferredInBackground(continuation: DeferredContinuation<*, *>): Task2

    /**
     * Applies a deferred continuation to this [Task2]. The continuation is invoked on [executor],
     * the *main thread* by default.
     */
    fun <TContinuationResult> continueWithDeferred(continuation: DeferredContinuation<*, *>, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2
}
