/*
 * Base class for a coroutine task that runs a set of child coroutine tasks. Subclasses supply the
 * children in prepareTaskGroup. Running, cancelling, state and lifecycle calls go to
 * TaskGroupDefaults with this group as the argument. The Job and the child list are plain fields
 * that those helpers reach through the accessors.
 */
package app.task3;

import androidx.annotation.CallSuper;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import app.event.ParamMap;

/**
 * The type Abstract coroutine task group.
 * Abstract coroutine task group
 */
public abstract class AbstractCoroutineTaskGroup implements CoroutineTaskGroup {

    public Job job;

    /**
     * The field is final but the list is mutable; getTaskList returns this same list rather than a
     * copy, so callers that add to it or clear it change the group's children.
     */
    public final ArrayList<CoroutineTask> taskList = new ArrayList<>();

    @NotNull
    @Override
    public List<CoroutineTask> getTaskList() {
        return taskList;
    }

    @Nullable
    @Override
    public Job getJob() {
        return this.job;
    }

    @Override
    public void setJob(@Nullable Job coroutineJob) {
        this.job = coroutineJob;
    }

    @Override
    public void start(@Nullable ParamMap params) {
        TaskGroupDefaults.start(this, params);
    }

    @Nullable
    @Override
    public abstract Object prepareTaskGroup(@Nullable ParamMap paramMap, @NotNull kotlin.coroutines.Continuation<? super List<? extends CoroutineTask>> continuation);

    @Nullable
    @Override
    public Object runTask(@Nullable ParamMap param2, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation) {
        return TaskGroupDefaults.runTask(this, param2, continuation);
    }

    @Override
    public void onTaskItemFinished(int index, @NotNull CoroutineTask task) {
        TaskGroupDefaults.onTaskItemFinished(this, index, task);
    }

    @Override
    @CallSuper
    public boolean cancel(boolean immediately) {
        return TaskGroupDefaults.cancel(this, immediately);
    }

    @Override
    public void cancel() {
        TaskGroupDefaults.cancel(this);
    }

    @NotNull
    @Override
    public TaskState getState() {
        return TaskGroupDefaults.getState(this);
    }

    @Override
    public boolean isCancelled() {
        return TaskGroupDefaults.isCancelled(this);
    }

    @Override
    public boolean isCompleted() {
        return TaskGroupDefaults.isCompleted(this);
    }

    @Override
    public boolean isRunning() {
        return TaskGroupDefaults.isRunning(this);
    }

    @CallSuper
    @Override
    public void onCanceled() {
        TaskGroupDefaults.onCanceled(this);
    }

    @CallSuper
    @Override
    public void onFinished() {
        TaskGroupDefaults.onFinished(this);
    }

    @CallSuper
    @Override
    public void onStarted() {
        TaskGroupDefaults.onStarted(this);
    }
}
