/*
 * Contract for tasks run as coroutines: a Job handle, two forms of cancellation, state queries and
 * lifecycle callbacks around a suspending runTask.
 */
package app.task3;

import androidx.annotation.CallSuper;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import app.event.ParamMap;

/**
 * The interface Coroutine task.
 * Coroutine task
 */
public interface CoroutineTask extends BackgroundTask {

    /**
     * Exposes the shared CoroutineTaskCompanion, which provides the empty task.
     */
    @NotNull
    CoroutineTaskCompanion Companion = CoroutineTaskCompanion.instance;

    @Override
    @CallSuper
    boolean cancel(boolean immediately);

    @CallSuper
    void cancel();

    @Nullable
    Job getJob();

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

    /**
     * Seen from Kotlin as a suspend function that returns Unit.
     */
    @Nullable
    Object runTask(@Nullable ParamMap params, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    void setJob(@Nullable Job coroutineJob);

    @Override
    void start(@Nullable ParamMap params);
}
