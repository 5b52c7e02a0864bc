/*
 * Wraps a success listener so it runs through the given executor only when the finished task is
 * successful. onComplete checks isSuccessful and posts a kind 2 DispatchRunnable, whose run calls
 * dispatchSuccess. dispatchSuccess re-reads the listener under the lock and hands it getResult(),
 * so cancel() clearing the field suppresses any call that has not yet begun.
 */
package deferred.impl;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

import app.common.util.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tasks3.OnSuccessListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallback implements ExecuteResult {

    @NotNull
    public final Executor executor;
    @NotNull
    public final Object lock;
    @GuardedBy("lock")
    @Nullable
    public OnSuccessListener callback;

    public SuccessCallback(@NotNull Executor executor,
                           @Nullable OnSuccessListener callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    @VisibleForTesting
    @Nullable
    public final OnSuccessListener getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable OnSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        synchronized (this.lock) {
            this.setCallback((OnSuccessListener) null);
        }
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        // Failed and canceled tasks skip this wrapper entirely; they are handled by the failure
        // and cancel wrappers.
        if (deferred.isSuccessful()) {
            synchronized (lock) {
                if (this.getCallback() != null) {
                    this.executor.execute((Runnable)
                            new DispatchRunnable(2, this, deferred));
                }
                return;
            }
        }

    }

    public static final void dispatchSuccess(SuccessCallback this$0, Task2 deferred) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        // The listener runs inside this lock, so cancel() from another thread waits until
        // onSuccess returns.
        synchronized (this$0.lock) {
            // getResult is reached only after isSuccessful has passed, so for a DeferredTask it
            // throws neither CancellationException nor RuntimeExecutionException.
            OnSuccessListener successListener = this$0.getCallback();
            if (successListener != null) {
                // A success with a null result, such as trySetResult(null), reaches the listener
                // with null.
                successListener.onSuccess(deferred.getResult());
            }

        }
    }
}
