package app.task3

import androidx.annotation.CallSuper
import app.event.ParamMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TaskDefaults {

    /**
     * Starts the task.
     *
     * When the task has already run and is still running this method does nothing.
     */
    @JvmStatic
    fun CoroutineTask.start(taskParam: ParamMap?) {
        // The lock makes the running check and the job assignment one step, so concurrent calls
        // cannot launch twice.
        synchronized(this) {
            if (isRunning) {
                // the task already/still running
                return
            }

            // A fresh scope each time: the job is not a child of the caller, and a finished task
            // can be started again, replacing job. It starts once assigned, so runTask sees it.
            job = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
                onStarted()
                runTask(taskParam)
                // Skipped when runTask throws, including cancellation at a suspension point.
                onFinished()
            }
            job?.start()
        }
    }

    /**
     * Cancels the underlying job and calls [onCanceled].
     * @see [onCanceled]
     */
    @JvmStatic
    @CallSuper
    fun CoroutineTask.cancel() {
        job?.apply {
            cancel()
            onCanceled()
        }
    }

    /**
     * Same as the no-parameter `cancel()` method but returns `true` when the task was canceled.
     * This method calls `cancel()` only when the task has a job; when not it returns `false`.
     */
    @JvmStatic
    @CallSuper
    fun CoroutineTask.cancel(
        @Suppress("UNUSED_PARAMETER") cancelChildren: Boolean,
    ): Boolean {
        // Returns true whenever a job exists, even one already completed.
        return job?.let {
            cancel()
            true
        } ?: false
    }

    /**
     * Returns the state calculated from the flags of the underlying [job][CoroutineTask.job].
     * The flags determine the state: [isRunning], [isCompleted] and [isCancelled].
     * And those in turn are a shortcut for checking the same flags of the underlying job: [Job.isActive], [Job.isCompleted] and [Job.isCancelled].
     * When the [job] is null, the state is [TaskState.NotStarted].
     */
    @JvmStatic
    val CoroutineTask.state: TaskState
        get() =
            when {
                isRunning -> TaskState.Running
                // Must precede isCompleted: a canceled job that has finished is also completed and
                // would otherwise report Done.
                isCancelled -> TaskState.Canceled
                isCompleted -> TaskState.Done
                else -> TaskState.NotStarted
            }

    @JvmStatic
    val CoroutineTask.isCancelled: Boolean
        get() = job?.isCancelled ?: false

    @JvmStatic
    val CoroutineTask.isCompleted: Boolean
        get() = job?.isCompleted ?: false

    @JvmStatic
    val CoroutineTask.isRunning: Boolean
        get() = job?.isActive ?: false

    @JvmStatic
    @CallSuper
    fun CoroutineTask.onStarted() {
    }

    @JvmStatic
    @CallSuper
    fun CoroutineTask.onFinished() {
    }

    @JvmStatic
    @CallSuper
    fun CoroutineTask.onCanceled() {
    }
}
