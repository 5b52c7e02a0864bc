package app.task3;

import androidx.annotation.CallSuper;

import coroutine.scope.d2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zk0.r0;
import app.event.ParamMap;

/**
 * The interface Coroutine task.
 * Coroutine task
 */
public interface CoroutineTask extends BackgroundTask {

    /**
     * Exposed as an interface constant, so callers reach the empty task through
     * CoroutineTask.Companion.getEmptyCoroutineTask().
     */
    @NotNull
    CoroutineTaskCompanion Companion = CoroutineTaskCompanion.instance;

    @Override
    @CallSuper
    boolean cancel(boolean immediately);

    /**
     * Sits beside cancel(boolean); the implementations shown route both to TaskDefaults.
     */
    @CallSuper
    void cancel();

    @Nullable
    d2 getJob();

    @Override
    @NotNull
    TaskState getState();

    boolean isCancelled();

    boolean isCompleted();

    boolean isRunning();

    @CallSuper
    void onCanceled();

    @CallSuper
    void onFinished();

    @CallSuper
    void onStarted();

    @Nullable
    Object runTask(@Nullable ParamMap params, @NotNull fl0.d_2<? super r0> continuation);

    void setJob(@Nullable d2 coroutineJob);

    @Override
    void start(@Nullable ParamMap params);
}
