/*
 * Maps the ordinals of the six LockerBasePage.BinderType constants to case numbers: APP_LOCK 1,
 * LOCK 2, SETTING 3, RESET 4, SETTING_CONFIRM 5, RESET_CONFIRM 6. The array is sized and assigned
 * by the field initializer, before the static block fills it, and any ordinal that is not set
 * stays 0. If a constant is absent at run time, NoSuchFieldError is thrown and only that entry is
 * skipped.
 */
package app.locker2;

public abstract class LockScreenTypeSwitchMap {
    public static final int[] $SwitchMap$app$locker2$LockerBasePage$LockMode = new int[LockerBasePage.BinderType.values().length];

    static {
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.APP_LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.LOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.SETTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.RESET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.SETTING_CONFIRM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$locker2$LockerBasePage$LockMode[LockerBasePage.BinderType.RESET_CONFIRM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
