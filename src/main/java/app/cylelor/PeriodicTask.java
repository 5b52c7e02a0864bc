/*
 * Runs a wrapped task and then reschedules itself on the worker, so one instance repeats until its
 * SequentialDisposable is disposed. Each reschedule puts the new handle into that disposable, so
 * disposing it cancels the pending run. Due times are anchored at startOffset plus runCount
 * periods rather than at the previous run, so small delays do not add up.
 */
package app.cylelor;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

/**
 * Rerun the task periodically.
 */
public final class PeriodicTask implements Runnable, io.reactivex.schedulers.SchedulerRunnableIntrospection {
    
    public final Runnable wrapped;
    
    public final Scheduler.Worker scheduler;
    
    public final io.reactivex.internal.disposables.SequentialDisposable sequentialDisposable;
    
    public final long periodNanos;
    
    public long lastRunNanos;
    
    public long runCount;
    
    /**
     * Anchor for the schedule: run n is due at startOffset + n * periodNanos. It is reset when the
     * clock jumps.
     */
    public long startOffset;

    @Override
    public Runnable getWrappedRunnable() {
        return wrapped;
    }
    
    public PeriodicTask(Scheduler.Worker scheduler, long startOffset,
                Runnable wrapped, long now, io.reactivex.internal.disposables.SequentialDisposable sequentialDisposable, long periodNanos) {
        this.scheduler = scheduler;
        this.wrapped = wrapped;
        this.sequentialDisposable = sequentialDisposable;
        this.periodNanos = periodNanos;
        this.lastRunNanos = now;
        this.startOffset = startOffset;
    }
    
    @Override
    public void run() {
        // An exception from the task propagates here and skips rescheduling, which ends the
        // repetition.
        wrapped.run();

        // Checked after the task, so a task that disposes its own schedule stops the next run.
        if (sequentialDisposable.isDisposed()) {
            return;
        }

        // The clock may drift; once it is too far from the predicted time, the schedule restarts from 'now'.
        TimeUnit unit = TimeUnit.NANOSECONDS;
        long now = scheduler.now(unit);

        long next;
        
        if (now + Scheduler.clockDriftTolerance() < lastRunNanos
                || now >= lastRunNanos + periodNanos + Scheduler.clockDriftTolerance()) {
            // Outside the drift tolerance of the expected time
            next = now + periodNanos;
            // Example: with a period of 10, runCount 3 and now 100, next is 110, runCount becomes
            // 4 and startOffset becomes 110 - 40 = 70.
            startOffset = next - (++runCount * periodNanos);
        } else {
            // still within the drift tolerance
            next = startOffset + (++runCount * periodNanos);
        }
        
        lastRunNanos = now;
        // The delay is relative to now. replace swaps in the new handle without disposing the old
        // one.
        sequentialDisposable.replace(scheduler.schedule(this, next - now, unit));
    }
}
