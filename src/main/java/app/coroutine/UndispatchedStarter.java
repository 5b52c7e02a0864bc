/*
 * Runs a suspending block directly on the calling thread, with no dispatch, in two forms.
 * undispatchedOrReturn drives a ScopeCoroutine: it calls the block and hands any result that is
 * not a suspension to the coroutine's completion logic. It then returns either the suspended
 * marker or the final value, and a flag decides whether this coroutine's own timeout is thrown.
 * startCoroutineUndispatched instead runs the block against a plain completion continuation, with
 * debug probes and a thread-context switch, and delivers the outcome through resumeWith.
 */
package app.coroutine;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.ResultKt;

public abstract class UndispatchedStarter {
    /**
     * Runs function2 directly on the calling thread, with coroutine as its continuation, and then
     * tries to complete coroutine with the result. It returns the IntrinsicsKt.getCOROUTINE_SUSPENDED()
     * value while the block or its children are unfinished. Otherwise it returns the unboxed final
     * state or throws that state's cause.
     */
    public static final Object undispatchedOrReturn(ScopeCoroutine coroutine, boolean throwTimeout, Object receiver, Function2 function2) {
        Object result;
        try {
            Object invoke;
            try {
                // Makes the catch of the checked DispatchException below legal.
                if (false) {
                    throw (DispatchException) null;
                }
                // A block that is not a compiled BaseContinuationImpl lambda goes through
                // wrapWithContinuationImpl. A compiled lambda is invoked directly, with coroutine
                // as its continuation argument.
                if (!(function2 instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
                    invoke = IntrinsicsKt.wrapWithContinuationImpl(function2, receiver, coroutine);
                } else {
                    invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(receiver, coroutine);
                }
                result = invoke;
            } catch (DispatchException e) {
                // A dispatch failure completes the coroutine with its cause, not marked as
                // handled, and propagates at once, so the result handling below is skipped.
                coroutine.makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(e.getCause(), false));
                throw e.getCause();
            } catch (Throwable e) {
                // Any other failure becomes a CompletedExceptionally value, so it passes through
                // the same completion step as a normal result.
                result = new CompletedExceptionally(e, false);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // makeCompletingOnce returns the final state, or COMPLETING_WAITING_CHILDREN while
            // children still run. In that case the coroutine finishes later and the caller sees a
            // suspension.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // Runs only once the state is final; both early returns above skip it.
            coroutine.afterCompletionUndispatched();
            if (state instanceof CompletedExceptionally) {
                if (!throwTimeout) {
                    Throwable cause = ((CompletedExceptionally) state).cause;
                    // When throwTimeout is false, a TimeoutCancellationException raised by this
                    // same coroutine is not thrown. The block's own result is returned instead, or
                    // the block's own exception is thrown if the block itself failed. A timeout
                    // that belongs to another coroutine still reaches the throw below.
                    if ((cause instanceof TimeoutCancellationException) && ((TimeoutCancellationException) cause).coroutine == coroutine) {
                        if (result instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) result).cause;
                        }
                        return result;
                    }
                }
                throw ((CompletedExceptionally) state).cause;
            }
            // unboxState strips the internal wrapper from the state, so the caller gets the plain
            // value.
            return JobSupportKt.unboxState(state);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public static final <T, R> Object startUndispatchedOrReturn(@NotNull ScopeCoroutine coroutine, R receiver, @NotNull Function2 function2) {
        // Throws every exceptional final state, including a timeout raised by this coroutine.
        return undispatchedOrReturn(coroutine, true, receiver, function2);
    }

    @Nullable
    public static final <T, R> Object startUndispatchedOrReturnIgnoreTimeout(@NotNull ScopeCoroutine coroutine, R receiver, @NotNull Function2 function2) {
        // If the failure is this coroutine's own timeout, returns the block's result instead of
        // throwing.
        return undispatchedOrReturn(coroutine, false, receiver, function2);
    }

    public static final <R, T> void startCoroutineUndispatched(@NotNull Function2 function2, R receiver, @NotNull Continuation<? super T> completion) {
        // probeCoroutineCreated may return a different continuation. Every later step uses the
        // returned one, not completion.
        Continuation continuation = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = continuation.getContext();
            // Installs the context's thread-local elements for the time the block runs; the
            // finally restores them even when the block throws.
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
            try {
                DebugProbesKt.probeCoroutineResumed(continuation);
                if (!(function2 instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(function2, receiver, continuation);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(receiver, continuation);
                }
            } finally {
                ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            }
        } catch (Throwable e) {
            // A failure during the start resumes the continuation with the unwrapped cause and
            // then returns, so nothing is thrown to the caller.
            if (e instanceof DispatchException) {
                e = e.getCause();
            }
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            continuation.resumeWith((ResultKt.createFailure(e)));
            return;
        }
        // A block that suspended resumes the continuation itself later, so only an immediate
        // result is passed on here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            continuation.resumeWith((result));
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
