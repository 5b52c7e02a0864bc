/*
 * Maps EventType ordinals to case numbers 1 to 3 for a switch on EventType, leaving other slots at
 * 0.
 */
package app.security2;

import app.event.EventType;

// Ordinal lookup table for switches over EventType.
public abstract class SecurityEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EventType.values().length];
        try {
            mapping[EventType.RequestCustomSnackBar.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EventType.ProtectClipboardStarted.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[EventType.WifiConnectionChanged.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // The array is filled in a local and published to the final field once, after all three
        // entries are tried.
        $EnumSwitchMapping$0 = mapping;
    }
}
