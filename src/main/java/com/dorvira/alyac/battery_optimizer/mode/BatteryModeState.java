package com.dorvira.alyac.battery_optimizer.mode;

import app.modes.SettingMode;

/**
 * One battery mode as the older screens see it: the mode that ModeManager runs, and whether its
 * settings are applied now.
 */
public final class BatteryModeState {
    private final SettingMode mode;

    public BatteryModeState(SettingMode mode) {
        this.mode = mode;
    }

    public SettingMode getMode() {
        return mode;
    }

    public boolean isApplied() {
        return mode.isApplied();
    }

    /** A mode counts as on while its settings are applied. */
    public boolean isEnabled() {
        return isApplied();
    }
}
