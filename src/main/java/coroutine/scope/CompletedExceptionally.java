/*
 * Carries a failure cause together with a handled flag that changes from 0 to 1 atomically, at
 * most once.
 */
package coroutine.scope;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import org.jetbrains.annotations.NotNull;

public class CompletedExceptionally {

    public static final AtomicIntegerFieldUpdater handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");

    @NotNull
    public final Throwable cause;
    private volatile int _handled$volatile;

    public CompletedExceptionally(@NotNull final Throwable cause, final boolean handled) {
        this.cause = cause;
        this._handled$volatile = (handled) ? 1 : 0;
    }

    public final boolean getHandled() {
        return handledUpdater.get(this) == 1;
    }

    public final boolean makeHandled() {
        // Only the one call that moves the flag from 0 to 1 returns true. Later calls, and any
        // call on an object constructed as handled, return false.
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    @NotNull
    public String toString() {
        // For example, an IllegalStateException cause prints inside brackets after the simple
        // class name.
        return kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + '[' + this.cause + ']';
    }

    // default-argument constructor: bit 2 of the mask leaves handled at false
    public CompletedExceptionally(final Throwable cause, final boolean handled, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(cause, (mask & 2) != 0 ? false : handled);
    }
}
