/*
 * Picks a new locker page for a lock type: a PatternLockFragment for PATTERN, otherwise a
 * PinCodeLockerPage. getCurrentAppLockerUi does the same for the type that AppLockManager
 * currently reports.
 */
package app.locker2;

import applock.AppLockType;
import applocker2.AppLockManager;

public class AppLockerUiFactory {
    public static LockerBasePage getAppLockerUi(AppLockType type) {
        switch (type) {
            case PIN_CODE :
                return new PinCodeLockerPage();
            case PATTERN :
                return new PatternLockFragment();
            default :
                return new PinCodeLockerPage();
        }
    }

    public static LockerBasePage getCurrentAppLockerUi() {
        AppLockType currentLockType = AppLockManager.INSTANCE.getCurrentLockerType();
        return getAppLockerUi(currentLockType);
    }
}
