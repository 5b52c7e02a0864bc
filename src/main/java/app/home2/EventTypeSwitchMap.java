/*
 * Maps EventType ordinals to case numbers: RequestCustomSnackBar to 1 and ProtectClipboardStarted
 * to 2, with every other ordinal left at 0. A constant missing at run time is skipped through
 * NoSuchFieldError.
 */
package app.home2;

import app.event.EventType;

public abstract class EventTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EventType.values().length];
        try {
            mapping[EventType.RequestCustomSnackBar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[EventType.ProtectClipboardStarted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
