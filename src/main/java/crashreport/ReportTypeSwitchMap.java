package crashreport;

/**
 * ReportData.ReportType 的 switch 映射表
 */
public abstract class ReportTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal, each ReportType maps to a fixed case number from 1 to 5, whatever
        // the enum order. Slots that are not set stay 0.
        int[] mapping = new int[ReportData.ReportType.values().length];
        try {
            // Each entry has its own guard, so a removed constant skips only its own slot.
            mapping[ReportData.ReportType.Analysis.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReportData.ReportType.AnrReport.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReportData.ReportType.CrashReport.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReportData.ReportType.CrashShield.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReportData.ReportType.ThreadCheck.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
