package app.welratia;

import period.PeriodRange;

/**
 * Maps each PeriodRange ordinal to a case number from 1 to 5 for switch statements.
 */
public abstract class PeriodSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the current enum, so unmapped ordinals stay 0.
        int[] iArr = new int[PeriodRange.values().length];
        try {
            iArr[PeriodRange.SEVEN_DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PeriodRange.THIRTY_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PeriodRange.SIX_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[PeriodRange.ONE_YEARS.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[PeriodRange.ALL.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
