package com.naver.gfpsdk.internal;

import androidx.annotation.Keep;

import cancellation.CancelCallback;
import cancellation.CancellationTokenSource;

import java.util.Objects;

/**
 * 작업 큐에서 blocking 작업을 수행한 뒤 완료된 작업의 결과 값을 전달.
 */
@Keep
public abstract class AsyncSingleWorkTask<Param, Result> {
    // 상태 변수
    private static final int ERROR = -1;
    private static final int PENDING = 0;
    private static final int RUNNING = 1;
    private static final int FINISHED = 2;

    /**
     * 작업을 수행할 스레드
     */
    public final WorkQueue workQueue = WorkQueue.SHARED;

    /**
     * 작업 취소 정보를 담고 있는 토큰 소스
     */
    public final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();

    /**
     * 작업 취소 정보
     */
    private final CancellationToken cancellationToken = cancellationTokenSource.getToken();

    /**
     * 스레드 queue에 작업을 올리기 위한 WorkNodeItem
     */
    private final WorkNodeItem workNodeItem;

    /**
     * 현재 작업 상태
     */
    public int status = PENDING;

    /**
     * 취소 시 처리할 콜백을 등록한 뒤 WorkNodeItem 을 생성
     */
    public AsyncSingleWorkTask() {
        // Registered in the constructor, so the cancel callback is in place before execute can
        // queue any work.
        cancellationToken.register(new CancelCallback(this));
        workNodeItem = new WorkNodeItem(cancellationToken);
    }

    /**
     * Executes the task with the specified parameters.
     *
     * <p>The specified parameter is passed into {@link #doInBackground(Object)} as the parameter.
     *
     * @param param the single parameter that passed into {@link #doInBackground(Object)}
     * @return this instance of {@link AsyncSingleWorkTask}
     * @throws IllegalStateException if the task is already running, has already been executed or has been cancelled
     */
    public final AsyncSingleWorkTask<Param, Result> execute(final Param param) throws Exception {
        // Only a PENDING task may start. A task runs once, and a cancelled task (ERROR) cannot be
        // restarted, so a new instance is needed to run again.
        if (status != PENDING) {
            StringBuilder sbErr = new StringBuilder();
            sbErr.append("Cannot execute task.");
            switch (status) {
                case RUNNING:
                    sbErr.append("The task is already running.");
                    break;
                case FINISHED:
                    sbErr.append("The task has already been executed. "
                            + "A task can be executed only once.");
                    break;
                case ERROR:
                    sbErr.append("the task has already been cancelled. "
                            + "A task can be executed only once.");
                    break;
            }

            throw new IllegalStateException(sbErr.toString());
        }

        // Status becomes RUNNING before onPreExecute, so a second execute call, even one made from
        // onPreExecute, is rejected.
        status = RUNNING;
        onPreExecute();
        // The queued item is built with the same token that cancel() triggers, so cancellation
        // reaches work that is already queued.
        workQueue.add(new ExecuteTask(workQueue, workNodeItem, param));
        return this;
    }

    /**
     * 작업 취소
     */
    public final void cancel() {
        cancellationTokenSource.cancel();
        // ERROR is set whatever the current status, so any later execute call throws the "already
        // been cancelled" message.
        status = ERROR;
    }

    /**
     * 취소여부 반환
     *
     * @return boolean
     */
    public final boolean isCancelled() {
        return cancellationToken.isCancellationRequested();
    }

    /**
     * 현재 작업 상태 반환
     */
    public final int getStatus() {
        return status;
    }

    /**
     * 작업 스레드가 작업을 시작하기 전에 execute 를 호출한 스레드에서 실행되는 작업
     */
    public void onPreExecute() {
    }

    /**
     * 작업 스레드로부터 완료된 작업의 결과 값을 전달받으며,
     * 에러가 발생한 경우에 null 값을 전달받음
     *
     * @param result 작업 스레드로부터 완료된 작업의 결과 값
     */
    public void onPostExecute(Result result) {
    }

    /**
     * 작업 스레드로 실행할 blocking 작업
     *
     * @param param execute에서 넘어온 파라미터
     * @return 완료된 작업의 결과
     */
    public abstract Result doInBackground(Param param) throws Exception;

    /**
     * 작업 스레드에서 실행할 작업
     *
     * <p>
     * Result 는 null 이 될 수 없음
     * </p>
     */
    public final class ExecuteTask extends WorkQueue.WorkItem<Result> {
        public final Param param;

        public ExecuteTask(WorkQueue workQueue, WorkNodeItem workNodeItem, final Param param) {
            super(workQueue, workNodeItem);
            this.param = param;
        }

        @Override
        public Result call() throws Exception {
            Result result = doInBackground(param);
            // A null from doInBackground is turned into a NullPointerException here, so a
            // successful call never passes null to onSuccess.
            return Objects.requireNonNull(result, "The return value of the doInBackground() method is null.");
        }

        @Override
        public void onSuccess(Result r) {
            // Cancellation wins over a finished result. The result is dropped, onCancelled runs,
            // and status stays as cancel() left it.
            if (cancellationToken.isCancellationRequested()) {
                onCancelled();
            } else {
                status = FINISHED;
                onPostExecute(r);
            }
        }

        @Override
        public void onFailure(final Exception e) {
            // Outside cancellation an error is not reported separately. It still ends as FINISHED,
            // with null passed to onPostExecute.
            if (cancellationToken.isCancellationRequested()) {
                onCancelled();
            } else {
                status = FINISHED;
                onPostExecute(null);
            }
        }
    }

    /**
     * 작업 취소 시 처리하기 위한 핸들러
     */
    public void onCancelled() {
    }
}
