package com.dorvira.alyac.battery_optimizer.mode;

import app.battery4.BatteryManager2;

/**
 * Entry of the older screens to the battery modes, which BatteryManager2 runs: init() starts it
 * once per process, however often the older services are created.
 */
public enum BatteryModeManager {
    INSTANCE;

    private boolean initialized;

    public synchronized void init() {
        if (!initialized) {
            BatteryManager2.INSTANCE.initialize();
            initialized = true;
        }
    }
}
