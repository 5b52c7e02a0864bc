/*
 * Runs a CustomizableAsyncTask's background work and hands its result to the task's post-result
 * step.
 */
package app.media2;

import android.os.Process;

import com.lantavia.scanner.CustomizableAsyncTask;

public final class AsyncTaskWorker extends AsyncTaskCallable
{
    public final CustomizableAsyncTask task;

    public AsyncTaskWorker(CustomizableAsyncTask asyncTask)
    {
        this.task = asyncTask;
    }

    @Override
    public Object call() throws Exception
    {
        // Marks the task as invoked before any work starts; priority 10 is Android's background
        // thread priority.
        CustomizableAsyncTask.getTaskInvoked(task).set(true);
        Process.setThreadPriority(10);
        Object result = task.doInBackground(params);
        return CustomizableAsyncTask.callPostResult(task, result);
    }
}
