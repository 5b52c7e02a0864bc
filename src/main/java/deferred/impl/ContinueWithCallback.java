/*
 * Links a finished task to a new task whose value comes from a continuation function. onComplete
 * posts the work to the given executor, and runContinuation then completes continuationDeferred.
 * It is canceled if the source was canceled; otherwise it gets whatever continuation.then returns,
 * or an exception if then throws.
 */
package deferred.impl;

import com.naver.ads.deferred.RuntimeExecutionException;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import app.common.util.ExceptionUnwrapper;
import app.dispatch7.MultiTaskRunnable;
import app.tasks3.DeferredContinuation;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueWithCallback implements ExecuteResult {

    @NotNull
    public final Executor executor;
    @NotNull
    public final DeferredContinuation continuation;
    @NotNull
    public final DeferredTask continuationDeferred;

    public ContinueWithCallback(@NotNull Executor executor,
                                @NotNull DeferredContinuation continuation,
                                @NotNull DeferredTask continuationDeferred) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        Intrinsics.checkNotNullParameter(continuationDeferred, "continuationDeferred");
        this.executor = executor;
        this.continuation = continuation;
        this.continuationDeferred = continuationDeferred;
    }

    public static final void runContinuation(@NotNull Task2 deferred,
                                             ContinueWithCallback this$0) {
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A failed source is not short-circuited: then still runs and receives the task, so the
        // continuation can inspect the exception itself.
        if (deferred.isCanceled()) {
            this$0.continuationDeferred.trySetCanceled();
        } else {
            try {
                this$0.continuationDeferred.setResult(this$0.continuation.then(deferred));
            } catch (Exception e) {
                // A throwing continuation fails the new task instead of escaping to the executor.
                // The caught exception is first passed through ExceptionUnwrapper.unwrapException
                // with RuntimeExecutionException.
                this$0.continuationDeferred.setException(
                        ExceptionUnwrapper.unwrapException(e, RuntimeExecutionException.class));
            }
        }
    }

    @Override
    public void cancel() {
        // A continuation cannot be withdrawn once queued; calling cancel on this wrapper always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        this.executor.execute((Runnable) new MultiTaskRunnable(29, deferred, this));
    }
}
