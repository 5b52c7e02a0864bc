/*
 * Maps AppLockType ordinals to case numbers: PIN_CODE to 1 and PATTERN to 2, with other ordinals
 * staying 0.
 */
package app.locker2;

import applock.AppLockType;

public abstract class AppLockerTypeSwitchMap {
    public static final int[] $SwitchMap$applock$AppLockType;

    static {
        int[] mapping = new int[AppLockType.values().length];
        // The field is assigned before any entries are stored, and both stores then write into
        // this same array.
        $SwitchMap$applock$AppLockType = mapping;
        try {
            mapping[AppLockType.PIN_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$applock$AppLockType[AppLockType.PATTERN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
