/*
 * Maps EventType ordinals to case numbers 1 to 3 for a switch on EventType; all other slots stay
 * 0.
 */
package app.battery;

import app.event.EventType;

// Ordinal lookup table for switches over EventType.
public abstract class BatteryEventMapping {
    public static final int[] $SwitchMap$app$event$EventType = new int[EventType.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only that slot at 0.
        try {
            $SwitchMap$app$event$EventType[EventType.BatteryModeChanged.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$event$EventType[EventType.BatterySystemSettingChagned.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$event$EventType[EventType.RequestAnimation.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
