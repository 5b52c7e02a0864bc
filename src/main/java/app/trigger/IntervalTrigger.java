/*
 * Fires itself repeatedly at a fixed rate on its own single-thread scheduler. prepare schedules
 * the ticks, release cancels them, and changeInterval restarts them with a new period. The future
 * field marks whether a schedule is active.
 */
package app.trigger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.log.Logger2;

public class IntervalTrigger extends EventBusHolder implements Preparable {
    public final String name;
    /**
     * One worker thread per instance. Fixed-rate runs on it never overlap, so a slow tick delays
     * the next one.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public long interval;
    public ScheduledFuture future;

    public IntervalTrigger(boolean recursive, long interval, String name) {
        super(recursive);
        this.interval = interval;
        this.name = name;
    }

    public void changeInterval(long interval) {
        // The interval is set before the restart so the new schedule uses it. If the trigger was
        // not running, this call starts it.
        this.interval = interval;
        release();
        prepare();
    }

    @Override
    public void prepare() {
        // A non-null future means ticks are already scheduled, so a repeated prepare does nothing.
        if (future == null) {
            try {
                // The first tick comes one interval after scheduling, then one comes every
                // interval. Example: 60000 fires at 1, 2 and 3 minutes.
                future = executor.scheduleAtFixedRate(new IntervalTickTask(this), interval, interval, TimeUnit.MILLISECONDS);
            } catch (OutOfMemoryError e) {
                // After an out-of-memory failure the future stays null, so a later prepare tries
                // to schedule again.
                Logger2.exception(e);
            }
        }
    }

    @Override
    public void release() {
        if (future != null) {
            // Passing true interrupts a tick that is running. Clearing the future lets prepare
            // schedule again.
            future.cancel(true);
            future = null;
        }
    }

    public IntervalTrigger(TriggerListener config, long interval, String name) {
        super(config);
        this.interval = interval;
        this.name = name;
    }
}
