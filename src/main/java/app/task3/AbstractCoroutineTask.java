/*
 * Base class for coroutine-driven tasks. It stores the coroutine Job and hands start, cancel,
 * state queries and lifecycle callbacks to TaskDefaults, so subclasses only write runTask. Tasks
 * that also implement ProgressCallback refresh the ongoing shortcut notification after the default
 * cancel or finish handling.
 */
package app.task3;

import androidx.annotation.CallSuper;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import kotlin.Unit;

/**
 * The type Abstract coroutine task.
 * Abstract coroutine task
 */
public abstract class AbstractCoroutineTask implements CoroutineTask  {

    public Job job;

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
        TaskDefaults.start(this, params);
    }

    @Nullable
    @Override
    public abstract Object runTask(@Nullable ParamMap paramMap, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Override
    @CallSuper
    public boolean cancel(boolean immediately) {
        return TaskDefaults.cancel(this, immediately);
    }

    @CallSuper
    @Override
    public void cancel() {
        TaskDefaults.cancel(this);
    }

    @NotNull
    @Override
    public TaskState getState() {
        return TaskDefaults.getState(this);
    }

    @Override
    public boolean isCancelled() {
        return TaskDefaults.isCancelled(this);
    }

    @Override
    public boolean isCompleted() {
        return TaskDefaults.isCompleted(this);
    }

    @Override
    public boolean isRunning() {
        return TaskDefaults.isRunning(this);
    }

    @CallSuper
    @Override
    public void onCanceled() {
        // TaskDefaults runs first, so the notification refresh follows its cancel handling;
        // overrides must call super (CallSuper) to keep both steps.
        TaskDefaults.onCanceled(this);
        if (this instanceof ProgressCallback) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    @CallSuper
    @Override
    public void onFinished() {
        TaskDefaults.onFinished(this);
        if (this instanceof ProgressCallback) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    @CallSuper
    @Override
    public void onStarted() {
        TaskDefaults.onStarted(this);
    }
}
