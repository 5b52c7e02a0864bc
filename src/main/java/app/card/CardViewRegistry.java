/*
 * Maps item keys to how a card is shown: which CardViewType an item uses in the main, suggestion
 * and preference lists, which layout resource a custom card inflates, and which HomeCardView class
 * binds it. The single enum instance fills five maps once in its constructor, and after that the
 * methods here only read them. Each view-type getter returns its own default for an unknown key
 * instead of null. For a custom card, inflateCustomView builds the view from the layout map, and
 * getCustomBinder creates a fresh binder by reflection and hands it that view. A key that has a
 * layout but no binder gets a null binder.
 */
package app.card;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.actions.ItemProvider;
import app.welratia.AdFreeBannerCard;
import app.welratia.AppDataUsageCard;
import app.welratia.AppInfoViewHolder;
import app.welratia.AppManagementViewHolder;
import app.welratia.AppScoreDebugView;
import app.welratia.AppStorageUsagePage;
import app.welratia.AppLockerTypeView;
import app.welratia.BatteryCard;
import app.welratia.BatteryModeCard;
import app.welratia.BatterySystemSettingPanel;
import app.welratia.CustomPreferenceViewHolder;
import app.welratia.CustomSettingCard;
import app.welratia.DashboardCardHolder;
import app.welratia.WelraTiaCard;
import app.welratia.GoOngoingSettingView;
import app.welratia.HomeCardView;
import app.welratia.HomeRecommendCard;
import app.welratia.ImageComparisonThresholdView;
import app.welratia.PeriodSettingItem;
import app.welratia.QuickBarCard;
import app.welratia.RewardCardHolder;
import app.welratia.ScanRangeCard;
import app.welratia.SelvezaPreferenceItem;
import app.welratia.StorageSelectorItem;
import app.welratia.WifiListCard;
import app.welratia.WifiNotifyLevelView;
import app.welratia.WifiStatusItem;
import app.welratia.WifiStatusView;
import app.home.ComponentHolder;
import intents.ActionType;
import intents.SettingCategory;
import app.log.Logger2;
import app.settings.ActionRegistry;
import ads.defaults.AdvertiseType;
import suggestion.BrightnessCardId;

import com.dorvira.alyac.R;

import java.util.Map;

/**
 * An enum with a single constant serves as the singleton. The JVM creates INSTANCE once, on first
 * use of the class, under its class-initialization lock, so no explicit locking is needed.
 */
public enum CardViewRegistry {
    INSTANCE;

    /**
     * Card types for the main card list. getViewType returns DefaultCard for any key not in this
     * map.
     */
    private Map<ItemProvider, CardViewType> mViewTypesMap = new ArrayMap<>();
    /**
     * Card types for suggestion lists; unknown keys fall back to DefaultSuggestionCard. This map
     * holds three ad types that mViewTypesMap lacks: NamAdvertise, HomeCardDefaultAdvertise and
     * HomeCardNativeAdvertise.
     */
    private Map<ItemProvider, CardViewType> mSuggestionCardViewTypesMap = new ArrayMap<>();
    /**
     * Card types for settings screens. The fallback is DefaultSwitchPreferenceCard, so any setting
     * key not listed here is shown as a plain switch row.
     */
    private Map<ItemProvider, CardViewType> mPreferenceViewTypesMap = new ArrayMap<>();
    /**
     * Layout resource ids that inflateCustomView inflates, keyed the same way as
     * mCustomBindersMap.
     */
    private Map<ItemProvider, Integer> mCustomViewsMap = new ArrayMap<>();
    /**
     * Binder classes that getCustomBinder creates by reflection on every call. Each class
     * therefore needs an accessible no-argument constructor, or its lookup ends in the catch
     * branch.
     */
    private Map<ItemProvider, Class<? extends HomeCardView>> mCustomBindersMap = new ArrayMap<>();

