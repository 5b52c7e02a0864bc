package app.task3;

import androidx.annotation.CallSuper;

import coroutine.scope.d2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zk0.r0;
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
     * Supplies the children to run; AbstractCoroutineTaskGroup leaves only this method abstract.
     */
    @Nullable
    Object prepareTaskGroup(@Nullable ParamMap params, @NotNull fl0.d_2<? super List<? extends CoroutineTask>> continuation);

    /**
     * Called once per finished child together with its index; AbstractCoroutineTaskGroup forwards
     * it to TaskGroupDefaults.
     */
    void onTaskItemFinished(int index, @NotNull CoroutineTask task);

    @CallSuper
    boolean cancel(boolean immediately);

    void cancel();

    @Nullable
    d2 getJob();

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
    Object runTask(@Nullable ParamMap params, @NotNull fl0.d_2<? super r0> continuation);

    void setJob(@Nullable d2 coroutineJob);

    void start(@Nullable ParamMap params);
}
