package app.common.util;

import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import app.task.dispatch.TaskDispatcher;

/**
 * This scheduler provides a trigger of the specific callback action after the delay time.
 */
public final class DelayedTaskScheduler {

    public final Handler handler;
    public Action callback;
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * The same dispatcher instance is posted and removed, so removeCallbacks can find it.
     */
    public final TaskDispatcher dispatcher = new TaskDispatcher(this, 14);

    @NotNull
    public @VisibleForTesting Runnable getDispatcher$nas_common_release() {
        return this.dispatcher;
    }

    @NotNull
    public @VisibleForTesting AtomicBoolean getScheduled$nas_common_release() {
        return this.scheduled;
    }

    public DelayedTaskScheduler(@NotNull Handler handler) {
        this.handler = handler;
    }

    /**
     * Start a new scheduling.
     * @param delayTime The time to start the task in milliseconds.
     * @param callback The callback when the scheduling is done.
     */
    public void start(@IntRange(from = 0) long delayTime, @NotNull Action callback) {
        // While a run is scheduled, further start calls are ignored, along with their delay and
        // callback.
        if (this.scheduled.compareAndSet(false, true)) {
            this.callback = callback;
            handler.postDelayed(dispatcher, delayTime);
        }
    }

    /**
     * Cancel the pending task.
     */
    public void stop() {
        // Calling stop when nothing is scheduled does nothing. Clearing the callback drops the
        // reference to it.
        if (this.scheduled.compareAndSet(true, false)) {
            handler.removeCallbacks(dispatcher);
            callback = null;
        }
    }
}
