/*
 * Wraps a completion listener that fires for every finished task, whether it succeeded, failed or
 * was canceled. onComplete posts work to the given executor only if a listener is still set.
 * dispatchComplete re-reads the listener under the same lock before handing it the task, so
 * cancel() clearing the field suppresses a call that has not yet begun.
 */
package deferred.impl;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dispatch7.MultiTaskRunnable;
import app.tasks3.OnCompleteListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteCallback implements ExecuteResult {

    @NotNull
    public final Executor executor;
    @GuardedBy("lock")
    @Nullable
    public OnCompleteListener callback;
    @NotNull
    public final Object lock = new Object();

    public CompleteCallback(@NotNull Executor executor,
                            @Nullable OnCompleteListener callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.callback = callback;
    }

    @VisibleForTesting
    @Nullable
    public final OnCompleteListener getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable OnCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        synchronized (this.lock) {
            this.setCallback((OnCompleteListener) null);
        }
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        // Unlike the success, failure and cancel wrappers, no check of the task's outcome is made
        // before posting.
        synchronized (lock) {
            if (this.getCallback() != null) {
                this.executor.execute((Runnable)
                        new MultiTaskRunnable(28, this, deferred));
            }

        }
    }

    public static final void dispatchComplete(CompleteCallback this$0, Task2 deferred) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        // The listener is called with the lock held, so cancel() from another thread blocks until
        // onComplete returns.
        synchronized (this$0.lock) {
            OnCompleteListener completeListener = this$0.getCallback();
            if (completeListener != null) {
                completeListener.onComplete(deferred);
            }

        }
    }
}
