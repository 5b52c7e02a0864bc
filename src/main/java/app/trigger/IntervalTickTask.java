/*
 * Timer task that fires its IntervalTrigger once per run. In debug mode it also renames the
 * running thread to "IntervalTrigger" followed by the trigger's name.
 */
package app.trigger;

import java.util.TimerTask;

import app.security3.PackageUtils;

public final class IntervalTickTask extends TimerTask {
    public final IntervalTrigger trigger;

    public IntervalTickTask(IntervalTrigger owner) {
        trigger = owner;
    }

    @Override
    public void run() {
        // Example: a trigger named "sync" runs on a thread named "IntervalTriggersync".
        if (PackageUtils.isDebugMode(trigger.getContext()))
            Thread.currentThread().setName(IntervalTrigger.class.getSimpleName() + trigger.name);

        trigger.onTrigger(trigger);
    }
}
