/*
 * Table indexed by EventType ordinal, filled once when the class loads, that gives
 * AppFileCleanProgress case 1 and GrantSDCardPermission case 2 for a switch.
 */
package antivirus.danger;

import app.event.EventType;

public abstract class EventTypeMapping {

    // Maps EventType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$event$EventType = new int[EventType.values().length];

    static {
        // Each slot is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            $SwitchMap$app$event$EventType[EventType.AppFileCleanProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$event$EventType[EventType.GrantSDCardPermission.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
