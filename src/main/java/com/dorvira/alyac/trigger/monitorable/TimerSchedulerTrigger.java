/*
 * Runs this trigger on a timer by handing a TimerSchedulerRunnable wrapping it to a one-thread
 * scheduled executor at a fixed rate. prepare schedules the task only when none is pending, and
 * recreates the executor if an earlier release shut it down. release cancels the pending task and
 * shuts the executor down. changeInterval applies a new period by calling release and then
 * prepare.
 */
package com.dorvira.alyac.trigger.monitorable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.ErrorLogger;

import monitoring.Monitorable;
import monitoring.TimerSchedulerRunnable;

import triggers.BaseTrigger;
import triggers.TriggerSettings;

public class TimerSchedulerTrigger extends BaseTrigger implements Monitorable {

    /**
     * One thread, so ticks run one after another on the same thread.
     */
    public ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public ScheduledFuture<?> scheduledFuture;

    public long interval;
    public final String name;

    public TimerSchedulerTrigger(TriggerSettings triggerSettings, long interval, String name) {
        super(triggerSettings);
        this.interval = interval;
        this.name = name;
    }

    public TimerSchedulerTrigger(boolean enabled, long interval, String name) {
        super(enabled);
        this.interval = interval;
        this.name = name;
    }

    /**
     * The new interval takes effect only through the restart below. The next tick then comes one
     * full new interval later.
     */
    public void changeInterval(long interval) {
        this.interval = interval;

        this.release();
        this.prepare();
    }

    @Override
    public void prepare() {
        // A null future means nothing is scheduled, so calling prepare twice does not start a
        // second schedule.
        if (scheduledFuture == null) {
            if (executor.isShutdown()) {
                executor = Executors.newScheduledThreadPool(1);
            }
            try {
                // The initial delay equals the period, so with 3000 the first tick runs at 3000
                // ms, then at 6000 and so on. An interval of zero or less makes
                // scheduleAtFixedRate throw IllegalArgumentException.
                scheduledFuture = executor.scheduleAtFixedRate(new TimerSchedulerRunnable(this), interval, interval, TimeUnit.MILLISECONDS);
            } catch (OutOfMemoryError e) {
                // Only OutOfMemoryError is caught; scheduledFuture then stays null, so a later
                // prepare can try again.
                ErrorLogger.exception(e);
            }
        }
    }

    @Override
    public void release() {
        if (scheduledFuture != null) {
            // cancel(true) may interrupt a tick in progress. Clearing the future and shutting down
            // the executor lets prepare schedule again on a new executor.
            scheduledFuture.cancel(true);
            scheduledFuture = null;
            executor.shutdown();
        }
    }
}
