package intents;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event2.NullEventHandler;
import app.items.AntiVirusReservedScanItem;
import app.items.AppInformationDetailsItem;
import app.items.AppInformationMoreDetailsItem;
import app.items.AppInformationUserScoreDebugItem;
import app.items.BackgroundMemoryCleaningItem;

import java.util.function.Supplier;

/**
 * Keys of the information cards and of the setting category headers and lines; prepareTypes
 * registers them as the information types.
 */
public enum SettingCategory implements ItemProvider {
    AntiVirusReservedScanResult(() -> new AntiVirusReservedScanItem()),
    AppInformationDetails(() -> new AppInformationDetailsItem()),
    AppInformationMoreDetails(() -> new AppInformationMoreDetailsItem()),
    AppInformationUserScoreDebug(() -> new AppInformationUserScoreDebugItem()),
    AppManagementDataNetworkUsage(null),
    AppManagementStorageUsage(null),
    BackgroundMemoryCleaningResult(() -> new BackgroundMemoryCleaningItem()),
    BatteryModeTitleInfo(null),
    CategoryAntiVirusAlarm(null),
    CategoryAppLocker(null),
    CategoryAppLockerPassword(null),
    CategoryAppLockerRecommendNewInstalledApp(null),
    CategoryAppLockerSetting(null),
    CategoryAppLockerType(null),
    CategoryAppLockerUnlockOption(null),
    CategoryAppManagementAlarm(null),
    CategoryBatteryAlarm(null),
    CategoryCommonAlarm(null),
    CategoryFileCleaningAlarm(null),
    CategoryLicense(null),
    CategoryMemoryOptimizerAlarm(null),
    CategorySelvezaAlarm(null),
    CategoryWifiAlarm(null),
    HomeAlyacAdFreeBanner(null),
    HomeRewardCard(null),
    HomeSecurityCard(null),
    HomeTopRecommendedCard(null),
    HomeWelraTia(null),
    SettingCategoryAlarmUsability(null),
    SettingCategoryAntiVirusManage(null),
    SettingCategoryAppInformation(null),
    SettingCategoryLine(null),
    SettingCategoryRealTimeProtection(null),
    SettingCategorySubAppLockerType(null),
    SettingCategorySubAppLockerUse(null),
    SettingCategorySubBaseAlarm(null),
    SettingCategorySubDbUpdate(null),
    SettingCategorySubMarketingAlarm(null),
    SettingCategorySubVirusScan(null),
    WifiConnectionInfo(null),
    WifiRecommendInfo(null);

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    SettingCategory(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    public static void prepareTypes() {
        SuggestionItem.registerInformationTypes(values());
    }

    /**
     * A new item each call; keys without an item class get a no-op item that reports this key.
     */
    @Override
    public SuggestionItem createItem() {
        return factory != null ? factory.get() : new NullEventHandler(this);
    }

    /**
     * The one item of this key, created on first use.
     */
    @Override
    public synchronized SuggestionItem getItem() {
        if (item == null) {
            item = createItem();
        }
        return item;
    }

    @Override
    public AdSlot getCategory() {
        return AdSlot.Information;
    }
}
