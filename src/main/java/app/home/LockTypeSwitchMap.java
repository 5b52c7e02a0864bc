package app.home;

import applock.LockConfig;

/**
 * Maps each lock type to its case index for switches over lock types.
 */
public abstract class LockTypeSwitchMap {
    /**
     * Indexed by enum ordinal. 0 means no case, and 1 and 2 are the case labels.
     */
    public static final int[] $SwitchMap$applock$LockConfig$LockType = new int[LockConfig.LockType.values().length];

    static {
        // NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$applock$LockConfig$LockType[LockConfig.LockType.LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$applock$LockConfig$LockType[LockConfig.LockType.APP_LOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