    /**
     * Field initializers have already created the empty maps before this body runs, so each init
     * method can put into them directly.
     */
    CardViewRegistry() {
        // This runs during enum class initialization. If getComponent or inject throws, the first
        // access to INSTANCE fails with ExceptionInInitializerError, and every later access fails
        // with NoClassDefFoundError.
        ComponentHolder.Companion.getComponent().inject(this);
        initViewTypes();
        initSuggestionViewTypes();
        initProgressInnerItemViewTypes();
        initPreferenceViewTypes();
        initCustomViews();
        initCustomBinders();
    }

    /**
     * Registers the code that binds each custom layout. One class can serve several keys, but each
     * getCustomBinder call still gets its own instance.
     */
    private void initCustomBinders() {
        mCustomBindersMap.put(ActionRegistry.AntiVirusRealTimeDetect, CustomSettingCard.class);
        mCustomBindersMap.put(ActionRegistry.WifiConnectionNotify, WifiNotifyLevelView.class);
        mCustomBindersMap.put(ActionRegistry.AppLockerUsingType, AppLockerTypeView.class);
        mCustomBindersMap.put(ActionRegistry.OnGoingShortCutSetting, QuickBarCard.class);
        mCustomBindersMap.put(ActionRegistry.DetectNotiSelvezaAlarm, SelvezaPreferenceItem.class);
        mCustomBindersMap.put(ActionRegistry.NotEnoughStorageAlarm, StorageSelectorItem.class);
        // The charging, sleep and saving mode pages all bind through BatteryModeCard and share
        // card_battery_mode_layout. Only the key tells the three apart.
        mCustomBindersMap.put(ActionType.ShowBatteryChargingModePage, BatteryModeCard.class);
        mCustomBindersMap.put(ActionType.ShowBatterySleepModePage, BatteryModeCard.class);
        mCustomBindersMap.put(ActionType.ShowBatterySavingModePage, BatteryModeCard.class);
        mCustomBindersMap.put(ActionType.ShowBatterySystemSettingPage, BatterySystemSettingPanel.class);
        mCustomBindersMap.put(BrightnessCardId.BatteryBrightnessOptimize, BatteryCard.class);

        // The app-information and usage sections. The two usage keys share
        // card_app_usage_information but bind through different classes.
        mCustomBindersMap.put(SettingCategory.AppManagementDataNetworkUsage, AppDataUsageCard.class);
        mCustomBindersMap.put(SettingCategory.AppManagementStorageUsage, AppStorageUsagePage.class);
        mCustomBindersMap.put(SettingCategory.AppInformationDetails, AppInfoViewHolder.class);
        mCustomBindersMap.put(SettingCategory.AppInformationMoreDetails, AppManagementViewHolder.class);
        mCustomBindersMap.put(SettingCategory.AppInformationUserScoreDebug, AppScoreDebugView.class);

        // Wi-Fi sections. The two info sections are CustomCardNoMargin in mViewTypesMap, while the
        // list page is CustomCard.
        mCustomBindersMap.put(SettingCategory.WifiConnectionInfo, WifiStatusView.class);
        mCustomBindersMap.put(SettingCategory.WifiRecommendInfo, WifiListCard.class);
        mCustomBindersMap.put(ActionType.ShowWifiListPage, WifiStatusItem.class);

        mCustomBindersMap.put(ActionRegistry.AntiVirusScanRangeForFilesSetting, ScanRangeCard.class);
        mCustomBindersMap.put(ActionRegistry.AntiVirusScanCloud, CustomPreferenceViewHolder.class);
        mCustomBindersMap.put(ActionRegistry.AppInstallAlarm, GoOngoingSettingView.class);

        // Home dashboard cards. Each one is also typed CustomCardNoMargin in mViewTypesMap and has
        // its own layout in mCustomViewsMap.
        mCustomBindersMap.put(SettingCategory.HomeTopRecommendedCard, HomeRecommendCard.class);
        mCustomBindersMap.put(SettingCategory.HomeSecurityCard, DashboardCardHolder.class);
        mCustomBindersMap.put(SettingCategory.HomeWelraTia, WelraTiaCard.class);
        mCustomBindersMap.put(SettingCategory.HomeRewardCard, RewardCardHolder.class);
        mCustomBindersMap.put(SettingCategory.HomeAlyacAdFreeBanner, AdFreeBannerCard.class);

        mCustomBindersMap.put(ActionRegistry.ImageComparisonPeriodSetting, PeriodSettingItem.class);
        mCustomBindersMap.put(ActionRegistry.ImageComparisonThresholdSetting, ImageComparisonThresholdView.class);
    }

