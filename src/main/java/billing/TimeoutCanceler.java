/*
 * Watchdog Runnable for a Future: if the Future is still pending when this runs, it cancels it
 * with interruption, logs a warning and runs the timeout action.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.Future;

public final class TimeoutCanceler implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public TimeoutCanceler(Future future, Runnable runnable) {
        this.future = future;
        this.timeoutAction = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future runnableFuture = this.future;
        // A task that has already finished or been cancelled triggers nothing, so the action runs
        // only on a real timeout.
        if (!runnableFuture.isDone() && !runnableFuture.isCancelled()) {
            Runnable runnable = this.timeoutAction;
            // Cancellation comes before the action, so the action sees the Future already
            // cancelled.
            runnableFuture.cancel(true);
            zzc.zzo("BillingClient", "Async task is taking too long, cancel it!");
            runnable.run();
        }
    }
}
