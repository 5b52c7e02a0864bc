/*
 * Builds a table, once at class load, from each ModuleInstallError ordinal to a case number from 1
 * to 3 for the switch in MlkitInstallListener. Slots that are never set stay 0. Each
 * NoSuchFieldError catch skips a constant that is absent from the enum at runtime.
 */
package vallavik;

import app.notify.ModuleInstaller;

public abstract class ReasonSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ModuleInstaller.ModuleInstallError.values().length];
        try {
            iArr[ModuleInstaller.ModuleInstallError.AVAILABLE_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ModuleInstaller.ModuleInstallError.REQUEST_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ModuleInstaller.ModuleInstallError.DOWNLOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
