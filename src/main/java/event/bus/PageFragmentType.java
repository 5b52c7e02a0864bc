/*
 * Declares 27 constants that have no fields or methods, so each is known only by its name and
 * ordinal. Reordering the constants changes ordinal() and the order of values(), which matters to
 * any code that stores or compares ordinals.
 */
package event.bus;

public enum PageFragmentType {
    AntiVirusPageFragment,
    FileCleanPageFragment,
    MemoryPageFragment,
    BatteryPageFragment,
    BatteryUsingRunningAppPageFragment,
    UsingAppListPageFragment,
    UsingAppWhiteListPageFragment,
    AppManagementListPageFragment,
    WifiPageFragment2,
    WifiListPageFragment,
    AntivirusExcludePageFragment,
    SpamBlockedHistoryFragment,
    SpamBlacklistPageFragment,
    SelvezaExcludePageFragment,
    SelvezaDetectedHistoryDetailsPageFragment,
    MessengerCleaningPageFragment,
    MessengerCleaningSummaryPageFragment,
    CommonPreferencePageFragment,
    AlarmPreferencePageFragment,
    AlarmListPageFragment,
    QuaneViaPageFragment,
    ValreLixPageFragment,
    BaseInterstitialFragment,
    SuggestUpdateDBCardItem,
    SecurityPageFragment,
    SettingVirusScanPageFragment,
    SettingVirusScanRangePageFragment
}
