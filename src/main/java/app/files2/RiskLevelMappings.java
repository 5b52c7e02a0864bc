/*
 * Lookup table from RiskLevel ordinals to case numbers (DANGER 1, NORMAL 2, LOW 3) for switch
 * statements on the enum. Each assignment is guarded, so a constant missing at run time leaves its
 * slot at 0, and any other constant also maps to 0.
 */
package app.files2;

import vallavik.RiskLevel;

public abstract class RiskLevelMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RiskLevel.values().length];
        try {
            iArr[RiskLevel.DANGER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RiskLevel.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RiskLevel.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
