package com.dorvira.alyac.trigger.monitorable;

import com.dorvira.alyac.trigger.MonitorGroup;
import com.dorvira.alyac.trigger.Monitorable;

import java.util.ArrayList;
import java.util.List;

/** One trigger over several monitors: preparing or releasing it does so for each of them. */
public class CompositeTrigger implements Trigger, MonitorGroup {
    private static CompositeTrigger instance;

    private final List<Monitorable> monitors = new ArrayList<>();
    private boolean prepared;

    private CompositeTrigger() {
    }

    public static synchronized CompositeTrigger getInstance() {
        if (instance == null) {
            instance = new CompositeTrigger();
        }
        return instance;
    }

    @Override
    public synchronized void addMonitor(Monitorable monitor) {
        if (monitors.contains(monitor)) {
            return;
        }
        monitors.add(monitor);
        if (prepared) {
            monitor.prepare();
        }
    }

    @Override
    public synchronized void prepare() {
        prepared = true;
        for (Monitorable monitor : monitors) {
            monitor.prepare();
        }
    }

    @Override
    public synchronized void release() {
        prepared = false;
        for (Monitorable monitor : monitors) {
            monitor.release();
        }
    }
}
