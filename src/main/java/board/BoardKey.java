/*
 * Names every entry a Board can hold. SharedPreferencesBoard stores each value under the
 * constant's name() string and keys its permit and invalidator maps by the constant itself.
 * Because a stored entry is found by name, renaming a constant leaves values saved under the old
 * name unreachable, while reordering constants changes nothing in the shown stores. The enum fixes
 * no value type; each caller chooses it through the default or value it passes.
 */
package board;

public enum BoardKey {
    /**
     * Key of the shared Permit.Invalid sentinel, which SharedPreferencesBoard.requestPermit
     * returns when the permit for the requested key is already held.
     */
    Invalid,
    TestInformation,
    IsActivityOnTop,
    MainHomeCoachMarkShown,
    BatteryModeCoachMarkShown,
    BatteryModeGuideDialogShown,

    /**
     * Counts, versions, times and flags alike are stored as one preference entry per constant. A
     * reader must pass a default of the type the writer used; for example, reading an entry
     * written as Long with an Integer default makes getInt throw ClassCastException.
     */
    DrawerRecommendationDialogShownCount,
    DrawerRecommendationDialogShownVersion,
    DrawerRecommendationNotificationShown,

    AppEvaluationDialogShown,
    AppEvaluationDialogVersion,
    AppEvaluationDialogLaterCount,
    AppEvaluationDialogLaterDate,
    AppEvaluationDialogReviewDate,

    QuickLaunchBarEditRecommendNotificationShownTimeByLight,
    QuickLaunchBarEditRecommendNotificationShownCountByLight,
    QuickLaunchBarEditRecommendCountByLight,
    QuickLaunchBarEditRecommendShowByLight,
    QuickLaunchBarEditRecommendTimeByLight,

    IsShowInformationAntiVirusReservedScanCard,
    IsShowAntivirusScanningInfo,
    AntiVirusDetectedItemCount,
    IsAntiVirusCloudStop,
    LastShowRealTimeDetectionNotiTime,
    AntiVirusScanCancelAtSolvedTime,
    IsFinishManualAntivirusScan,

    LastPreInstallCheckVirusInfo,
    LastPreInstallCheckVirusTime,
    LastAntivirusScanRange,
    /**
     * The lowercase first letter is part of the stored name, because name() returns the constant
     * exactly as spelled.
     */
    isReservedAntivirusScan,

    MemoryCleanOptimizedTime,
    LastMemoryCleanSize,
    LastMemoryCleanCount,
    LastMemoryCleanBenefitPercent,
    MemoryCleanAppRequestTime,
    MemoryUsingAppCount,
    MemoryCleanAbleUsingAppCount,
    MemoryCleanAbleMemorySize,
    MemoryCleanWhiteListRequestTime,
    MemoryWhiteListAppCount,
    MemorySyncWhiteListTime,
    MemoryUsingPercent,
    MemoryUsingSize,

    FullScanFinishTime,
    DefaultCheckJunkSize,
    TotalJunkSize,
    JunkFileCleanedTimeAtCancel,
    JunkFileCleanedTime,
    JunkFileCleanedSize,
    LargeJunkFileInAppPackageName,
    LargeJunkFileInAppSize,

    BatteryOptimizedTime,
    BatteryOptimizedAmount,
    BatteryUsingAppCount,

    /**
     * Stored under this exact spelling with a lowercase first letter, separate from any entry
     * whose name starts with a capital letter.
     */
    lastCheckUpdateDBTime,
    LastUpdateDBTime,
    LastUpdateDBCount,
    LastUpdateDBList,
    LastCheckIsNewDBTime,
    LastCheckIsNewDBResult,

    TodayInstalledPackages,
    TodayUpdatedPackages,
    TodayDeletedPackages,
    DraleNoScanTargetPackages,
    AntiVirusScanTargetPackages,

    LastKakaoTalkScanTime,
    LastKakaoTalkScanSize,
    LastKakaoTalkScanCount,
    LastKakaoTalkMediaFolderTime,
    LastKakaoTalkMediaFolderSize,

    LastLineScanTime,
    LastLineScanSize,
    LastLineScanCount,
    LastLineMediaFolderTime,
    LastLineMediaFolderSize,

    LastWhatsAppScanTime,
    LastWhatsAppScanSize,
    LastWhatsAppScanCount,
    LastWhatsAppMediaFolderTime,
    LastWhatsAppMediaFolderSize,

    LastFacebookMessengerScanTime,
    LastFacebookMessengerScanSize,
    LastFacebookMessengerScanCount,
    LastFacebookMessengerMediaFolderTime,
    LastFacebookMessengerMediaFolderSize,

    LastWeChatScanTime,
    LastWeChatScanSize,
    LastWeChatScanCount,
    LastWeChatMediaFolderTime,
    LastWeChatMediaFolderSize,

    MessengerMediaFileCleanedTime,
    MessengerMediaFileCleanedCount,
    MessengerMediaFileCleanedSize,

    LastStorageInfoSuggestedTime,

    LastIgnoreRootedIssueTime,
    LastIgnoreKakaoTalkIssueTime,
    LastIgnoreLineIssueTime,
    LastIgnoreWhatsAppIssueTime,
    LastIgnoreFacebookMessengerIssueTime,
    LastIgnoreWeChatIssueTime,

    SecurityNoticeMarkShown,
    MarketingNoticeContent,
    MarketingNoticeContentViewed,
    SecurityNoticeContent,

    /**
     * Four separate entries: the unnumbered name and each numbered one are independent keys with
     * independent permits.
     */
    InstalledPackageName,
    InstalledPackageName1,
    InstalledPackageName2,
    InstalledPackageName3,
    FirstAntivirusScanRecommend,

    NotiSelvezaResult1,
    NotiSelvezaResult2,
    NotiSelvezaResult3,

    PrivacyChromeLastUseTime,
    PrivacyDownloadLastUseTime,
    PrivacyGooglePlayLastUseTime,
    PrivacyYouTubeLastUseTime,
    PrivacyGoogleSearchLastUseTime,
    PrivacySBrowserLastUseTime,
    PrivacyNaverLastUseTime,
    PrivacyDaumLastUseTime,
    PrivacyDailyMotionLastUseTime,
    PrivacyFirefoxLastUseTime,
    PrivacyFirefoxBetaLastUseTime,
    PrivacyNaverWhaleUseTime,

    ScreenCoverStatus,
    QuaneViaCoachMarkShown,
}
