/*
 * Runs a task on a shared executor and tracks its state. start wraps the task in a TaskRunnable
 * and a TaskFuture, then submits the future. It goes to the subclass's own executor when the task
 * is a CustomExecutorProvider, or else to the pool picked by getExecutionMode. getState is derived
 * from that future together with the Canceler and PauseController the subclass supplies.
 * Completion returns through TaskFuture.done to onFinished, which calls the done listener and
 * refreshes the ongoing shortcut notification.
 */
package app.task3;

import java.lang.ref.WeakReference;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import antivirus.scan2.SendDetectedInfoTask;
import task.Canceler;
import task.PauseController;


/**
 * The type Abstract background task.
 * Abstract background task
 */
public abstract class AbstractBackgroundTask implements BackgroundTask {

    /**
     * Picks the pool that start submits to. Sequential and SequentialImmediate share the
     * one-thread scheduled executor, so their tasks run one at a time; SequentialImmediate also
     * moves the new task ahead of those already waiting. Parallel uses a cached pool that adds
     * threads as needed.
     */
    public enum ExecutionMode {
        Sequential(AbstractBackgroundTask.sequentialExecutor),
        SequentialImmediate(AbstractBackgroundTask.sequentialExecutor),
        Parallel(AbstractBackgroundTask.parallelExecutor);

        public final ThreadPoolExecutor mThreadExecutor;

        ExecutionMode(ThreadPoolExecutor threadExecutor) {
            this.mThreadExecutor = threadExecutor;
        }
    }

    public static final ScheduledThreadPoolExecutor sequentialExecutor = new ScheduledThreadPoolExecutor(1);
    public static final ThreadPoolExecutor parallelExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    /**
     * Set by start and cleared by release; while it is null, getState reports NotStarted and
     * cancel returns false.
     */
    public TaskFuture future = null;

    public TaskDoneListener doneListener;

    public abstract ExecutionMode getExecutionMode();

    /**
     * 추가 구현을 상속에서 처리
     *
     * @param params 과제 파라미터
     */
    public abstract void execute2(ParamMap params);

    public abstract PauseController getPauseController();

    public abstract Canceler getCancelState();

    public abstract boolean couldRunWithoutActivity();

    /** Whether the task must run alone; the app-management tasks declare it, all say false. */
    public boolean isExclusive() {
        return false;
    }

    /**
     * 노티 알림 갱신 필요 여부.
     *
     * @return @TaskState.Canceled @TaskState.Done 일때 refresh 여부
     */
    public boolean needsNotificationRefresh() {
        // Unless overridden, every task other than SendDetectedInfoTask refreshes the shortcut
        // notification when it ends.
        return !(this instanceof SendDetectedInfoTask);
    }

