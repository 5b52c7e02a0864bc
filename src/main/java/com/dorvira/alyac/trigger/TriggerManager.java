package com.dorvira.alyac.trigger;

import com.dorvira.alyac.trigger.monitorable.Trigger;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the registered triggers and prepares them all on start, releases them all on stop. A
 * trigger registered while started is prepared at once; one unregistered then is released.
 */
public enum TriggerManager {
    INSTANCE;

    private final Set<Trigger> triggers = new LinkedHashSet<>();
    private boolean started;

    public synchronized void register(Trigger trigger) {
        if (triggers.add(trigger) && started) {
            trigger.prepare();
        }
    }

    public synchronized void unregister(Trigger trigger) {
        if (triggers.remove(trigger) && started) {
            trigger.release();
        }
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (Trigger trigger : triggers) {
            trigger.prepare();
        }
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        for (Trigger trigger : triggers) {
            trigger.release();
        }
    }
}
