/*
 * Starts coroutines so that their first step runs through the context's dispatcher, and sends any
 * failure from that start to a completion continuation before throwing it again. Each of the three
 * startCoroutineCancellable overloads builds or takes a continuation, wraps it with its
 * interceptor, and resumes it with Unit through resumeCancellableWith. A throwable from that path
 * goes to resumeWithException. That method unwraps a DispatchException to its cause, fails the
 * completion with it, and rethrows it unchecked.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

public abstract class CoroutineStarter {
    /**
     * Never returns normally. After it resumes completion with the failure it throws e, and the
     * catch rethrows it through sneakyThrow, so the checked type needs no throws clause.
     */
    public static final void resumeWithException(Continuation completion, Throwable e) {
        try {
            // A DispatchException only wraps the real failure, so the cause is what the completion
            // receives and what is rethrown.
            if (e instanceof DispatchException) {
                e = e.getCause();
            }
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            completion.resumeWith((ResultKt.createFailure(e)));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> void startCoroutineCancellable(@NotNull Function1 function1, @NotNull Continuation<? super T> completion) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function1, completion));
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(intercepted, (Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
            // This line is never reached, because resumeWithException always throws; the statement
            // only tells the compiler that the block cannot fall through.
            throw null;
        }
    }

    public static final <R, T> void startCoroutineCancellable(@NotNull Function2 function2, R receiver, @NotNull Continuation<? super T> completion) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(intercepted, (Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
            throw null;
        }
    }

    /**
     * The continuation already exists, so only interception is applied. Any failure goes to
     * fatalCompletion, not to the continuation being started.
     */
    public static final void startCoroutineCancellable(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> fatalCompletion) {
        try {
            Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(intercepted, (Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(fatalCompletion, e);
            throw null;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
