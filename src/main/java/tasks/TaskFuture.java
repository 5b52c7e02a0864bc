package tasks;

import android.util.Log;

import com.lantavia.scanner.CustomizableAsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future of one CustomizableAsyncTask: when the work ends, is cancelled or fails, the result
 * is posted unless the worker already posted it.
 */
public final class TaskFuture extends FutureTask {
    public final CustomizableAsyncTask task;
    public final int kind;

    public TaskFuture(CustomizableAsyncTask task, Callable callable, int kind) {
        super(callable);
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void done() {
        try {
            CustomizableAsyncTask.callPostResultIfNotInvoked(task, get());
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            CustomizableAsyncTask.callPostResultIfNotInvoked(task, null);
        }
    }
}
