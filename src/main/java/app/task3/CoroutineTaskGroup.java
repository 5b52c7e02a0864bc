/*
 * Extends the coroutine task contract with a list of child tasks, a suspending step that prepares
 * them, and a callback for each finished child.
 */
package app.task3;

import androidx.annotation.CallSuper;

import kotlinx.coroutines.Job;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import app.event.ParamMap;

/**
 * The interface Coroutine task group.
 * Coroutine task group
 */
public interface CoroutineTaskGroup extends CoroutineTask {

    /**
     * Gets task list.
     *
     * @return the task list
     */
    @NotNull
    List<CoroutineTask> getTaskList();

    /**
     * Suspending step that yields the children; from Kotlin its result is a list of CoroutineTask.
     */
    @Nullable
    Object prepareTaskGroup(@Nullable ParamMap params, @NotNull kotlin.coroutines.Continuation<? super List<? extends CoroutineTask>> continuation);

    /**
     * Called with a child and its index; AbstractCoroutineTaskGroup passes both on to
     * TaskGroupDefaults.
     */
    void onTaskItemFinished(int index, @NotNull CoroutineTask task);

    @CallSuper
    boolean cancel(boolean immediately);

    void cancel();

    @Nullable
    Job getJob();

    @NotNull
    TaskState getState();

    boolean isCancelled();

    boolean isCompleted();

    boolean isRunning();

    @CallSuper
    void onCanceled();

    @CallSuper
    void onFinished();

    @CallSuper
    void onStarted();

    @Override
    @Nullable
    Object runTask(@Nullable ParamMap params, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    void setJob(@Nullable Job coroutineJob);

    void start(@Nullable ParamMap params);
}
