/*
 * Timer task that renames its thread to "TimedTrigger" plus the trigger's name, then fires that
 * trigger once per run.
 */
package app.trigger;

import java.util.TimerTask;

public final class TimedTickTask extends TimerTask {
    public final TimedTrigger trigger;

    public TimedTickTask(TimedTrigger owner) {
        trigger = owner;
    }

    @Override
    public void run() {
        Thread.currentThread().setName(TimedTrigger.class.getSimpleName() + trigger.name);
        trigger.onTrigger(trigger);
    }
}
