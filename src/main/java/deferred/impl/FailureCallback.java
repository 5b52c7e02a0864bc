/*
 * Wraps a failure listener so it runs through the given executor only when the finished task ended
 * with an exception. onComplete filters on the task's state and posts a kind 1 DispatchRunnable,
 * which calls dispatchFailure. dispatchFailure re-reads the listener under the same lock before
 * passing it the stored exception, so cancel() clearing the field suppresses a call that has not
 * yet begun.
 */
package deferred.impl;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

import app.common.util.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tasks3.OnFailureListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class FailureCallback implements ExecuteResult {

    @NotNull
    public final Executor executor;
    @NotNull
    public final Object lock;
    @GuardedBy("lock")
    @Nullable
    public OnFailureListener callback;

    public FailureCallback(@NotNull Executor executor,
                           @Nullable OnFailureListener callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    @VisibleForTesting
    @Nullable
    public final OnFailureListener getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable OnFailureListener callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        synchronized (this.lock) {
            this.setCallback((OnFailureListener) null);
        }
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        // For a finished DeferredTask, not successful and not canceled means an exception is
        // stored. A task completed by trySetException(null) counts as successful and is skipped
        // here.
        if (!deferred.isSuccessful() && !deferred.isCanceled()) {
            synchronized (lock) {
                if (this.getCallback() != null) {
                    this.executor.execute((Runnable)
                            new DispatchRunnable(1, this, deferred));
                }

            }
        }
    }

    public static final void dispatchFailure(FailureCallback this$0, Task2 deferred) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        synchronized (this$0.lock) {
            OnFailureListener failureListener = this$0.getCallback();
            if (failureListener != null) {
                // The listener runs with the lock held, so a concurrent cancel() waits for
                // onFailure to return.
                failureListener.onFailure(Preconditions.checkNotNull(deferred.getException(), "Exception is null."));
            }

        }
    }
}
