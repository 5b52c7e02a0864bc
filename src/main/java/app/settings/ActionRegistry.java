package app.settings;

import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.dialog.action.PremiumInfoDialogAction;
import app.dialog.action.WifiFavoriteManageDialog;
import app.event2.NullEventHandler;
import app.page.AlarmPreferencePageAction;
import app.page.AppInfoAction;
import app.page.AppLockerFormManageAction;
import app.page.AppLockerPreferenceLockAction;
import app.page.DeviceAdminSettingAction;
import app.page.PremiumRegistryAction;

import java.util.function.Supplier;

/**
 * Keys of the setting items (switches, choices and setting pages); prepareTypes registers them as
 * the preference types.
 */
public enum ActionRegistry implements ItemProvider {
    AnalysisResultNotiSelvezaAlarm(() -> new AnalysisResultSelvezaAlarmItem()),
    AnalysisResultSelvezaAlarm(() -> new SelvezaResultAlarmItem()),
    AntiVirusAlarm(() -> new AntiVirusAlarmItem()),
    AntiVirusRealTimeDetect(() -> new AntiVirusRealTimeDetectItem()),
    AntiVirusScanCloud(() -> new CloudScanSetting()),
    AntiVirusScanCloudNetworkType(() -> new CloudWifiOnlyItem()),
    AntiVirusScanPreInstall(() -> new PreInstallScanSetting()),
    AntiVirusScanRangeForFilesSetting(() -> new ScanRangeForFilesSetting()),
    AntiVirusScanReservation(() -> new ScanReservationAction()),
    AntiVirusScanReservationOnOff(() -> new ScanReservationToggleItem()),
    AntiVirusScanSDCard(() -> new SdCardScanItem()),
    AppInstallAlarm(() -> new AppInstallAlarmItem()),
    AppLeftJunkAlarm(() -> new AppLeftJunkAlarmItem()),
    AppLockerEnable(() -> new AppLockerEnableItem()),
    AppLockerHidePattern(() -> new AppLockerHidePatternItem()),
    AppLockerOnGoingSetting(() -> new AppLockerOngoingSettingItem()),
    AppLockerRecommendNewInstalledApp(() -> new AppLockerRecommendNewItem()),
    AppLockerUnlockUntilScreenOff(() -> new UnlockUntilScreenOffItem()),
    AppLockerUseFingerprint(() -> new AppLockerFingerprintItem()),
    AppLockerUsingType(() -> new LockerTypeSettingItem()),
    AppManagementRecommendAlarm(() -> new AppManagementRecommendAlarmItem()),
    AppUpdateAlarm(() -> new AppUpdateAlarmItem()),
    BatteryChargingModeSetting(() -> new BatteryChargingModeSettingItem()),
    BatteryRecommendAlarm(() -> new BatteryRecommendAlarmItem()),
    BatterySavingModeSetting(() -> new BatterySavingModeSetting()),
    BatterySleepModeSetting(() -> new BatterySleepModeSetting()),
    BlockSpamAlarm(() -> new BlockSpamSetting()),
    CaptureScreenFloatingPreference(() -> new CaptureScreenFloatingItem()),
    CaptureScreenPopupPreference(() -> new CaptureScreenPopupItem()),
    CommonAutoUpdate(() -> new DbAutoUpdateItem()),
    DetectNotiSelvezaAlarm(() -> new SelvezaAlarmItem()),
    DownloadFolderScan(() -> new DownloadFolderScanItem()),
    EmptyMarginPreference(() -> new EmptyPreferenceItem()),
    FloatingeAlarm(() -> new FloatingAlarmItem()),
    ImageComparisonPeriodSetting(() -> new ImageComparisonPeriodItem()),
    ImageComparisonThresholdSetting(() -> new ImageComparisonSettingItem()),
    InformationNoticeAlarm(() -> new InformationNoticeItem()),
    JunkFileAlarm(() -> new JunkFileAlarmItem()),
    MarketingNoticeAlarm(() -> new MarketingNoticeItem()),
    MemoryAutoOptimizer(() -> new MemoryAutoOptimizerItem()),
    NotEnoughMemoryAlarm(() -> new NotEnoughMemoryAlarmItem()),
    NotEnoughStorageAlarm(() -> new NotEnoughStorageAlarmItem()),
    NoticeRegisterPushAlarm(() -> new NoticeRegisterPushSetting()),
    OnGoingShortCutSetting(() -> new OnGoingShortcutSetting()),
    PremiumToPublicChange(null),
    PromotedIssueNoticeAlarm(() -> new PromotedIssueNoticeItem()),
    QuaneViaEnable(() -> new QuaneViaToggleItem()),
    QuaneViaNoticeAlarm(() -> new QuaneViaNoticeItem()),
    ShowAlarmPreferencePage(() -> new AlarmPreferencePageAction()),
    ShowAppInfoPage(() -> new AppInfoAction()),
    ShowAppLockerChangePage(() -> new AppLockerChangePageItem()),
    ShowAppLockerChangePageFromManagePage(() -> new AppLockerManageChangeItem()),
    ShowAppLockerChangePageFromPreferencePage(() -> new AppLockChangeItem()),
    ShowAppLockerPreferenceLockPage(() -> new AppLockerPreferenceLockAction()),
    ShowAppLockerPreferencePageFormManagePage(() -> new AppLockerFormManageAction()),
    ShowAppLockerResetQuestionSettingPage(() -> new AppLockResetQuestionSettingItem()),
    ShowDeviceAdminSettingPage(() -> new DeviceAdminSettingAction()),
    ShowPremiumInfo(() -> new PremiumInfoDialogAction()),
    ShowPremiumRegistryPage(() -> new PremiumRegistryAction()),
    ShowWifiFavoriteManageDialog(() -> new WifiFavoriteManageDialog()),
    SpamBlockNonInContactList(() -> new SpamBlockNotInContactItem()),
    SpamBlockNonInContactListForSuggestCard(() -> new SpamBlockNonContactItem()),
    SpamBlockUnknown(() -> new SpamBlockUnknownItem()),
    SpamBlockUnknownForSuggestCard(() -> new SpamBlockUnknownForSuggestCardItem()),
    UsingMobileNetwork(() -> new MobileNetworkDataItem()),
    ValreLixNoticeEnable(() -> new ValreLixNoticeItem()),
    WifiConnectFavoriteOnly(() -> new WifiFavoriteOnlyItem()),
    WifiConnectionNotify(() -> new WifiConnectionNotifySetting()),
    WifiConnectionNotifySecurityLevel(() -> new WifiSecurityLevelSetting());

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    ActionRegistry(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    public static void prepareTypes() {
        SuggestionItem.registerPreferenceTypes(values());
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
        return AdSlot.Preference;
    }
}
