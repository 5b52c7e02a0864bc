/*
 * Holds one task's pending completion callbacks and runs them once the task is done. addCallback
 * appends under the lock. runCallbacks claims the single draining role through the executing flag,
 * then pops one callback at a time under the lock and invokes it outside the lock, so a callback
 * another thread adds during a drain is still picked up by the running loop.
 */
package deferred.impl;

import kotlin.collections.ArrayDeque;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackQueue {

    @NotNull
    public final Object lock = new Object();
    @GuardedBy("lock")
    @NotNull
    public final ArrayDeque pending = new ArrayDeque();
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
    public final ArrayDeque getPending() {
        return this.pending;
    }

    public final void addCallback(@NotNull ExecuteResult executeResult) {
        Intrinsics.checkNotNullParameter(executeResult, "executeResult");
        synchronized (this.lock) {
            this.getPending().add(executeResult);
        }
    }

    // Drains the pending callbacks, most recently added first; a nested call made while draining returns at once.
    public final void runCallbacks(@NotNull Task2 deferred) {
        Intrinsics.checkNotNullParameter(deferred, "deferred");
        synchronized (this.lock) {
            if (this.getPending().isEmpty() || this.isExecuting()) {
                return;
            }
            this.setExecuting(true);
        }

        while (true) {
            Object callback;
            synchronized (this.lock) {
                callback = this.getPending().removeLastOrNull();
                // Clearing executing in the same locked step that finds the queue empty means a
                // callback added just afterwards is drained by a later runCallbacks call.
                if (callback == null) {
                    this.setExecuting(false);
                    return;
                }
            }
            ((ExecuteResult) callback).onComplete(deferred);
        }
    }
}
