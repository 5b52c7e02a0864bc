package app.common.util;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * A helper class to execute a specific operation after completing a specific number of tasks.
 *
 */
public abstract class CompletionCounter {

    /**
     * Remained tasks. Set to -1 once a task has failed.
     */
    public final AtomicInteger pendingTasks;

    /**
     * @param tasks the number of tasks to be counted
     */
    public CompletionCounter(int tasks) {
        // With zero tasks, getCompleted is true at once and neither callback ever fires.
        this.pendingTasks = new AtomicInteger(tasks);
    }

    /**
     * Invoked when a task successfully completed.
     * If the all count numbers of tasks are completed, the result will be notified to {@link #onAllTasksCompleted()}
     */
    public final void taskCompleted() {
        // Only the decrement that reaches exactly zero fires. After a failure the count is -1 and
        // keeps falling, so success is never reported.
        if (pendingTasks.decrementAndGet() == 0) {
            onAllTasksCompleted();
        }
    }

    /**
     * Invoked when a task failed to be completed.
     * @param errorMessage an error message to let the user know why it failed.
     */
    public final void taskFailed(@NotNull String errorMessage) {
        // Set -1 as a termination signal.
        if (pendingTasks.getAndSet(-1) > 0) {
            // Only the first failure is reported, and only while tasks were pending. A failure
            // after success is ignored.
            onCompletedByError(errorMessage);
        }
    }

    public final boolean getCompleted() {
        // True after success or failure alike.
        return pendingTasks.get() <= 0;
    }

    /**
     * Invoked when all tasks are successfully completed.
     */
    public abstract void onAllTasksCompleted();

    /**
     * Invoked when any error occurs on a task.
     * @param errorMessage an error message to let the user know why it failed.
     */
    public abstract void onCompletedByError(String errorMessage);
}