    /**
     * Maps a key to the layout inflated by inflateCustomView. Several keys reuse one layout but
     * get different binders: the expand spinner layout backs both WifiNotifyLevelView and
     * SelvezaPreferenceItem. QuaneViaEnable and BatteryModeTitleInfo have a layout but no
     * binder, so getCustomBinder returns null for them.
     */
    private void initCustomViews() {
        // Every key that initCustomBinders gives a binder also has a layout here. Keep the two
        // maps in step when adding a custom card, or getCustomBinder receives a blank View from
        // inflateCustomView.
        mCustomViewsMap.put(ActionRegistry.AntiVirusRealTimeDetect, R.layout.card_preference_switch_expanded_layout);
        mCustomViewsMap.put(ActionRegistry.WifiConnectionNotify, R.layout.card_preference_expand_spinner_layout);
        mCustomViewsMap.put(ActionRegistry.AppLockerUsingType, R.layout.card_preference_spinner_layout);
        mCustomViewsMap.put(ActionRegistry.OnGoingShortCutSetting, R.layout.card_preference_ongoing_layout);
        mCustomViewsMap.put(ActionRegistry.QuaneViaEnable, R.layout.card_preference_switch_expanded_layout);
        mCustomViewsMap.put(ActionRegistry.DetectNotiSelvezaAlarm, R.layout.card_preference_expand_spinner_layout);
        mCustomViewsMap.put(ActionRegistry.NotEnoughStorageAlarm, R.layout.card_preference_expand_spinner_layout);
        mCustomViewsMap.put(SettingCategory.BatteryModeTitleInfo, R.layout.card_battery_mode_info_layout);
        mCustomViewsMap.put(ActionType.ShowBatteryChargingModePage, R.layout.card_battery_mode_layout);
        mCustomViewsMap.put(ActionType.ShowBatterySleepModePage, R.layout.card_battery_mode_layout);
        mCustomViewsMap.put(ActionType.ShowBatterySavingModePage, R.layout.card_battery_mode_layout);
        mCustomViewsMap.put(ActionType.ShowBatterySystemSettingPage, R.layout.card_battery_system_setting_layout);
        mCustomViewsMap.put(BrightnessCardId.BatteryBrightnessOptimize, R.layout.card_battery_brightness_optimize);

        // Both usage keys inflate card_app_usage_information. AppDataUsageCard binds the
        // data-network key and AppStorageUsagePage binds the storage key.
        mCustomViewsMap.put(SettingCategory.AppManagementDataNetworkUsage, R.layout.card_app_usage_information);
        mCustomViewsMap.put(SettingCategory.AppManagementStorageUsage, R.layout.card_app_usage_information);
        mCustomViewsMap.put(SettingCategory.AppInformationDetails, R.layout.custom_content_app_information_details);
        mCustomViewsMap.put(SettingCategory.AppInformationMoreDetails, R.layout.custom_content_app_information_more_details);
        mCustomViewsMap.put(SettingCategory.AppInformationUserScoreDebug, R.layout.custom_content_app_information_user_score_debug);

        mCustomViewsMap.put(SettingCategory.WifiConnectionInfo, R.layout.card_wifi_connection_info_layout);
        mCustomViewsMap.put(SettingCategory.WifiRecommendInfo, R.layout.card_wifi_recommend_layout);

        mCustomViewsMap.put(ActionRegistry.AntiVirusScanRangeForFilesSetting, R.layout.custom_content_antivirus_scan_range_mode);

        mCustomViewsMap.put(ActionType.ShowWifiListPage, R.layout.card_wifi_list_layout);
        // card_preference_switch_expanded_layout also backs AntiVirusRealTimeDetect and
        // QuaneViaEnable. Here it is bound by CustomPreferenceViewHolder, whereas
        // AntiVirusRealTimeDetect uses CustomSettingCard and QuaneViaEnable gets no binder.
        mCustomViewsMap.put(ActionRegistry.AntiVirusScanCloud, R.layout.card_preference_switch_expanded_layout);
        mCustomViewsMap.put(ActionRegistry.AppInstallAlarm, R.layout.card_preference_button_layout);

        mCustomViewsMap.put(SettingCategory.HomeTopRecommendedCard, R.layout.card_home_recommened_layout);
        mCustomViewsMap.put(SettingCategory.HomeSecurityCard, R.layout.card_home_security_card_layout);
        mCustomViewsMap.put(SettingCategory.HomeWelraTia, R.layout.card_home_device_care_layout);
        mCustomViewsMap.put(SettingCategory.HomeRewardCard, R.layout.card_home_reward_layout);
        mCustomViewsMap.put(SettingCategory.HomeAlyacAdFreeBanner, R.layout.card_home_alyac_ad_free_banner_layout);
        mCustomViewsMap.put(ActionRegistry.ImageComparisonPeriodSetting, R.layout.card_preference_radio_layout);
        mCustomViewsMap.put(ActionRegistry.ImageComparisonThresholdSetting, R.layout.card_preference_seekbar_layout);
    }

