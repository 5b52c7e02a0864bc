package deferred.impl;

import al0.v;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

import app.tasks3.Task2;
import app.telrivio.d0;

public final class CallbackQueue {

    @NotNull
    public final Object lock = new Object();
    @GuardedBy("lock")
    @NotNull
    public final v pending = new v();
    @GuardedBy("lock")
    public boolean executing;


    @VisibleForTesting
    public static void testHookDrain() {

    }

    @VisibleForTesting
    public static void testHookAdd() {

    }

    public final boolean isExecuting() {
        return this.executing;
    }

    public final void setExecuting(boolean executing) {
        this.executing = executing;
    }

    @NotNull
    public final v getPending() {
        return this.pending;
    }

    public final void addCallback(@NotNull ExecuteResult executeResult) {
        d0.checkNotNullParameter(executeResult, "executeResult");
        synchronized (this.lock) {
            this.getPending().add(executeResult);
        }
    }

    // Drains the pending callbacks, most recently added first; a nested call made while draining returns at once.
    public final void runCallbacks(@NotNull Task2 deferred) {
        d0.checkNotNullParameter(deferred, "deferred");
        synchronized (this.lock) {
            // While a drain is running, a callback that adds or completes from inside onComplete
            // cannot start a second drain. This loop picks up whatever it adds.
            if (!this.getPending().isEmpty() && !this.isExecuting()) {
                this.setExecuting(true);

                while (true) {
                    Object callback;
                    synchronized (this.lock) {
                        // Each entry is removed before it runs, so it runs at most once per
                        // enqueue.
                        callback = this.getPending().removeLastOrNull();
                        if (callback == null) {
                            this.setExecuting(false);
                            return;
                        }
                    }
                    ((ExecuteResult) callback).onComplete(deferred);
                }
            }

        }
    }
}
