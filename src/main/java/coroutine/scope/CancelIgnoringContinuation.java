/*
 * Scope coroutine that declines child cancellation: childCancelled returns false, so a failing
 * child does not cancel this scope.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;

public final class CancelIgnoringContinuation extends kotlinx.coroutines.internal.ScopeCoroutine {

    public CancelIgnoringContinuation(@NotNull final kotlin.coroutines.CoroutineContext context, @NotNull final kotlin.coroutines.Continuation<Object> continuation) {
        super(context, continuation);
    }

    @Override
    public boolean childCancelled(@NotNull final Throwable cause) {
        return false;
    }
}
