package app.task3;

import androidx.annotation.CallSuper;

import coroutine.scope.d2;

import zk0.r0;
import app.event.ParamMap;

/**
 * The type Empty coroutine task.
 * Empty coroutine task
 */
public final class EmptyCoroutineTask implements CoroutineTask {

    /**
     * This class backs the shared empty task in CoroutineTaskCompanion, so this field is common to
     * every user of that instance.
     */
    public d2 job;

    @Override
    public d2 getJob() {
        return this.job;
    }

    @Override
    public void setJob(d2 coroutineJob) {
        this.job = coroutineJob;
    }

    @Override
    public void start(ParamMap params) {
        TaskDefaults.start(this, params);
    }

    /**
     * Returns immediately and never uses the continuation.
     */
    @Override
    public Object runTask(ParamMap param2, fl0.d_2<? super r0> continuation) {
        return r0.INSTANCE;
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
