/*
 * Builds a table indexed by InstrumentData.Type ordinal that gives each known type a case number:
 * Analysis 1, AnrReport 2, CrashReport 3, CrashShield 4, ThreadCheck 5.
 */
package crashreport;

import com.facebook.internal.instrument.InstrumentData;

/**
 * InstrumentData.Type 的 switch 映射表
 */
public abstract class ReportTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the constants present at runtime; any slot not assigned below keeps 0, which
        // matches no case.
        int[] mapping = new int[InstrumentData.Type.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[InstrumentData.Type.Analysis.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstrumentData.Type.AnrReport.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstrumentData.Type.CrashReport.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstrumentData.Type.CrashShield.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstrumentData.Type.ThreadCheck.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
