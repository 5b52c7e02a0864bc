/*
 * Wraps a one-argument function as a cancel handler. invoke passes the cause, which may be null,
 * to callback unchanged, and getOnCancelling reports false.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancellation extends CancelHandler {

    public final kotlin.jvm.functions.Function1 callback;

    public InvokeOnCancellation(@NotNull final kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(@Nullable final Throwable cause) {
        this.callback.invoke(cause);
    }

    @Override
    public boolean getOnCancelling() {
        return false;
    }
}
