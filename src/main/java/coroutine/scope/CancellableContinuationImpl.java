/*
 * Settles the race between a caller collecting the result and the body completing, using one
 * atomic decision field. Whichever side arrives first moves the field off 0.
 * getResult$kotlinx_coroutines_core sets 1 and reports suspension, or completion sets 2 and leaves
 * the value for getResult to return directly. The side that arrives second finishes the work: a
 * completion after 1 resumes the caller through its dispatcher, and a getResult after 2 unwraps
 * the state.
 */
package coroutine.scope;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancellableContinuationImpl extends kotlinx.coroutines.internal.ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "_decision$volatile");

    // 0: undecided, 1: suspended, 2: resumed
    private volatile int _decision$volatile = 0;

    public CancellableContinuationImpl(@NotNull final kotlin.coroutines.CoroutineContext context,
                                       @NotNull final kotlin.coroutines.Continuation<Object> handler) {
        super(context, handler);
    }

    @Override
    public final void afterCompletion(@Nullable final Object result) {
        this.afterResume(result);
    }

    @Override
    public final void afterResume(@Nullable Object result) {
        while (true) {
            int decision = decisionUpdater.get(this);
            // Decision 1 means the caller has already suspended, so the result must be delivered
            // by resuming uCont; decision 2 means a second completion, which is rejected.
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                kotlin.coroutines.Continuation delegate = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this.uCont);
                result = kotlinx.coroutines.CompletionStateKt.recoverResult(result, this.uCont);
                kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(delegate, result);
                return;
            }

            // A failed swap means getResult changed the decision at the same time; the loop reads
            // it again.
            if (decisionUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    @Nullable
    public final Object getResult$kotlinx_coroutines_core() {
        while (true) {
            int decision = decisionUpdater.get(this);
            if (decision == 0) {
                // Lost the race to a completion; loop again and take the resumed path.
                if (!decisionUpdater.compareAndSet(this, 0, 1)) {
                    continue;
                }

                return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }

            if (decision != 2) {
                throw new IllegalStateException("Already suspended");
            }

            Object state = kotlinx.coroutines.JobSupportKt.unboxState(this.getState$kotlinx_coroutines_core());
            if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                // A failure is rethrown to the caller rather than returned as a state object.
                throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
            }

            return state;
        }
    }

    // rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
