package app.tasks3

import androidx.annotation.VisibleForTesting
import deferred.impl.DeferredTask
import app.common.util.Preconditions
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Tasks2 {
    /**
     * Blocks the current thread until the deferred completes or the timeout has expired.
     *
     * @throws ExecutionException if the task completed with an exception.
     * @throws CancellationException if the task was canceled.
     * @throws TimeoutException if the task does not complete within the timeout.
     */
    @JvmStatic
    @Throws(InterruptedException::class, TimeoutException::class)
    fun <TResult> await(deferred: Task2, timeout: Long): TResult? {
        // If the task has already finished, no listener is registered and there is no wait.
        if (deferred.isComplete()) {
            return getResult(deferred)
        }

        val waitListener = BlockingListener()
        setWaiter<TResult>(deferred, waitListener)
        // The timeout is in milliseconds. When it expires the task keeps running and the listener
        // stays registered.
        if (!waitListener.await(timeout)) {
            throw TimeoutException("Timed out waiting for Deferred.")
        }

        return getResult(deferred)
    }

    /**
     * Blocks the current thread until the deferred completes.
     *
     * @throws ExecutionException   if the task completed with an exception.
     * @throws CancellationException if the task was canceled.
     */
    @JvmStatic
    fun <TResult> await(deferred: Task2): TResult? {
        // This overload waits with no timeout, so it is refused on the main thread, which would
        // otherwise freeze indefinitely.
        Preconditions.checkNotMainThread()


        if (deferred.isComplete()) {
            return getResult(deferred)
        }

        val waitListener = BlockingListener()
        setWaiter<TResult>(deferred, waitListener)
        waitListener.await()

        return getResult(deferred)
    }

    /**
     * Creates a Task2 that will run the given [Callable] on the given executor, the UI Thread by default.
     *
     *
     * When the [Callable] completes successfully, the task is marked as successful with
     * the result. If a [Exception] is thrown, the task is marked as failed with the
     * exception. If a [Throwable] is thrown, the [Throwable] will be wrapped with a new
     * [RuntimeException], and the task will be failed with that instead.
     *
     * @param callable the [Callable] to run.
     * @return a Task2 that will be completed when the [Callable] is done.
     */
    @JvmStatic
    @JvmOverloads
    fun <TResult> call(callable: Callable<TResult>, executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR): Task2 {
        val deferred = DeferredTask()
        // The task is returned before the callable runs, and it completes later on the executor.
        executor.execute { completeFromCallable(deferred, callable) }
        return deferred
    }

    /**
     * Creates a Task2 that will run the given [Callable] on the background thread.
     *
     *
     * When the [Callable] completes successfully, the task is marked as successful with
     * the result. If a [Exception] is thrown, the task is marked as failed with the
     * exception. If a [Throwable] is thrown, the [Throwable] will be wrapped with a new
     * [RuntimeException], and the task will be failed with that instead.
     *
     * @param callable the [Callable] to run.
     * @return a Task2 that will be completed when the [Callable] is done.
     */
    @JvmStatic
    fun <TResult> callInBackground(callable: Callable<TResult>): Task2 {
        return call(callable, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    /** Creates a Task2 that is canceled.  */
    @JvmStatic
    fun <TResult> forCanceled(): Task2 {
        val deferred = DeferredTask()
        deferred.trySetCanceled()
        return deferred
    }

    /** Creates a Task2 that completes with the specified error.  */
    @JvmStatic
    fun <TResult> forException(error: Exception?): Task2 {
        val deferred = DeferredTask()
        deferred.setException(error)
        return deferred
    }

    /** Creates a Task2 that completes with the specified result.  */
    @JvmStatic
    fun <TResult> forResult(result: TResult?): Task2 {
        val deferred = DeferredTask()
        deferred.setResult(result)
        return deferred
    }

    /**
     * Returns the result of the [Task2] or throws the exception on failure.
     * Success is checked first, then cancellation, then failure.
     */
    @VisibleForTesting
    internal fun <TResult> getResult(deferred: Task2): TResult? {
        // Call this only on a completed task. The order is success, then cancellation; anything
        // else is reported as failure.
        if (deferred.isSuccessful()) {
            return deferred.getResult() as TResult?
        }
        if (deferred.isCanceled()) {
            throw CancellationException("Deferred is already canceled.")
        }

        // getException() may return null, so the ExecutionException cause can be null.
        throw ExecutionException(deferred.getException())
    }

    @VisibleForTesting
    internal fun <TResult> setWaiter(deferred: Task2, deferredWaitListener: BlockingListener) {
        // Listeners run on IMMEDIATE_EXECUTOR so the latch count-down does not need the UI thread.
        // A waiter blocked on the main thread would otherwise never be released.
        deferred.addSuccessCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)
        deferred.addFailureCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)
        deferred.addCanceledCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)
    }

    /**
     * One listener covers success, failure and cancellation. The latch starts at 1, so whichever
     * callback fires first releases the waiter, and any later countDown on a zero latch does
     * nothing.
     */
    class BlockingListener : OnSuccessListener, OnFailureListener, OnCanceledListener {
        @JvmField
        val latch = CountDownLatch(1)

        @Throws(InterruptedException::class)
        fun await(timeout: Long): Boolean {
            return latch.await(timeout, TimeUnit.MILLISECONDS)
        }

        fun await() {
            latch.await()
        }

        override fun onSuccess(result: Any?) {
            latch.countDown()
        }

        override fun onFailure(exception: Exception) {
            latch.countDown()
        }

        override fun onCanceled() {
            latch.countDown()
        }
    }

    /**
     * Errors and other non-Exception throwables are wrapped in RuntimeException because
     * setException takes an Exception. Exceptions are caught first, so they pass through
     * unwrapped.
     */
    private fun completeFromCallable(deferred: DeferredTask, callable: Callable<*>) {
        try {
            val result = callable.call()
            deferred.setResult(result)
        } catch (e: Exception) {
            deferred.setException(e)
        } catch (e: Throwable) {
            deferred.setException(RuntimeException(e))
        }
    }
}