    private void initProgressInnerItemViewTypes() {
    }

    /**
     * Lists the ad types first, then one non-ad key. Because this map has more ad entries than
     * initViewTypes, getSuggestionViewType(AdvertiseType.NamAdvertise) gives NamAdvertiseCard
     * while getViewType for the same key gives DefaultCard.
     */
    private void initSuggestionViewTypes() {
        mSuggestionCardViewTypesMap.put(AdvertiseType.DefaultAdvertise, CardViewType.AdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.NativeAdvertise, CardViewType.NativeAdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.BizBoardAdvertise, CardViewType.BizBoardAdvertiseCard); // 비즈니스 보드
        mSuggestionCardViewTypesMap.put(AdvertiseType.MediationAdvertise, CardViewType.MediationAdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.MrecAdvertise, CardViewType.MrecAdvertiseCard); //mrec 광고 타입
        mSuggestionCardViewTypesMap.put(AdvertiseType.NamAdvertise, CardViewType.NamAdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.DisplayAdvertise, CardViewType.DisplayAdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.HomeCardDefaultAdvertise, CardViewType.HomeAdvertiseCard);
        mSuggestionCardViewTypesMap.put(AdvertiseType.HomeCardNativeAdvertise, CardViewType.HomeNativeAdvertiseCard);
        // This is the only suggestion entry typed CustomCard. The same key also has
        // card_battery_brightness_optimize and the BatteryCard binder registered.
        mSuggestionCardViewTypesMap.put(BrightnessCardId.BatteryBrightnessOptimize, CardViewType.CustomCard);
    }