    public Future<?> getFuture() {
        return future;
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public int getPriority() {
        // TaskRunnable passes this to Process.setThreadPriority; 19 is Android's lowest thread
        // priority.
        return 19;
    }

    @Override
    public final TaskState getState() {

        Future<?> f = this.getFuture();

        if (f == null)
            return TaskState.NotStarted;

        // FutureTask reports done after a cancellation too, so the Canceler flag set in cancel
        // decides the result: cancel(true) on a running task sets the flag, and this then returns
        // Canceled instead of Done.
        if (f.isCancelled() || f.isDone()) {
            if (this.getCancelState().isCancelled()) {
                return TaskState.Canceled;
            } else {
                return TaskState.Done;
            }
        }

        // Checked only while the future is unfinished, so a paused flag on a finished task is
        // ignored.
        if (this.getPauseController().isPaused()) {
            return TaskState.Paused;
        }

        return TaskState.Running;
    }

    /**
     * 완료 리스너를 호출한 뒤 필요시 노티를 갱신한다.
     */
    public void onCanceled() {
        if (doneListener != null) {
            doneListener.onTaskDone();
        }

        if (this.needsNotificationRefresh()) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    /**
     * 완료 리스너를 호출한 뒤 필요시 노티를 갱신한다.
     */
    public void onFinished() {
        if (doneListener != null) {
            doneListener.onTaskDone();
        }

        if (this.needsNotificationRefresh()) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    public void onStarted() {
        if (this.getCancelState() != null) {
            // Clears a flag left by an earlier cancel, so a restarted task is not reported as
            // Canceled once it finishes.
            this.getCancelState().setCancelled(false);
        }
    }

    @Override
    public final boolean cancel(boolean interruptIfRunning) {
        Future<?> f = this.getFuture();
        if (f != null) {
            // The flag is set before cancelling because getState sees the future as done right
            // afterwards and must already report Canceled.
            this.getCancelState().setCancelled(true);
            boolean result = f.cancel(interruptIfRunning);
            // Cancelling a future that has already finished fails and leaves isCancelled false, so
            // onCanceled runs only for a real cancellation.
            if (f.isCancelled()) {
                this.onCanceled();
            }

            return result;
        } else {
            return false;
        }
    }

    public final boolean pause() {
        this.getPauseController().pause();
        if (this.getPauseController().isPaused()) {
            this.onPaused();
            return true;
        }

        return false;
    }

    public final boolean resume() {
        this.getPauseController().resume();
        if (!this.getPauseController().isPaused()) {
            this.onResumed();
            return true;
        }

        return false;
    }


    public final void release() {
        if (this.future != null) {
            this.future = null;
        }
    }

    public final void setOnTaskDoneListener(TaskDoneListener listener) {
        doneListener = listener;
    }

    public final void setOnTaskStartedListener(AdSlot listener) {

    }

    @Override
    public final void start(ParamMap params) {

        String name = this.getClass().getSimpleName();

        TaskRunnable taskRunnable = new TaskRunnable(this, name, params);

        TaskFuture future = new TaskFuture(this, taskRunnable, params);//과제 실행시 필요한 정보를 추가한다.
        future.taskRef = new WeakReference<>(this);

        if (this instanceof CustomExecutorProvider) {
            CustomExecutorProvider provider = (CustomExecutorProvider) this;
            ExecutorService executorService = provider.getCustomExecutor(params);
            executorService.execute(future);
        } else {

            if (this.getExecutionMode() == ExecutionMode.SequentialImmediate) {

                // Drains the pending queue and submits this future first. If the first drained item
                // is a TaskFuture it cancels and restarts that task; the rest are resubmitted in
                // their original order.
                ThreadPoolExecutor executor = this.getExecutionMode().mThreadExecutor;
                BlockingQueue<Runnable> runnables = executor.getQueue();
                // ArrayBlockingQueue rejects a capacity of zero, so an empty executor queue still
                // gets a capacity of 1.
                ArrayBlockingQueue<Runnable> tempQueue = new ArrayBlockingQueue<>(Math.max(1, runnables.size()));

                while (!runnables.isEmpty()) {
                    Runnable temp = runnables.poll();
                    tempQueue.add(temp);
                }

                //큐의 가장앞부분에 future 추가
                this.getExecutionMode().mThreadExecutor.execute(future);

                // The restart calls start again, which wraps the task in a new TaskFuture and
                // submits it through its own execution mode; for a Sequential task that places it
                // after this future.
                if (tempQueue.peek() instanceof TaskFuture) {
                    TaskFuture targetTaskFuture = (TaskFuture) tempQueue.poll();

                    AbstractBackgroundTask targetTask = targetTaskFuture.taskRef.get();
                    ParamMap targetParamMap = targetTaskFuture.paramsRef.get();
                    targetTask.cancel(true);
                    targetTask.start(targetParamMap);
                }

                while (!tempQueue.isEmpty()) {
                    this.getExecutionMode().mThreadExecutor.execute(tempQueue.poll());
                }
            } else {
                this.getExecutionMode().mThreadExecutor.execute(future);
            }
        }

        // Assigned only after submission, so code that runs before this point still sees getFuture
        // return null.
        this.future = future;
    }
}
