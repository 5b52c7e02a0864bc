package nm0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Counting semaphore for coroutines: permits in all, acquiredPermits of them taken from the
 * start. Backed by the kotlinx.coroutines Semaphore.
 */
public class h_2 {
    private final Semaphore semaphore;

    public h_2(int permits, int acquiredPermits) {
        this.semaphore = SemaphoreKt.Semaphore(permits, acquiredPermits);
    }

    @Nullable
    public Object acquire(@NotNull Continuation<? super Unit> continuation) {
        return semaphore.acquire(continuation);
    }

    public int getAvailablePermits() {
        return semaphore.getAvailablePermits();
    }

    public void release() {
        semaphore.release();
    }

    public boolean tryAcquire() {
        return semaphore.tryAcquire();
    }
}
