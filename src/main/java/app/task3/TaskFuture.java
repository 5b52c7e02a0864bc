/*
 * FutureTask around a TaskRunnable that reports completion back to its task.
 */
package app.task3;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

import app.event.ParamMap;

/**
 * The type Task future.
 * Task future
 */
public final class TaskFuture extends FutureTask<Void> {

    public final AbstractBackgroundTask task;

    public WeakReference<AbstractBackgroundTask> taskRef;

    public final WeakReference<ParamMap> paramsRef;

    public TaskFuture(AbstractBackgroundTask task, TaskRunnable runnable, ParamMap params) {
        super(runnable, null);

        this.task = task;
        this.paramsRef = new WeakReference<>(params);
    }

    @Override
    public final void done() {
        // FutureTask calls done after normal completion, after an exception and after
        // cancellation, so onFinished runs in every case.
        this.task.onFinished();
    }

}
