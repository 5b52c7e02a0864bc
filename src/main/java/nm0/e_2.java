/*
 * Declares a permit contract: a suspending acquire through a Continuation, non-blocking
 * tryAcquire, release, and a count of available permits.
 */
package nm0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface e_2 {
    @Nullable
    Object acquire(@NotNull Continuation<? super Unit> continuation);

    int getAvailablePermits();

    void release();

    boolean tryAcquire();
}
