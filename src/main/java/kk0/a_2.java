package kk0;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class a_2 extends AtomicReference<Future<?>> implements uj0.c_2, uk0.a_2 {
    private static final long serialVersionUID = 1811839108042568751L;

    protected final Runnable runnable;

    protected Thread runner;

    /**
     * These sentinels are compared by identity. Either one in the reference means the task counts
     * as disposed.
     */
    protected static final FutureTask<Void> FINISHED = new FutureTask<Void>(zj0.n0.EMPTY_RUNNABLE, null);
    protected static final FutureTask<Void> DISPOSED = new FutureTask<Void>(zj0.n0.EMPTY_RUNNABLE, null);

    public a_2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            // The compare-and-set ensures only one caller cancels. If the state changed first,
            // this call does nothing.
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // Interrupts only when disposing from another thread, so a task that disposes
                    // itself is not interrupted.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> f) {
        for (;;) {
            Future<?> o = get();
            // A finished task ignores the new future, and a disposed one cancels it at once.
            // Otherwise the loop retries until the set wins.
            if (o == FINISHED) {
                return;
            }
            if (o == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(o, f)) {
                return;
            }
        }
    }

    @Override
    public Runnable getWrappedRunnable() {
        return runnable;
    }
}
