package app.task3

import androidx.annotation.CallSuper
import app.event.ParamMap
import app.task3.TaskDefaults.isCancelled as taskIsCancelled
import app.task3.TaskDefaults.isCompleted as taskIsCompleted
import app.task3.TaskDefaults.isRunning as taskIsRunning
import app.task3.TaskDefaults.start as startTask
import app.task3.TaskDefaults.state as taskState

object TaskGroupDefaults {
    @JvmStatic
    fun CoroutineTaskGroup.start(taskParam: ParamMap?) = startTask(taskParam)

    @JvmStatic
    val CoroutineTaskGroup.state: TaskState
        get() = taskState

    @JvmStatic
    val CoroutineTaskGroup.isCancelled: Boolean
        get() = taskIsCancelled

    @JvmStatic
    val CoroutineTaskGroup.isCompleted: Boolean
        get() = taskIsCompleted

    @JvmStatic
    val CoroutineTaskGroup.isRunning: Boolean
        get() = taskIsRunning

    /**
     * (internal use) Called when a task item finished.
     */
    @JvmStatic
    fun CoroutineTaskGroup.onTaskItemFinished(index: Int, task: CoroutineTask) {
    }

    @JvmStatic
    @CallSuper
    fun CoroutineTaskGroup.onStarted() {
    }

    @JvmStatic
    @CallSuper
    fun CoroutineTaskGroup.onFinished() {
    }

    @JvmStatic
    @CallSuper
    fun CoroutineTaskGroup.onCanceled() {
    }

    /**
     * Cancels the running task items, then cancels the group task itself.
     * @see [onCanceled]
     */
    @JvmStatic
    fun CoroutineTaskGroup.cancel() {
        taskList.forEach {
            // Cancels only the running task
            // Otherwise this may start a task not executed yet.
            if (it.isRunning) {
                it.cancel()
            }
        }

        job?.apply {
            cancel()
            onCanceled()
        }
    }

    /**
     * Same as the no-parameter `cancel()` method but returns `true` when the group task was canceled.
     * This method returns `false` when the group task has no job.
     */
    @JvmStatic
    @CallSuper
    fun CoroutineTaskGroup.cancel(@Suppress("UNUSED_PARAMETER") cancelChildren: Boolean): Boolean {
        // Returns true whenever a job exists, even one already completed.
        return job?.let {
            cancel()
            true
        } ?: false
    }

    /**
     * Executes task items serially; each task item runs on the `Dispatchers.Default` coroutine dispatcher
     * within the given [taskParam].
     * The task parameter is passed to each of the execution of task items.
     *
     * The task items are created from task factory methods. At this point no task item runs.
     * When the start method is called the task items are then executed one by one in order the
     * factory methods are called.
     *
     * While executing task items, the task waits for them until they finish.
     * @see [prepareTaskGroup]
     */
    @JvmStatic
    suspend fun CoroutineTaskGroup.runTask(taskParam: ParamMap?) {
        // Create task items by calling the factory method within a running coroutine
        taskList.clear()
        // Items are rebuilt from prepareTaskGroup on every run, so each start gets fresh task
        // objects.
        taskList.addAll(prepareTaskGroup(taskParam) ?: emptyList())

        // executes the task items
        taskList.forEachIndexed { index, taskItem ->
            // really run only when not being cancelled.
            if (!isCancelled) {
                taskItem.start(taskParam) // starts to run
                // join is cancellable: if the calling coroutine is cancelled while waiting, it
                // throws, skipping onTaskItemFinished, later items and the final clear.
                taskItem.job?.join() // wait until finished
                // Also reached when the item itself was cancelled, since join returns normally in
                // that case.
                onTaskItemFinished(index, taskItem)
            }
        }

        // Emptied after a normal run, so a later cancel finds no items to cancel.
        taskList.clear()
    }

}