    /**
     * Entries are grouped as a category header (CategoryPreferenceCard, or CategoryLine for
     * SettingCategoryLine) followed by its rows. The put order has no effect on lookups, which go
     * by key alone.
     */
    private void initPreferenceViewTypes() {
        mPreferenceViewTypesMap.put(SettingCategory.SettingCategoryLine, CardViewType.CategoryLine);
        mPreferenceViewTypesMap.put(SettingCategory.SettingCategoryRealTimeProtection, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmMaliciousAppFileSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmSelvezaSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmWifiSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.SettingCategoryAntiVirusManage, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAntiVirusSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowAppLockerPreferenceLockPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowImageComparisonSettingPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowQuickLaunchBarSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowQuaneViaSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowBribeRelAutoDeleteSettingPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowValreLixSettingPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.RegisterWidgetIcon, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategoryAlarmUsability, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmSettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowUsabilitySettingGroupPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.RegisterB2bLicense, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategoryAppInformation, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowPrivacy, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowPrivacyProtectOption, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowOpenSourceInfoPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowTermsOfService, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowInformationPage, CardViewType.DefaultPreferenceCard);

        // Every key in this map typed SwitchExpandablePreferenceCard also has a custom layout and
        // a binder. These are RealTimeDetect, DetectNotiSelvezaAlarm, OnGoingShortCutSetting,
        // NotEnoughStorageAlarm, AntiVirusScanCloud and WifiConnectionNotify.
        mPreferenceViewTypesMap.put(ActionRegistry.AntiVirusRealTimeDetect, CardViewType.SwitchExpandablePreferenceCard);
        // AppInstallAlarm is typed as a plain switch row, yet it also has
        // card_preference_button_layout and the GoOngoingSettingView binder registered.
        mPreferenceViewTypesMap.put(ActionRegistry.AppInstallAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.DetectNotiSelvezaAlarm, CardViewType.SwitchExpandablePreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AnalysisResultNotiSelvezaAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubVirusScan, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowVirusScanRangePage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowVirusScanReservationPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowVirusExcludeDetectionPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubDbUpdate, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.CommonAutoUpdate, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.AntiVirusDBUpdateDialog, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubAppLockerUse, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerEnable, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerUnlockUntilScreenOff, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubAppLockerType, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAppLockerTypePage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAppLockerChangePwPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAppLockerPwHintPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.OnGoingShortCutSetting, CardViewType.SwitchExpandablePreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.CaptureScreenFloatingPreference, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.CaptureScreenPopupPreference, CardViewType.DefaultSwitchPreferenceCard);
        // QuaneViaEnable has a layout in mCustomViewsMap but no binder, so getCustomBinder returns
        // null for it.
        mPreferenceViewTypesMap.put(ActionRegistry.QuaneViaEnable, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowQuaneViaAppListPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowQuaneViaAutoDeleteSettingPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowQuaneViaGroupingPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.ValreLixNoticeEnable, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowValreLixAddExcludeAppsPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubBaseAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmCustomPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAlarmOhterPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.SettingCategorySubMarketingAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowInformationNoticeAlarm, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.UsingMobileNetwork, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowDeviceAdminSettingPage, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.NotEnoughStorageAlarm, CardViewType.SwitchExpandablePreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppUpdateAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.MarketingNoticeAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.PromotedIssueNoticeAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.NoticeRegisterPushAlarm, CardViewType.DefaultSwitchPreferenceCard);

        // AppLockerUsingType, ImageComparisonPeriodSetting and ImageComparisonThresholdSetting are
        // the only CustomCardNoMargin keys in this map. They bind a spinner, radio and seekbar
        // layout respectively.
        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerUsingType, CardViewType.CustomCardNoMargin);
        mPreferenceViewTypesMap.put(ActionType.ShowRangeSettingBottomSheet, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.AntiVirusScanCloud, CardViewType.SwitchExpandablePreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AntiVirusScanPreInstall, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AntiVirusScanSDCard, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionType.ShowAntiVirusScanRangeDialog, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.ShowAlarmPreferencePage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.MemoryAutoOptimizer, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryLicense, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowPremiumInfo, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowPremiumRegistryPage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.PremiumToPublicChange, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowAppInfoPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryCommonAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.FloatingeAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.InformationNoticeAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryAntiVirusAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AntiVirusAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryFileCleaningAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.JunkFileAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppLeftJunkAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryMemoryOptimizerAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.NotEnoughMemoryAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategorySelvezaAlarm, CardViewType.CategoryPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.ShowWifiFavoriteManageDialog, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.WifiConnectFavoriteOnly, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.WifiConnectionNotify, CardViewType.SwitchExpandablePreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.CategoryWifiAlarm, CardViewType.CategoryPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryBatteryAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.BatteryRecommendAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppManagementAlarm, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppManagementRecommendAlarm, CardViewType.DefaultSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLocker, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLockerSetting, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLockerType, CardViewType.CategoryPreferenceCard);
        // This is the only key mapped to SubSwitchPreferenceCard.
        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerHidePattern, CardViewType.SubSwitchPreferenceCard);

        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerUseFingerprint, CardViewType.DefaultSwitchPreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLockerPassword, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowAppLockerChangePageFromPreferencePage, CardViewType.DefaultPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ShowAppLockerResetQuestionSettingPage, CardViewType.DefaultPreferenceCard);

        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLockerUnlockOption, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(SettingCategory.CategoryAppLockerRecommendNewInstalledApp, CardViewType.CategoryPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.AppLockerRecommendNewInstalledApp, CardViewType.DefaultSwitchPreferenceCard);

        // This is the only key mapped to EmptyMarginPreferenceCard.
        mPreferenceViewTypesMap.put(ActionRegistry.EmptyMarginPreference, CardViewType.EmptyMarginPreferenceCard);
        mPreferenceViewTypesMap.put(ActionRegistry.ImageComparisonPeriodSetting, CardViewType.CustomCardNoMargin);
        mPreferenceViewTypesMap.put(ActionRegistry.ImageComparisonThresholdSetting, CardViewType.CustomCardNoMargin);
        mPreferenceViewTypesMap.put(ActionRegistry.QuaneViaNoticeAlarm, CardViewType.DefaultSwitchPreferenceCard);
        mViewTypesMap.put(ActionRegistry.AntiVirusScanRangeForFilesSetting, CardViewType.CustomCard);
    }

    /**
     * Keys missing here, including every settings entry, resolve to DefaultCard. The non-ad
     * entries use either CustomCard or CustomCardNoMargin. The home dashboard keys, both Wi-Fi
     * info sections and BatteryModeTitleInfo take the no-margin variant.
     */
    private void initViewTypes() {
        mViewTypesMap.put(AdvertiseType.DefaultAdvertise, CardViewType.AdvertiseCard);
        mViewTypesMap.put(AdvertiseType.NativeAdvertise, CardViewType.NativeAdvertiseCard);
        mViewTypesMap.put(AdvertiseType.BizBoardAdvertise, CardViewType.BizBoardAdvertiseCard);
        mViewTypesMap.put(AdvertiseType.MediationAdvertise, CardViewType.MediationAdvertiseCard);
        mViewTypesMap.put(AdvertiseType.MrecAdvertise, CardViewType.MrecAdvertiseCard); //mrec 광고 타입
        mViewTypesMap.put(AdvertiseType.DisplayAdvertise, CardViewType.DisplayAdvertiseCard); //display 광고

        mViewTypesMap.put(ActionType.ShowStorageInfoPage, CardViewType.CustomCard);
        // Has a layout in mCustomViewsMap but no binder, so getCustomBinder returns null for this
        // key.
        mViewTypesMap.put(SettingCategory.BatteryModeTitleInfo, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(ActionType.ShowBatteryChargingModePage, CardViewType.CustomCard);
        mViewTypesMap.put(ActionType.ShowBatterySavingModePage, CardViewType.CustomCard);
        mViewTypesMap.put(ActionType.ShowBatterySleepModePage, CardViewType.CustomCard);
        mViewTypesMap.put(ActionType.ShowBatterySystemSettingPage, CardViewType.CustomCard);

        mViewTypesMap.put(SettingCategory.WifiConnectionInfo, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(SettingCategory.WifiRecommendInfo, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(ActionType.ShowWifiListPage, CardViewType.CustomCard);

        mViewTypesMap.put(SettingCategory.AppManagementDataNetworkUsage, CardViewType.CustomCard);
        mViewTypesMap.put(SettingCategory.AppManagementStorageUsage, CardViewType.CustomCard);
        mViewTypesMap.put(SettingCategory.AppInformationDetails, CardViewType.CustomCard);
        mViewTypesMap.put(SettingCategory.AppInformationMoreDetails, CardViewType.CustomCard);
        mViewTypesMap.put(SettingCategory.AppInformationUserScoreDebug, CardViewType.CustomCard);

        mViewTypesMap.put(SettingCategory.HomeTopRecommendedCard, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(SettingCategory.HomeSecurityCard, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(SettingCategory.HomeWelraTia, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(SettingCategory.HomeRewardCard, CardViewType.CustomCardNoMargin);
        mViewTypesMap.put(SettingCategory.HomeAlyacAdFreeBanner, CardViewType.CustomCardNoMargin);
    }

    /**
     * Checks containsKey before get so an unknown key yields DefaultCard rather than null. For
     * example, ActionType.ShowWifiListPage gives CustomCard, while AdvertiseType.NamAdvertise,
     * registered only for suggestions, gives DefaultCard. A null item also falls back, because
     * android.util.ArrayMap allows null keys and none is stored.
     */
    public CardViewType getViewType(ItemProvider item) {
        if (mViewTypesMap.containsKey(item))
            return mViewTypesMap.get(item);
        else
            return CardViewType.DefaultCard;
    }

    /**
     * Same lookup-with-fallback pattern against the suggestion map.
     * AdvertiseType.HomeCardNativeAdvertise gives HomeNativeAdvertiseCard, and a key registered
     * only in mViewTypesMap, such as ActionType.ShowWifiListPage, gives DefaultSuggestionCard.
     */
    public CardViewType getSuggestionViewType(ItemProvider item) {
        if (mSuggestionCardViewTypesMap.containsKey(item))
            return mSuggestionCardViewTypesMap.get(item);
        else
            return CardViewType.DefaultSuggestionCard;
    }

    /**
     * Same pattern against the preference map. ActionRegistry.AppLockerHidePattern gives
     * SubSwitchPreferenceCard. SettingCategory.HomeSecurityCard, which is absent here, gives
     * DefaultSwitchPreferenceCard.
     */
    public CardViewType getPreferenceViewType(ItemProvider item) {
        if (mPreferenceViewTypesMap.containsKey(item))
            return mPreferenceViewTypesMap.get(item);
        else
            return CardViewType.DefaultSwitchPreferenceCard;
    }

    /**
     * Returns a new binder attached to view, or null when the key has no binder class or when
     * creating or attaching it throws. Callers must null-check in both cases. The view is expected
     * to be already inflated, normally from the layout that inflateCustomView uses for the same
     * key.
     */
    public HomeCardView getCustomBinder(View view, ItemProvider item) {
        // Stays null for keys with no binder entry, such as QuaneViaEnable or
        // BatteryModeTitleInfo, and the method returns that null.
        HomeCardView holder = null;
        if (mCustomBindersMap.containsKey(item)) {
            try {
                // Creates a fresh instance on every call with no caching. Class.newInstance also
                // passes on any exception the constructor throws, and the catch below handles it.
                holder = mCustomBindersMap.get(item).newInstance();
                // initRootView is inside the try block, so a failure while attaching the view is
                // also logged and turned into a null result, not propagated to the caller.
                holder.initRootView(view);
            } catch (Exception e) {
                // Any failure is logged here, such as a binder class without an accessible
                // no-argument constructor or an exception from initRootView. The method then
                // returns null, the same result as an unknown key.
                Logger2.exception(e);
                return null;
            }
        }
        return holder;
    }

    /**
     * Inflates the layout registered for item, or returns an empty View when no layout is
     * registered, so the result is never null. With a non-null parent, the parent supplies the
     * root's LayoutParams, but attachToRoot is false, so the caller must add the view itself. With
     * a null parent, the root's layout_ attributes are ignored.
     */
    public View inflateCustomView(Context context, ViewGroup parent, ItemProvider item) {
        if (mCustomViewsMap.containsKey(item)) {
            // Prefer the parent's context so the inflated view picks up its theme
            return LayoutInflater.from(parent != null ? parent.getContext() : context)
                .inflate(mCustomViewsMap.get(item), parent, false);
        } else {
            // Unknown keys, such as a plain settings entry, get a blank View built from context
            // rather than the parent's context. If passed to getCustomBinder, it would only be
            // attached when the key has a binder.
            return new View(context);
        }
    }
}
