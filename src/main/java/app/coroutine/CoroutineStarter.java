package app.coroutine;

import fl0.d_2;

import kotlinx.coroutines.DispatchException;

import org.jetbrains.annotations.NotNull;

import app.functions.l;
import app.functions.p;

import zk0.r0;
import zk0.u;
import zk0.v;

public abstract class CoroutineStarter {
    /**
     * Always ends in a throw and never returns normally. The completion is resumed with the
     * failure first, and then the same Throwable is rethrown unchecked. A DispatchException is
     * unwrapped to its cause for both steps.
     */
    public static final void resumeWithException(d_2 completion, Throwable e) {
        try {
            if (e instanceof DispatchException) {
                e = e.getCause();
            }
            u.a_2 companion = u.Companion;
            completion.resumeWith(u.constructor_impl(v.createFailure(e)));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> void startCoroutineCancellable(@NotNull l function1, @NotNull d_2<? super T> completion) {
        try {
            // Creating, intercepting and the first resume all sit inside the try, so a failure in
            // any of them reaches completion.
            d_2 intercepted = gl0.b_2.intercepted(gl0.b_2.createCoroutineUnintercepted(function1, completion));
            u.a_2 companion = u.Companion;
            jm0.l.resumeCancellableWith(intercepted, u.constructor_impl(r0.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
            // Never reached, because resumeWithException always throws; it only lets the catch
            // block end in a throw.
            throw null;
        }
    }

    public static final <R, T> void startCoroutineCancellable(@NotNull p function2, R receiver, @NotNull d_2<? super T> completion) {
        try {
            d_2 intercepted = gl0.b_2.intercepted(gl0.b_2.createCoroutineUnintercepted(function2, receiver, completion));
            u.a_2 companion = u.Companion;
            jm0.l.resumeCancellableWith(intercepted, u.constructor_impl(r0.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
            throw null;
        }
    }

    /**
     * Failures are reported to fatalCompletion, not to the continuation being started.
     */
    public static final void startCoroutineCancellable(@NotNull d_2<? super r0> continuation, @NotNull d_2<?> fatalCompletion) {
        try {
            d_2 intercepted = gl0.b_2.intercepted(continuation);
            u.a_2 companion = u.Companion;
            jm0.l.resumeCancellableWith(intercepted, u.constructor_impl(r0.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(fatalCompletion, e);
            throw null;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
