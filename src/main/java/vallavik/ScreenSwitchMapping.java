/*
 * Maps each ScanViewModel.Screen ordinal to a case number, from MAIN as 1 through STORAGE as 5,
 * and fills the table once when the class loads. An entry left unset reads 0, and the
 * NoSuchFieldError guards let a missing constant be skipped.
 */
package vallavik;

public abstract class ScreenSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ScanViewModel.Screen.values().length];
        try {
            iArr[ScanViewModel.Screen.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScanViewModel.Screen.PREPARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScanViewModel.Screen.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ScanViewModel.Screen.RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ScanViewModel.Screen.STORAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
