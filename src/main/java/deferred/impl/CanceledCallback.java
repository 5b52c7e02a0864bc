/*
 * Wraps a cancellation listener so it runs through the given executor only when the finished task
 * was canceled. onComplete posts work only while a listener is still set. dispatchCanceled reads
 * the listener again under the same lock before calling it, so cancel() clearing the field stops a
 * call that has not yet begun.
 */
package deferred.impl;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.runnables.IndexedRunnable;
import app.tasks3.OnCanceledListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class CanceledCallback implements ExecuteResult {

    /*
     thread safe but can execute the callback on the thread that was specified
     on the callback being added
      */
    @NotNull
    public final Executor executor;
    @GuardedBy("lock")
    @Nullable
    public OnCanceledListener callback;
    @NotNull
    public final Object lock = new Object();

    public CanceledCallback(@NotNull Executor executor,
                            @Nullable OnCanceledListener callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.callback = callback;
    }

    @VisibleForTesting
    @Nullable
    public final OnCanceledListener getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable OnCanceledListener callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        synchronized (this.lock) {
            this.setCallback((OnCanceledListener) null);
        }
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        // Tasks completed with a result or an exception are ignored here, and nothing is posted
        // for them.
        if (deferred.isCanceled()) {
            synchronized (lock) {
                if (this.getCallback() != null) {
                    this.executor.execute((Runnable) (new IndexedRunnable(this, 1)));
                }
                return;
            }
        }

    }

    public static final void dispatchCanceled(CanceledCallback this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The listener runs while this lock is held, so a concurrent cancel() waits until
        // onCanceled returns.
        synchronized (this$0.lock) {
            OnCanceledListener canceledListener = this$0.getCallback();
            if (canceledListener != null) {
                canceledListener.onCanceled();
            }
        }

    }
}
