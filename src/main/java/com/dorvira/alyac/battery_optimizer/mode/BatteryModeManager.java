package com.dorvira.alyac.battery_optimizer.mode;

import app.battery4.BatteryFeatureManager;
import app.modes.ModeManager;
import app.modes.SettingMode;

/**
 * Entry of the older screens to the battery modes, which BatteryFeatureManager runs: init() starts it
 * once per process, however often the older services are created.
 */
public enum BatteryModeManager {
    INSTANCE;

    private boolean initialized;

    public synchronized void init() {
        // the app's start (TaskRegistry) may have started it already: its task provider is then set
        if (!initialized && BatteryFeatureManager.INSTANCE.getTaskProvider() == null) {
            BatteryFeatureManager.INSTANCE.initialize();
            initialized = true;
        }
    }

    /** Applies the mode of that class, restoring the one applied before. */
    public void apply(Class<? extends SettingMode> modeClass) {
        init();
        ModeManager.INSTANCE.apply(modeClass);
    }

    public void applyMode(Class<? extends SettingMode> modeClass) {
        apply(modeClass);
    }

    /** Puts back the settings that the mode of that class changed. */
    public void restore(Class<? extends SettingMode> modeClass) {
        init();
        ModeManager.INSTANCE.restore(modeClass);
    }

    public void restoreMode(Class<? extends SettingMode> modeClass) {
        restore(modeClass);
    }

    public BatteryModeState getMode(Class<? extends SettingMode> modeClass) {
        init();
        return new BatteryModeState(ModeManager.INSTANCE.findMode(modeClass));
    }

    public BatteryModeState getState(Class<? extends SettingMode> modeClass) {
        return getMode(modeClass);
    }
}
