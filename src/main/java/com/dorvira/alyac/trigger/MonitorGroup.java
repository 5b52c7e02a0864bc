package com.dorvira.alyac.trigger;

/** Several monitors prepared and released together. */
public interface MonitorGroup {
    void addMonitor(Monitorable monitor);
}
