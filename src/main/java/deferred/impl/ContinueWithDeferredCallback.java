/*
 * Chains a continuation that itself returns a task, and mirrors that task's outcome onto
 * continuationDeferred. onComplete posts a kind 0 DispatchRunnable to the executor, which calls
 * runContinuationDeferred. That method runs continuation.then and registers this object as
 * success, failure and cancel listener on the returned task. When the returned task finishes,
 * onSuccess, onFailure or onCanceled copies its result, exception or cancellation to
 * continuationDeferred.
 */
package deferred.impl;

import com.naver.ads.deferred.RuntimeExecutionException;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import app.common.util.ExceptionUnwrapper;
import app.tasks3.DeferredContinuation;
import app.tasks3.DeferredExecutors;
import app.tasks3.OnCanceledListener;
import app.tasks3.OnFailureListener;
import app.tasks3.OnSuccessListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueWithDeferredCallback implements OnSuccessListener, OnFailureListener, OnCanceledListener, ExecuteResult {

    @NotNull
    public final Executor executor;
    @NotNull
    public final DeferredContinuation continuation;
    @NotNull
    public final DeferredTask continuationDeferred;

    public ContinueWithDeferredCallback(@NotNull Executor executor,
                                        @NotNull DeferredContinuation continuation,
                                        @NotNull DeferredTask continuationDeferred) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        Intrinsics.checkNotNullParameter(continuationDeferred, "continuationDeferred");
        this.executor = executor;
        this.continuation = continuation;
        this.continuationDeferred = continuationDeferred;
    }

    public static final void runContinuationDeferred(ContinueWithDeferredCallback this$0,
                                                     Task2 deferred) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(deferred, "$deferred");

        try {
            // then runs for every outcome of the source, cancellation included, because nothing
            // here checks the source's state first.
            Task2 nextDeferred = (Task2) this$0.continuation.then(deferred);
            Task2 chainedDeferred;
            if (nextDeferred == null) {
                chainedDeferred = null;
            } else {
                // Registering this one object for all three outcomes covers every way the returned
                // task can end.
                nextDeferred.addSuccessCallback((OnSuccessListener) this$0, DeferredExecutors.getIMMEDIATE_EXECUTOR());
                nextDeferred.addFailureCallback((OnFailureListener) this$0, DeferredExecutors.getIMMEDIATE_EXECUTOR());
                chainedDeferred = nextDeferred.addCanceledCallback((OnCanceledListener) this$0, DeferredExecutors.getIMMEDIATE_EXECUTOR());
            }

            if (chainedDeferred == null) {
                // A null task from then is reported as a failure of continuationDeferred with a
                // NullPointerException. Otherwise no listener would be registered and
                // continuationDeferred would stay pending.
                this$0.onFailure((Exception) (new NullPointerException("Continuation returned null.")));
            }

        } catch (Exception e) {
            // Exceptions thrown by then, or while registering the listeners, fail
            // continuationDeferred after passing through ExceptionUnwrapper.unwrapException with
            // RuntimeExecutionException.
            this$0.continuationDeferred.setException(
                    ExceptionUnwrapper.unwrapException(e, RuntimeExecutionException.class));
        }
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCanceled() {
        // trySetCanceled is used, so a cancellation that arrives after continuationDeferred has
        // already completed is ignored rather than rejected.
        this.continuationDeferred.trySetCanceled();
    }

    @Override
    public void onComplete(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        this.executor.execute((Runnable) new DispatchRunnable(0, this, deferred));
    }

    @Override
    public void onFailure(@NotNull Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.continuationDeferred.setException(e);
    }

    @Override
    public void onSuccess(Object obj) {
        this.continuationDeferred.setResult(obj);
    }
}
