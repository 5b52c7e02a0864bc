/*
 * Builds a lookup table from each ButtonEventType ordinal to the integer codes 1 to 4 that
 * BottomSheetAction.onEvent branches on: positive 1, negative 2, close 3, dismiss 4.
 */
package app.action2;

import app.bottomsheet.ButtonEventType;

// Maps ButtonEventType ordinals to the cases handled in BottomSheetAction.onEvent
public abstract class BottomSheetEventTypeMap {
    /**
     * Sized to the enum's value count so every ordinal has a slot; any slot not assigned below
     * stays 0.
     */
    public static final int[] $SwitchMap$bottomsheet$ButtonEventType = new int[ButtonEventType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 while the rest are still filled in.
        try {
            $SwitchMap$bottomsheet$ButtonEventType[ButtonEventType.EVENT_TYPE_BUTTON_POSITIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bottomsheet$ButtonEventType[ButtonEventType.EVENT_TYPE_BUTTON_NEGATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bottomsheet$ButtonEventType[ButtonEventType.EVENT_TYPE_BUTTON_CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bottomsheet$ButtonEventType[ButtonEventType.EVENT_TYPE_DISMISS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
