/*
 * Runs a queue of background tasks one after another on the group's own single-thread executor,
 * which start uses because the group is a CustomExecutorProvider. execute2 starts each child, then
 * blocks on pauseController with timeOut as the wait limit until the child's done listener resumes
 * it. The cancel flag, pause controller, future and pause callbacks are all taken from the current
 * child. As a result, the group's state matches whichever child is running.
 */
package app.task3;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.event.ParamMap;
import task.Canceler;
import task.PauseController;

/**
 * The type Abstract task group.
 * 그룹 내의 과제를 하나씩 순차적으로 수행한다. 각 과제 시작 후 일시적으로 잠겼다가 과제 완료 리스너에 의해 풀린다.
 */
public abstract class AbstractTaskGroup extends AbstractBackgroundTask implements CustomExecutorProvider {


    /**
     * 그룹 실행용 싱글 스레드
     */
    public final ScheduledExecutorService customExecutor = Executors.newSingleThreadScheduledExecutor();

    public WeakReference<AbstractBackgroundTask> currentTaskRef;
    public long timeOut = 0L;
    /**
     * The group's own wait gate for execute2. It is separate from getPauseController, which
     * returns the current child's controller, so the group's pause and resume act on that child.
     */
    public final PauseController pauseController = new PauseController();

    @Override
    public ExecutorService getCustomExecutor(ParamMap params) {
        return this.customExecutor;
    }

    /**
     * 그룹에 속한 과제 목록 구현 by `순차 처리`
     */
    public abstract LinkedBlockingQueue getTaskQueue();

    /**
     * 과제 실행 전 수행에 필요한 Job Queue 준비
     */
    public abstract void prepareTaskQueue();

    public void onItemFinished() {
        // 하위 클래스에서 필요시 구현
    }

    /**
     * @param timeOut 과제마다 pauseAndCheckIn 에 전달할 대기 시간(밀리초)
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public Future<?> getFuture() {
        // Ignores the future that start stored in this.future; with no live child it returns null,
        // so getState reports NotStarted and cancel returns false.
        return currentTaskRef != null && currentTaskRef.get() != null ? (Future<?>) currentTaskRef.get().getFuture() : null;
    }

    @Override
    public final Canceler getCancelState() {
        return this.currentTaskRef != null && this.currentTaskRef.get() != null ? this.currentTaskRef.get().getCancelState() : new Canceler();
    }

    @Override
    public final PauseController getPauseController() {
        return this.currentTaskRef != null && this.currentTaskRef.get() != null ? this.currentTaskRef.get().getPauseController() : new PauseController();
    }

    @Override
    public final void onPaused() {
        if (this.currentTaskRef != null && this.currentTaskRef.get() != null) {
            this.currentTaskRef.get().onPaused();
        }
    }

    @Override
    public final void onResumed() {
        if (this.currentTaskRef != null && this.currentTaskRef.get() != null) {
            this.currentTaskRef.get().onResumed();
        }
    }

    @Override
    public final void onCanceled() {
        super.onCanceled();
        // A group cancel works in this order: cancel reaches the child's future through getFuture,
        // then this method runs the group's listener and notification refresh, then the child's
        // onCanceled. Finally it empties the queue and releases the gate, so execute2 wakes and
        // its loop ends.
        if (this.currentTaskRef != null && this.currentTaskRef.get() != null) {
            this.currentTaskRef.get().onCanceled();
        }

        this.getTaskQueue().clear();
        this.pauseController.resume();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        if (this.currentTaskRef != null && this.currentTaskRef.get() != null) {
            this.currentTaskRef.get().onFinished();
        }
    }

    /**
     * 그룹의 과제를 큐에서 하나씩 꺼내 순차적으로 실행한다.
     *
     * @param params 과제 파라미터
     */
    @Override
    public final void execute2(ParamMap params) {

        TaskGroupDoneListener groupTaskListener = new TaskGroupDoneListener(this);

        this.prepareTaskQueue();

        while (!this.getTaskQueue().isEmpty()) {
            AbstractBackgroundTask currentTask = (AbstractBackgroundTask) this.getTaskQueue().poll();
            currentTaskRef = new WeakReference<>(currentTask);

            currentTask.setOnTaskDoneListener(groupTaskListener);

            currentTask.start(params);

            // 다음 실행까지 지연시간. timeOut 지정
            pauseController.pauseAndCheckIn(this.timeOut,
                    TimeUnit.MILLISECONDS);

            // 다음 실행 취소시
            if (this.currentTaskRef != null && this.currentTaskRef.get() != null) {
                // A canceled child stops the whole group; otherwise onItemFinished runs and the
                // next child is taken.
                if (this.currentTaskRef.get().getState() == TaskState.Canceled) {
                    break;
                }
            }

            onItemFinished();
        }
    }
}
