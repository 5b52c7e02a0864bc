/*
 * Holds the same ordinal-to-case table as ReportTypeSwitchMap, built the same way, so a switch on
 * InstrumentData.Type can read case numbers 1 to 5 from it.
 */
package crashreport;

import com.facebook.internal.instrument.InstrumentData;

/**
 * InstrumentData.Type 的 switch 映射表
 */
public abstract class ReportTypeSwitchMapAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per runtime constant; unassigned slots stay 0 and fall to the switch default.
        int[] mapping = new int[InstrumentData.Type.values().length];
        // A NoSuchFieldError for one constant is swallowed so the remaining mappings are still
        // filled.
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
