/*
 * Holds a lookup table from ScanPeriod ordinals to case numbers 1 through 5, built once when the
 * class loads.
 */
package app.welratia;

import app.imagecompare5.ScanPeriod;

/**
 * Maps each ScanPeriod ordinal to a case number from 1 to 5 for switch statements.
 */
public abstract class PeriodSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current constant count; any constant not listed keeps 0, which
        // matches none of the cases.
        int[] iArr = new int[ScanPeriod.values().length];
        try {
            // Each entry is guarded, so a missing constant leaves its slot at 0 instead of failing
            // class initialisation.
            iArr[ScanPeriod.SEVEN_DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ScanPeriod.THIRTY_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ScanPeriod.SIX_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[ScanPeriod.ONE_YEARS.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[ScanPeriod.ALL.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
