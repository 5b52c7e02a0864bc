/*
 * Coroutine task whose runTask does nothing and returns Unit at once, so it completes as soon as
 * it runs. Every other member uses TaskDefaults as AbstractCoroutineTask does, but without the
 * notification refresh.
 */
package app.task3;

import androidx.annotation.CallSuper;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import app.event.ParamMap;

/**
 * The type Empty coroutine task.
 * Empty coroutine task
 */
public final class EmptyCoroutineTask implements CoroutineTask {

    /**
     * CoroutineTaskCompanion keeps one shared instance, so this field is shared by every user of
     * that instance, and each setJob replaces the previous Job.
     */
    public Job job;

    @Override
    public Job getJob() {
        return this.job;
    }

    @Override
    public void setJob(Job coroutineJob) {
        this.job = coroutineJob;
    }

    @Override
    public void start(ParamMap params) {
        TaskDefaults.start(this, params);
    }

    @Override
    public Object runTask(ParamMap param2, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Returning Unit instead of a suspension marker means the caller's continuation is never
        // suspended.
        return Unit.INSTANCE;
    }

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
        TaskDefaults.onCanceled(this);

    }

    @CallSuper
    @Override
    public void onFinished() {
        TaskDefaults.onFinished(this);

    }

    @CallSuper
    @Override
    public void onStarted() {
        TaskDefaults.onStarted(this);

    }
}
