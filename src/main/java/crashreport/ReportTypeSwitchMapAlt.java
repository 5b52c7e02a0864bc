package crashreport;

/**
 * ReportData.ReportType 的 switch 映射表
 */
public abstract class ReportTypeSwitchMapAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This table holds the same mapping as ReportTypeSwitchMap. Both need updating together
        // when ReportType changes.
        int[] mapping = new int[ReportData.ReportType.values().length];
        try {
            // A NoSuchFieldError on one constant leaves that slot 0 and the other entries are
            // still filled.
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
