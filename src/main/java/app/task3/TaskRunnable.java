/*
 * Body that TaskFuture runs on an executor thread: it sets the thread's priority and name, then
 * calls onStarted and execute2 on the task.
 */
package app.task3;

import android.os.Binder;
import android.os.Process;

import app.event.ParamMap;

/**
 * The type Task runnable.
 * Task runnable
 */
public final class TaskRunnable implements Runnable {

    public final AbstractBackgroundTask task;
    public final String threadName;
    public final ParamMap params;

    public TaskRunnable(AbstractBackgroundTask task, String threadName, ParamMap params) {
        this.task = task;
        this.threadName = threadName;
        this.params = params;
    }

    @Override
    public void run() {
        AbstractBackgroundTask bgTask = this.task;
        Process.setThreadPriority(bgTask.getPriority());
        Thread.currentThread().setName(this.threadName);
        bgTask.onStarted();
        bgTask.execute2(this.params);
        // Reached only if execute2 returns without throwing; it flushes Binder commands queued by
        // this thread.
        Binder.flushPendingCommands();
    }
}
