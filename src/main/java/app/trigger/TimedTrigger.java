/*
 * Stateful trigger that fires itself at a fixed rate on its own single-thread scheduler. prepare
 * calls the base prepare and then schedules ticks from createTask. release calls the base release
 * and then cancels them. changeInterval restarts the schedule with a new period.
 */
package app.trigger;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.StateTrigger;
import app.core.TriggerListener;
import app.log.Logger2;

public class TimedTrigger extends StateTrigger {
    public final String name;
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public long interval;
    public ScheduledFuture future;

    public TimedTrigger(TriggerListener config, long interval, String name) {
        super(config);
        // Only this constructor assigns a fresh prepared flag. The other one keeps whatever the
        // base class set.
        prepared = new AtomicBoolean();
        this.interval = interval;
        this.name = name;
    }

    public TimedTrigger(long interval, String name) {
        super(true);
        this.interval = interval;
        this.name = name;
    }

    /**
     * Factory for the task that is scheduled. Each prepare builds a new one, so subclasses can
     * override it to change what a tick does.
     */
    public TimerTask createTask() {
        return new TimedTickTask(this);
    }

    public void changeInterval(long interval) {
        // The interval is set first so the restarted schedule uses the new period.
        this.interval = interval;
        release();
        prepare();
    }

    @Override
    public void prepare() {
        super.prepare();
        // A non-null future means ticks are already running, so the base state updates but no
        // second schedule is added.
        if (future == null) {
            try {
                // The first tick comes one interval after prepare. Example: 5000 fires at 5, 10
                // and 15 seconds.
                future = executor.scheduleAtFixedRate(createTask(), interval, interval, TimeUnit.MILLISECONDS);
            } catch (OutOfMemoryError e) {
                Logger2.exception(e);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        if (future != null) {
            // Interrupts a running tick and clears the future so a later prepare can schedule
            // again.
            future.cancel(true);
            future = null;
        }
    }
}
