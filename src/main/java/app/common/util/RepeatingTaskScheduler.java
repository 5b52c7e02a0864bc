package app.common.util;

import android.os.Handler;

import androidx.annotation.IntRange;

import app.task.dispatch.TaskDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatingTaskScheduler {

    public final Handler handler;
    public final long initialDelay;
    public final long retryDelay;
    public final ActionCallback callback;

    public final TaskDispatcher task;

    public final AtomicBoolean started;
    public final AtomicBoolean delayed;

    public final void start() {
        // The first call posts the task after initialDelay. A later call while still started posts
        // once more after retryDelay. Any further calls do nothing until stop resets both flags.
        boolean started = this.started.compareAndSet(false, true);
        TaskDispatcher task = this.task;
        Handler handler = this.handler;

        if (started) {
            handler.postDelayed(task, this.initialDelay);
        } else if (this.delayed.compareAndSet(false, true)) {
            handler.postDelayed(task, this.retryDelay);
        }

    }


    /**
     * Clears both flags and drops pending posts of the task, so the next start behaves like the
     * first one.
     */
    public final void stop() {
        this.started.set(false);
        this.delayed.set(false);
        TaskDispatcher task = this.task;
        this.handler.removeCallbacks(task);
    }

    /**
     * Delays are in milliseconds. The ranges (initialDelay at least 0, retryDelay at least 100)
     * are lint annotations and are not checked at runtime.
     */
    public RepeatingTaskScheduler(@NotNull Handler handler, @IntRange(from = 0L) long initialDelay, @IntRange(from = 100L) long retryDelay, @NotNull ActionCallback callback) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.retryDelay = retryDelay;
        this.callback = callback;
        this.started = new AtomicBoolean(false);
        this.delayed = new AtomicBoolean(false);
        this.task = new TaskDispatcher(this, 15);
    }


}
