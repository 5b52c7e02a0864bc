/*
 * Declares a coroutine lock contract keyed by an optional owner object: suspending lock, a select
 * clause, non-blocking tryLock, owner and state queries, and unlock.
 */
package nm0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.selects.SelectClause2;

import kotlin.Unit;

public interface b_2 {
    @Nullable
    Object lock(@Nullable Object obj, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    SelectClause2 getOnLock();

    boolean holdsLock(@NotNull Object obj);

    boolean isLocked();

    boolean tryLock(@Nullable Object obj);

    void unlock(@Nullable Object obj);
}
