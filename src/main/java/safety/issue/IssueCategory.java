/*
 * Names the category an issue belongs to; fromName maps a stored name back to a constant.
 */
package safety.issue;

public enum IssueCategory {
    AntiVirus,
    Battery,
    BatteryMode,
    File,
    Memory,
    AppManagement,
    WiFi,
    Spam,
    Selveza,
    Messenger,
    ScreenCover,
    AppLocker,
    SecurityNotice,
    UserInterface,
    CaptureScreenshot,
    Etc,
    FinancialFraudProtect,
    ImageComparison,
    StorageInfo,
    QuaneVia,
    DraleNo,
    QShing,
    PrivacyManualClean,
    VallaVik,
    DalteNia,
    BribeRel,
    DeviceStatus;

    /**
     * The match is exact and case-sensitive, and any unknown or null name falls back to AntiVirus;
     * for example, "wifi" gives AntiVirus, not WiFi.
     */
    public static IssueCategory fromName(String name) {
        for (IssueCategory e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return AntiVirus;
    }
}
