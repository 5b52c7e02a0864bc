/*
 * Runs one background computation per instance with an AsyncTask-style lifecycle.
 * executeOnExecutor moves the task from PENDING to RUNNING, calls onPreExecute on the caller's
 * thread, hands the params to the worker and submits the future to an executor. Results and
 * progress go as messages to one static handler shared by all tasks, using code 1 for a result and
 * 2 for progress. finish then picks onCancelled or onPostExecute and marks the task FINISHED. The
 * public static call methods expose private steps and the invoked flag to code outside the class.
 */
package com.lantavia.scanner;

import android.os.Message;

import app.media2.AsyncTaskCallable;
import app.media2.AsyncTaskHandler;
import app.media2.AsyncTaskMessage;
import app.media2.AsyncTaskThreadFactory;
import app.media2.AsyncTaskWorker;
import tasks.TaskFuture;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CustomizableAsyncTask<Params, Progress, Result> {
    private static final String LOG_TAG = "AsyncTask";
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 1;
    private static final ThreadFactory sThreadFactory = new AsyncTaskThreadFactory();
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue(10);
    public static final Executor THREAD_POOL_EXECUTOR;
    private static final AsyncTaskHandler sHandler;
    /**
     * Volatile so that an executor set by setDefaultExecutor on one thread is seen by execute on
     * any other thread.
     */
    private static volatile Executor sDefaultExecutor;
    private final AsyncTaskCallable mWorker;
    private final FutureTask<Result> mFuture;
    private volatile CustomizableAsyncTask.Status mStatus;
    private final AtomicBoolean mTaskInvoked;
    private static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;

    public static AtomicBoolean getTaskInvoked(CustomizableAsyncTask task){
        return task.mTaskInvoked;
    }

    public static Object callPostResult(CustomizableAsyncTask task, Object result){
        return task.postResult(result);
    }

    public static void callFinish(CustomizableAsyncTask task, Object result){
        task.finish(result);
    }

    public static void callPostResultIfNotInvoked(CustomizableAsyncTask task, Object result){
        task.postResultIfNotInvoked(result);
    }

    /**
     * Any static call forces the static initializer to run, so this builds the pool and the
     * handler on the calling thread at a moment the caller chooses.
     */
    public static void init() {
        sHandler.getLooper();
    }

    public static void setDefaultExecutor(Executor exec) {
        sDefaultExecutor = exec;
    }

    public CustomizableAsyncTask() {
        this.mStatus = Status.PENDING;
        this.mTaskInvoked = new AtomicBoolean();
        this.mWorker = new AsyncTaskWorker(this);

        this.mFuture = new TaskFuture(this, this.mWorker, 1);
    }

    /**
     * Cancelling leaves mStatus unchanged. finish later sees isCancelled and routes the result to
     * onCancelled instead of onPostExecute.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.mFuture.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return this.mFuture.isCancelled();
    }

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params ... params);

    public void onPostExecute(Result result) {
    }

    public void onProgressUpdate(Progress ... values) {
    }

    public void onCancelled(Result result) {
        this.onCancelled();
    }

    public void onCancelled() {
    }

    public final CustomizableAsyncTask.Status getStatus() {
        return this.mStatus;
    }

    public final Result get() throws InterruptedException, ExecutionException {
        return this.mFuture.get();
    }

    public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.mFuture.get(timeout, unit);
    }

    public final CustomizableAsyncTask<Params, Progress, Result> execute(Params ... params) {
        return this.executeOnExecutor(sDefaultExecutor, params);
    }

    public final CustomizableAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params ... params) {
        // Every state other than PENDING throws, so an instance executes at most once.
        if (this.mStatus != CustomizableAsyncTask.Status.PENDING) {
            switch(this.mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        this.mStatus = CustomizableAsyncTask.Status.RUNNING;
        this.onPreExecute();
        // The params are stored before the future is submitted, so the worker sees them when the
        // executor runs it.
        this.mWorker.params = params;
        exec.execute(this.mFuture);
        return this;
    }


    /**
     * Runs a plain Runnable on the current default executor, outside any task's lifecycle.
     */
    public static void execute(Runnable runnable) {
        sDefaultExecutor.execute(runnable);
    }

    public final void publishProgress(Progress ... values) {
        // Progress published after cancellation is dropped. Message code 2 matches
        // MESSAGE_POST_PROGRESS.
        if (!this.isCancelled()) {
            sHandler.obtainMessage(2, new AsyncTaskMessage(this, values)).sendToTarget();
        }

    }

    /**
     * mStatus becomes FINISHED only after the callback returns, so getStatus still reports RUNNING
     * inside onPostExecute or onCancelled.
     */
    private void finish(Result result) {
        if (this.isCancelled()) {
            this.onCancelled(result);
        } else {
            this.onPostExecute(result);
        }

        this.mStatus = CustomizableAsyncTask.Status.FINISHED;
    }

    private Result postResult(Result result) {
        Message message = sHandler.obtainMessage(1, new AsyncTaskMessage(this, result));
        message.sendToTarget();
        return result;
    }

    /**
     * Posts only while mTaskInvoked is still false, so no result is posted once the flag has been
     * set.
     */
    private void postResultIfNotInvoked(Result result) {
        boolean wasTaskInvoked = this.mTaskInvoked.get();
        if (!wasTaskInvoked) {
            this.postResult(result);
        }

    }

    static {
        // The pool keeps 5 core threads and a queue bounded at 10. A sixth thread starts only when
        // 5 tasks are running and 10 are waiting. Once 128 threads run with 10 queued, the default
        // rejection policy throws RejectedExecutionException. Threads above the core count that
        // stay idle for 1 second are ended.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
        sHandler = new AsyncTaskHandler();
        sDefaultExecutor = THREAD_POOL_EXECUTOR;
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED;

        Status() {
        }
    }
}
