/*
 * Builds a table from each ScanPeriod ordinal to a small case number, from 1 for SEVEN_DAYS up to
 * 5 for ALL, so that switch statements over ScanPeriod can branch on plain int values.
 */
package actions;

import app.imagecompare5.ScanPeriod;

public abstract class PeriodSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;
    static {
        // Any slot not assigned below stays 0. Each assignment has its own try, so a
        // NoSuchFieldError for one constant still leaves the other slots filled.
        int[] mapping = new int[ScanPeriod.values().length];
        try {
            mapping[ScanPeriod.SEVEN_DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ScanPeriod.THIRTY_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ScanPeriod.SIX_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ScanPeriod.ONE_YEARS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ScanPeriod.ALL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
