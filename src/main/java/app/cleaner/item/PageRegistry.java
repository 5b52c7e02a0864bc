/*
 * Maps screen, setting-row, permission-prompt and suggestion keys to the DisplayItem that supplies
 * their strings, and serves those items through the IconProvider lookup. A static initializer
 * fills the shared pageMap once when the class is first used. Most entries are ResourceItem
 * objects holding string resource ids, built directly or through createTitleSummary; others are
 * dedicated card classes. The Object overload of get casts its argument and hands it to the typed
 * get. That method finds the key, refreshes a BaseCard's integratedIssue and query text before
 * returning it, and gives back a new EmptyDisplayItem on a miss. Each stored item is one instance
 * reused by every lookup of its key, so state written into a card during one call is what later
 * callers of that key also hold.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.HashMap;

import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.core2.IntegratedIssues;
import app.settings.ActionRegistry;
import intents.ActionType;
import intents.SettingCategory;
import provider.IconProvider;
import suggestion.BrightnessCardId;

/**
 * Registry handed out as an IconProvider; it declares no instance fields, so every instance reads
 * and refreshes the same static pageMap and its shared item objects.
 */
public class PageRegistry implements IconProvider {
    /**
     * Public, static and mutable: any code can read, add or replace entries, and a direct
     * pageMap.get skips the BaseCard refresh done by get(Context, ItemProvider). Keys are matched
     * by equals and hashCode, and one map holds keys from SenderItemType, BrightnessCardId,
     * SettingCategory, ActionType and ActionRegistry.
     */
    public static final HashMap<ItemProvider, DisplayItem> pageMap = new HashMap<ItemProvider, DisplayItem>();

    static {
        // The static block runs once during class initialization, so the map is complete before
        // get or any outside access to pageMap can see it. A second put with an equal key would
        // silently replace the earlier value, so a new entry needs a key distinct from the
        // existing ones.
        pageMap.put(SenderItemType.WifiToggle, new WifiToggleCard());
        // Suggestion card that puts a string id in each of the four ResourceItem constructor
        // slots, unlike most entries, which leave some slots at 0.
        pageMap.put(BrightnessCardId.SuggestRequestAppReview, new ResourceItem(R.string.suggest_card_title_review, R.string.suggest_card_status_review, R.string.suggest_card_summary_review, R.string.suggest_card_button_review));
        pageMap.put(BrightnessCardId.SuggestFinish, new IssueCard());

        //Setting Main CategoryTitle List
        pageMap.put(SettingCategory.SettingCategoryRealTimeProtection, createTitleSummary(R.string.setting_category_realtime_protection, 0));
        // Group pages under a category are title-only rows: createTitleSummary(id, 0) leaves the
        // summary slot at 0, Android's null resource id (Resources.ID_NULL), so there is no
        // summary string.
        pageMap.put(ActionType.ShowAlarmMaliciousAppFileSettingGroupPage, createTitleSummary(R.string.setting_malicious_app_file, 0));
        pageMap.put(ActionType.ShowAlarmSelvezaSettingGroupPage, createTitleSummary(R.string.setting_selveza, 0));
        pageMap.put(ActionType.ShowAlarmWifiSettingGroupPage, createTitleSummary(R.string.setting_wifi, 0));
        // Each top-level SettingCategory header in these sections is a plain title row built with
        // createTitleSummary, not the CategoryHeaderItem used for the SettingCategorySub* keys
        // further down.
        pageMap.put(SettingCategory.SettingCategoryAntiVirusManage, createTitleSummary(R.string.setting_category_antivirus_manage, 0));
        pageMap.put(ActionType.ShowAntiVirusSettingGroupPage, createTitleSummary(R.string.setting_anti_virus, 0));
        pageMap.put(ActionRegistry.ShowAppLockerPreferenceLockPage, createTitleSummary(R.string.setting_app_locker, 0));
        pageMap.put(ActionType.ShowImageComparisonSettingPage, createTitleSummary(R.string.setting_image_comparison, 0));
        pageMap.put(ActionType.ShowQuickLaunchBarSettingGroupPage, createTitleSummary(R.string.setting_quick_launch_bar, 0));
        pageMap.put(ActionType.ShowQuaneViaSettingGroupPage, createTitleSummary(R.string.setting_push_story, 0));
        pageMap.put(ActionType.ShowBribeRelAutoDeleteSettingPage, createTitleSummary(R.string.setting_noti_block, 0));
        pageMap.put(ActionType.ShowValreLixSettingPage, createTitleSummary(R.string.setting_memory_saver, 0));
        pageMap.put(ActionType.RegisterWidgetIcon, createTitleSummary(R.string.setting_widget_icon, 0));

        pageMap.put(SettingCategory.SettingCategoryAlarmUsability, createTitleSummary(R.string.setting_category_alarm_usability, 0));
        pageMap.put(ActionType.ShowAlarmSettingGroupPage, createTitleSummary(R.string.setting_alarm, 0));
        pageMap.put(ActionType.ShowUsabilitySettingGroupPage, createTitleSummary(R.string.setting_usability, 0));
        // The only row in this alarm and usability group that carries a second string: a
        // description passed as the summary.
        pageMap.put(ActionType.RegisterB2bLicense, createTitleSummary(R.string.setting_register_b2b_license, R.string.setting_register_b2b_license_description));

        pageMap.put(SettingCategory.SettingCategoryAppInformation, createTitleSummary(R.string.setting_category_app_information, 0));
        pageMap.put(ActionType.ShowPrivacy, createTitleSummary(R.string.setting_privacy_policy, 0));
        pageMap.put(ActionType.ShowPrivacyProtectOption, createTitleSummary(R.string.setting_privacy_protect_option, 0));
        pageMap.put(ActionType.ShowOpenSourceInfoPage, createTitleSummary(R.string.setting_opensource_license, 0));
        pageMap.put(ActionType.ShowTermsOfService, createTitleSummary(R.string.setting_terms_of_service, 0));
        pageMap.put(ActionType.ShowInformationPage, createTitleSummary(R.string.setting_app_version, 0));

        //Preference Item => Intent, ....
        pageMap.put(ActionRegistry.AntiVirusRealTimeDetect, createTitleSummary(R.string.preference_title_anti_virus_on_access, R.string.preference_summary_anti_virus_on_access));
        // Rows that need more than fixed strings get their own DisplayItem classes, here and at
        // several later keys, instead of a ResourceItem.
        pageMap.put(ActionRegistry.DownloadFolderScan, new DownloadFolderScanCard());
        pageMap.put(ActionRegistry.AppInstallAlarm, new AlarmInstallCard());
        pageMap.put(ActionRegistry.DetectNotiSelvezaAlarm, createTitleSummary(R.string.preference_title_alarm_detect_selveza, R.string.preference_summary_alarm_detect_selveza));
        pageMap.put(ActionRegistry.AnalysisResultNotiSelvezaAlarm, createTitleSummary(R.string.preference_title_alarm_analysis_result_selveza, R.string.preference_summary_analysis_result_selveza));

        // All six SettingCategorySub* keys map to a CategoryHeaderItem, which takes a single
        // string id. The top-level SettingCategory and Category* headers use title-only
        // ResourceItem rows instead.
        pageMap.put(SettingCategory.SettingCategorySubVirusScan, new CategoryHeaderItem(R.string.setting_category_sub_virus_scan));
        pageMap.put(ActionType.ShowVirusScanRangePage, createTitleSummary(R.string.setting_virus_scan_range, 0));
        pageMap.put(ActionType.ShowVirusScanReservationPage, createTitleSummary(R.string.setting_virus_scan_reservation, 0));
        pageMap.put(ActionType.ShowVirusExcludeDetectionPage, createTitleSummary(R.string.setting_virus_exclude_detection, 0));

        pageMap.put(SettingCategory.SettingCategorySubDbUpdate, new CategoryHeaderItem(R.string.setting_category_sub_db_update));
        pageMap.put(ActionRegistry.CommonAutoUpdate, createTitleSummary(R.string.preference_title_virus_db_auto_update, R.string.preference_summary_auto_update));
        pageMap.put(ActionType.AntiVirusDBUpdateDialog, new DbUpdateSummary());

        pageMap.put(SettingCategory.SettingCategorySubAppLockerUse, new CategoryHeaderItem(R.string.setting_category_sub_applocker));
        pageMap.put(ActionRegistry.AppLockerEnable, createTitleSummary(R.string.app_locker_enable, 0));
        pageMap.put(ActionRegistry.AppLockerUnlockUntilScreenOff, createTitleSummary(R.string.preference_title_app_locker_unlock_until_screen_off, R.string.preference_summary_app_locker_unlock_until_screen_off));

        pageMap.put(SettingCategory.SettingCategorySubAppLockerType, new CategoryHeaderItem(R.string.setting_category_sub_applocker_type));
        pageMap.put(ActionType.ShowAppLockerTypePage, new AppLockerTypeSummary());
        pageMap.put(ActionType.ShowAppLockerChangePwPage, createTitleSummary(R.string.setting_applocker_change_pw, 0));
        // PasswordHintSummary is created again for ShowAppLockerResetQuestionSettingPage below.
        // The two keys get separate instances, so a value written into one is not seen through the
        // other.
        pageMap.put(ActionType.ShowAppLockerPwHintPage, new PasswordHintSummary());

        pageMap.put(ActionRegistry.OnGoingShortCutSetting, new OngoingCard());
        pageMap.put(ActionRegistry.CaptureScreenFloatingPreference, createTitleSummary(R.string.preference_capture_screenshot_floating_title, R.string.preference_capture_screenshot_floating_summary));
        pageMap.put(ActionRegistry.CaptureScreenPopupPreference, createTitleSummary(R.string.preference_capture_screenshot_popup_title, 0));

        pageMap.put(ActionRegistry.QuaneViaEnable, createTitleSummary(R.string.push_story_enable, 0));
        pageMap.put(ActionType.ShowQuaneViaAppListPage, createTitleSummary(R.string.push_story_app_list, R.string.push_story_app_list_summary));
        pageMap.put(ActionType.ShowQuaneViaAutoDeleteSettingPage, createTitleSummary(R.string.push_story_auto_delete_setting, R.string.push_story_auto_delete_setting_summary));
        pageMap.put(ActionRegistry.ValreLixNoticeEnable, createTitleSummary(R.string.preference_title_memory_notice, R.string.preference_summary_memory_notice));
        pageMap.put(ActionType.ShowValreLixAddExcludeAppsPage, createTitleSummary(R.string.preference_title_memory_exclude, R.string.preference_summary_memory_exclude));

        pageMap.put(SettingCategory.SettingCategorySubBaseAlarm, new CategoryHeaderItem(R.string.setting_category_sub_base_alarm));
        pageMap.put(ActionType.ShowAlarmCustomPage, createTitleSummary(R.string.setting_alarm_custom, 0));
        pageMap.put(ActionType.ShowAlarmOhterPage, createTitleSummary(R.string.setting_alarm_other, 0));
        pageMap.put(SettingCategory.SettingCategorySubMarketingAlarm, new CategoryHeaderItem(R.string.setting_category_sub_marketing_alarm));
        pageMap.put(ActionType.ShowInformationNoticeAlarm, createTitleSummary(R.string.setting_alarm_information_notice, 0));
        pageMap.put(ActionRegistry.UsingMobileNetwork, new Mobile3gCard());

        pageMap.put(ActionRegistry.ShowDeviceAdminSettingPage, createTitleSummary(R.string.setting_device_admin, R.string.preference_summary_device_admin));

        // ScanRangeSummary is also built for ShowAntiVirusScanRangeDialog further down, and each
        // key owns its own instance.
        pageMap.put(ActionType.ShowRangeSettingBottomSheet, new ScanRangeSummary());
        pageMap.put(ActionRegistry.AntiVirusScanCloud, createTitleSummary(R.string.anti_virus_setting_cloud_title, R.string.anti_virus_setting_cloud_summary));
        pageMap.put(ActionRegistry.AntiVirusScanCloudNetworkType, new MobileNetworkCard());
        pageMap.put(ActionRegistry.AntiVirusScanPreInstall, new PreInstallCard());
        pageMap.put(ActionRegistry.AntiVirusScanSDCard, new SdcardScanCard());
        pageMap.put(ActionRegistry.AppLockerUsingType, createTitleSummary(R.string.preference_title_app_locker_type, 0));
        pageMap.put(ActionRegistry.AppLockerUseFingerprint, createTitleSummary(R.string.preference_title_app_locker_use_biometric, R.string.preference_summary_app_locker_use_biometric));
        pageMap.put(ActionRegistry.AppLockerRecommendNewInstalledApp, createTitleSummary(R.string.preference_title_app_locker_recommend_new_installed_app, R.string.preference_summary_app_locker_recommend_new_installed_app));
        pageMap.put(ActionRegistry.ShowAlarmPreferencePage, createTitleSummary(R.string.preference_title_alarm, R.string.preference_summary_alarm));
        pageMap.put(ActionRegistry.MemoryAutoOptimizer, createTitleSummary(R.string.preference_title_auto_optimizer, R.string.preference_summary_auto_optimizer));

        // From here on, each Category* key is a header built as a title-only ResourceItem row,
        // followed by the preference rows of that group.
        pageMap.put(SettingCategory.CategoryLicense, createTitleSummary(R.string.preference_category_license, 0));
        pageMap.put(ActionRegistry.ShowPremiumInfo, new LicenseInfoCard());
        pageMap.put(ActionRegistry.ShowPremiumRegistryPage, createTitleSummary(R.string.preference_title_license_registry, R.string.preference_summary_license_registry));
        // Fills only the title and the fourth constructor slot, leaving the second and third at 0.
        // createTitleSummary cannot build this shape, because it always puts 0 in the fourth slot.
        pageMap.put(ActionRegistry.PremiumToPublicChange, new ResourceItem(R.string.preference_title_premium_to_public, 0, 0, R.string.preference_button_premium_to_public));

        pageMap.put(SettingCategory.CategoryCommonAlarm, createTitleSummary(R.string.preference_category_alarm_common, 0));
        pageMap.put(ActionRegistry.AppUpdateAlarm, createTitleSummary(R.string.preference_title_alarm_update_app, R.string.preference_summary_alarm_update_app));
        pageMap.put(ActionRegistry.MarketingNoticeAlarm, createTitleSummary(R.string.preference_title_alarm_marketing_notice, R.string.preference_summary_alarm_marketing_notice));
        pageMap.put(ActionRegistry.PromotedIssueNoticeAlarm, createTitleSummary(R.string.preference_title_alarm_promoted_issue_notice, R.string.preference_summary_alarm_promoted_issue_notice));
        pageMap.put(ActionRegistry.NoticeRegisterPushAlarm, createTitleSummary(R.string.preference_title_alarm_notice_register, R.string.preference_summary_alarm_notice_register));
        pageMap.put(ActionRegistry.FloatingeAlarm, createTitleSummary(R.string.preference_title_alarm_floating, R.string.preference_summary_alarm_floating));
        pageMap.put(ActionRegistry.InformationNoticeAlarm, createTitleSummary(R.string.preference_title_alarm_information_notice, R.string.preference_summary_alarm_information_notice));

        pageMap.put(SettingCategory.CategoryAntiVirusAlarm, createTitleSummary(R.string.preference_category_alarm_anti_virus, 0));
        pageMap.put(ActionRegistry.AntiVirusAlarm, createTitleSummary(R.string.preference_title_alarm_anti_virus, R.string.preference_summary_alarm_anti_virus));

        pageMap.put(SettingCategory.CategoryFileCleaningAlarm, createTitleSummary(R.string.preference_category_alarm_file_cleaning, 0));
        pageMap.put(ActionRegistry.JunkFileAlarm, createTitleSummary(R.string.preference_title_alarm_file_cleaning, R.string.preference_summary_alarm_file_cleaning));
        pageMap.put(ActionRegistry.NotEnoughStorageAlarm, createTitleSummary(R.string.preference_title_alarm_not_enough_storage, R.string.preference_summary_alarm_not_enough_storage));
        pageMap.put(ActionRegistry.AppLeftJunkAlarm, createTitleSummary(R.string.preference_title_alarm_app_left_junk, R.string.preference_summary_alarm_app_left_junk));

        pageMap.put(SettingCategory.CategoryMemoryOptimizerAlarm, createTitleSummary(R.string.preference_category_alarm_memory_optimizer, 0));
        pageMap.put(ActionRegistry.NotEnoughMemoryAlarm, createTitleSummary(R.string.preference_title_alarm_memory_optimizer, R.string.preference_summary_alarm_memory_optimizer));

        pageMap.put(SettingCategory.CategoryBatteryAlarm, createTitleSummary(R.string.preference_category_alarm_battery, 0));
        pageMap.put(ActionRegistry.BatteryRecommendAlarm, createTitleSummary(R.string.preference_alarm_battery_title, R.string.preference_alarm_battery_summary));
        // The battery group ends with a dedicated BrightnessSummary, keyed by a BrightnessCardId
        // rather than an ActionRegistry value.
        pageMap.put(BrightnessCardId.BatteryBrightnessOptimize, new BrightnessSummary());

        pageMap.put(SettingCategory.CategoryAppManagementAlarm, createTitleSummary(R.string.preference_category_alarm_app_management, 0));
        pageMap.put(ActionRegistry.AppManagementRecommendAlarm, createTitleSummary(R.string.preference_alarm_app_management_title, R.string.preference_alarm_app_management_summary));

        pageMap.put(SettingCategory.CategoryWifiAlarm, createTitleSummary(R.string.preference_category_alarm_wifi, 0));
        pageMap.put(ActionRegistry.WifiConnectFavoriteOnly, createTitleSummary(R.string.wifi_connect_favorite_only_title, R.string.wifi_connect_favorite_only_summary));
        pageMap.put(ActionRegistry.WifiConnectionNotify, createTitleSummary(R.string.preference_title_alarm_wifi_connection_notify, R.string.preference_summary_alarm_wifi_connection_notify));
        pageMap.put(ActionRegistry.ShowWifiFavoriteManageDialog, createTitleSummary(R.string.wifi_favorite_title, R.string.wifi_favorite_summary));

        pageMap.put(SettingCategory.CategoryAppLocker, createTitleSummary(R.string.preference_category_app_locker, 0));
        // This key and CategoryAppLockerSetting on the next entry show the same string id, but
        // they are separate keys with separate ResourceItem objects.
        pageMap.put(ActionRegistry.ShowAppLockerPreferencePageFormManagePage, createTitleSummary(R.string.preference_category_app_locker_setting, 0));

        pageMap.put(SettingCategory.CategoryAppLockerSetting, createTitleSummary(R.string.preference_category_app_locker_setting, 0));
        pageMap.put(ActionRegistry.AppLockerHidePattern, createTitleSummary(R.string.preference_title_app_locker_pattern_visible, R.string.preference_summary_app_locker_pattern_visible));

        pageMap.put(SettingCategory.CategoryAppLockerPassword, createTitleSummary(R.string.preference_category_app_locker_password, 0));
        // Both change-password keys, the one from the manage page and the one from the preference
        // page, get identical title and summary ids but distinct objects.
        pageMap.put(ActionRegistry.ShowAppLockerChangePageFromManagePage, createTitleSummary(R.string.preference_title_app_locker_change_password, R.string.preference_summary_app_locker_change_password));
        pageMap.put(ActionRegistry.ShowAppLockerChangePageFromPreferencePage, createTitleSummary(R.string.preference_title_app_locker_change_password, R.string.preference_summary_app_locker_change_password));

        pageMap.put(ActionRegistry.ShowAppLockerResetQuestionSettingPage, new PasswordHintSummary());

        pageMap.put(SettingCategory.CategoryAppLockerUnlockOption, createTitleSummary(R.string.preference_category_app_locker_unlock_option, 0));
        pageMap.put(ActionRegistry.AppLockerOnGoingSetting, createTitleSummary(R.string.preference_title_app_locker_ongoing, R.string.preference_summary_app_locker_ongoing));

        // Reuses the title id of AppLockerRecommendNewInstalledApp but leaves the summary at 0, so
        // this header carries only the title.
        pageMap.put(SettingCategory.CategoryAppLockerRecommendNewInstalledApp, createTitleSummary(R.string.preference_title_app_locker_recommend_new_installed_app, 0));

        pageMap.put(SettingCategory.CategorySelvezaAlarm, createTitleSummary(R.string.preference_category_alarm_selveza, 0));

        pageMap.put(ActionRegistry.QuaneViaNoticeAlarm, createTitleSummary(R.string.setting_title_alarm_push_story_notice, R.string.setting_summary_alarm_push_story_notice));
        pageMap.put(ActionType.ShowQuaneViaGroupingPage, createTitleSummary(R.string.setting_title_push_story_grouping, R.string.setting_summary_push_story_grouping));

        pageMap.put(ActionRegistry.AntiVirusScanReservation, new VirusScanScheduleSummary());
        // Spam rows carry only a title id, with 0 in the second, third and fourth slots.
        pageMap.put(ActionRegistry.SpamBlockUnknown, new ResourceItem(R.string.spam_setting_block_unknown, 0, 0, 0));
        pageMap.put(ActionRegistry.SpamBlockNonInContactList, new ResourceItem(R.string.spam_setting_block_not_in_contact_list, 0, 0, 0));

        //Activity 별 기본 Metadata Card
        pageMap.put(ActionType.ShowFileCleanStartPage, new ResourceItem(R.string.page_title_cleaning, 0, R.string.ongoing_shortcut_summary_file_cleaning, 0));
        // new ResourceItem(title, 0, summary, 0) is exactly what createTitleSummary(title,
        // summary) builds, so these page entries have the same shape as the createTitleSummary
        // entries around them. For example, ShowWifiPage gets page_title_wifi in slot one and
        // ongoing_shortcut_summary_wifi_management in slot three.
        pageMap.put(ActionType.ShowAppManagementPage, new ResourceItem(R.string.page_title_app_management, 0, R.string.ongoing_shortcut_summary_app_management, 0));
        pageMap.put(ActionType.ShowWifiPage, new ResourceItem(R.string.page_title_wifi, 0, R.string.ongoing_shortcut_summary_wifi_management, 0));
        pageMap.put(ActionType.ShowBatteryModePage, new ResourceItem(R.string.page_title_battery_mode, 0, R.string.ongoing_shortcut_summary_battery_mode, 0));
        pageMap.put(ActionType.ShowImageComparisonStartPage, new ResourceItem(R.string.page_title_image_comparison, 0, R.string.image_comparison_primary_summary, 0));
        pageMap.put(ActionType.ShowVallaVikMainPage, new ResourceItem(R.string.page_title_privacy_image, 0, 0, 0));
        pageMap.put(ActionType.ShowDalteNiaPage, new ResourceItem(R.string.photo_meta_page_title, 0, 0, 0));
        pageMap.put(ActionType.ShowDalteNiaDetailPage, new ResourceItem(R.string.photo_meta_detail_page_title, 0, 0, 0));
        // The only entry that passes a BaseCard.CardConfig to its constructor, selecting the
        // PrimaryPageUpperContents configuration for this Wi-Fi card.
        pageMap.put(SettingCategory.WifiConnectionInfo, new WifiCard(BaseCard.CardConfig.PrimaryPageUpperContents));
        pageMap.put(ActionType.ShowStorageInfoStartPage, createTitleSummary(R.string.storage_info_primary_title, R.string.storage_info_start_summary_text));

        //CardItems
        pageMap.put(ActionType.ShowImageComparisonContainerPage, new ImageComparisonSummary());
        pageMap.put(ActionType.ShowDownloadFolderPage, new DownloadFolderCleanSummary());
        pageMap.put(ActionType.ShowScreenshotFolderPage, new ScreenshotCleanItem());
        pageMap.put(ActionType.ShowAntivirusExcludePage, new ScanExcludeSummary());
        pageMap.put(ActionType.ShowAntivirusScanHistoryPage, new ScanHistorySummary());
        // The empty-history entry fills the title, summary and fourth slots, leaving only the
        // second slot at 0.
        pageMap.put(ActionType.ShowAntivirusScanProgressPageIfEmptyHistory, new ResourceItem(R.string.title_virus_scan_empty_history, 0, R.string.summary_virus_scan_empty_history, R.string.button_virus_scan_empty_history));
        pageMap.put(ActionType.ShowBatteryChargingModePage, new ChargingModeSummary());
        pageMap.put(ActionType.ShowBatterySavingModePage, new SavingModeSummary());
        pageMap.put(ActionType.ShowBatterySleepModePage, new SleepModeSummary());
        pageMap.put(ActionType.ShowBatterySystemSettingPage, new ResourceItem(R.string.page_title_battery_system_setting, 0, 0, 0));
        pageMap.put(ActionType.ShowInAppPurchaseRecovery, new ResourceItem(R.string.in_app_restore_check, 0, 0, 0));
        pageMap.put(ActionType.ShowContactUs, new ResourceItem(R.string.drawer_text_contact_us, 0, 0, 0));
        pageMap.put(ActionType.ShowHelpPage, new ResourceItem(R.string.page_title_help, 0, 0, 0));
        pageMap.put(ActionType.ShowSecurityNoticePage, new ResourceItem(R.string.menu_label_attention_security, 0, 0, 0));
        pageMap.put(ActionType.ShowCommonPreferencePage, new ResourceItem(R.string.page_title_common_preference, 0, 0, 0));
        pageMap.put(ActionType.ShowPhoneLossProtect, new ResourceItem(R.string.page_title_phone_loss_protect, 0, 0, 0));
        pageMap.put(ActionType.ShowAutoCall, new ResourceItem(R.string.page_title_auto_call, 0, 0, 0));
        pageMap.put(ActionType.ShowNotiSelvezaPage, new ResourceItem(R.string.page_title_selveza, 0, 0, 0));
        pageMap.put(ActionType.ShowAntiVirusStartPage, new ResourceItem(R.string.page_title_antivirus, 0, 0, 0));
        pageMap.put(ActionType.ShowDraleNoPage, new ResourceItem(R.string.total_menu_title_fishing_app, 0, 0, 0));
        pageMap.put(ActionType.ShowQShingPage, new ResourceItem(R.string.total_menu_title_qshing, 0, 0, 0));
        pageMap.put(ActionType.ShowValreLixPage, new ResourceItem(R.string.security_memory_saver_menu_title, 0, 0, 0));
        pageMap.put(ActionType.ShowSpamSettingPhoneNumberContactFragment, new ResourceItem(R.string.dialog_title_spam_setting_phone_number_contact, 0, 0, 0));
        pageMap.put(ActionType.ShowSelvezaSettingPhoneNumberContactFragment, new ResourceItem(R.string.dialog_title_selveza_setting_phone_number_contact, 0, 0, 0));
        pageMap.put(ActionType.ShowWifiListPage, new WifiListCard());
        pageMap.put(ActionType.ShowWifiPreferencePage, new ResourceItem(R.string.wifi_preference_title, 0, R.string.wifi_preference_summary, 0));
        pageMap.put(ActionType.ShowWifiDetailPage, new ResourceItem(R.string.wifi_detail_title, 0, 0, 0));
        pageMap.put(ActionType.ShowQuaneViaPage, createTitleSummary(R.string.page_title_push_story, R.string.ongoing_shortcut_summary_push_story));
        pageMap.put(ActionType.ShowBribeRelPage, createTitleSummary(R.string.noti_block_entry_title, 0));
        pageMap.put(ActionType.ShowDraleNoProgressPage, createTitleSummary(R.string.aa_quick_menu_fishing_title, R.string.ongoing_shortcut_summary_fishing));
        // A second ScanRangeSummary instance, separate from the one stored under
        // ShowRangeSettingBottomSheet.
        pageMap.put(ActionType.ShowAntiVirusScanRangeDialog, new ScanRangeSummary());

        pageMap.put(ActionType.ShowClipboardHistoryCleanerDialog, new ClipboardHistorySummary());
        pageMap.put(ActionType.ShowDefaultBrowserHistoryCleanerDialog, new BrowserHistorySummary());
        pageMap.put(ActionType.ShowPrivacyManualCleanerPage, new PrivacyCleanCard());
        pageMap.put(ActionType.ShowStorageInfoPage, new StorageInfoItem());
        pageMap.put(ActionType.ShowDangerUserScoreAppListPage, new DangerAppsSummary());
        pageMap.put(ActionType.ShowAppListByStorageUsagePage, new AppStorageSummary());

        // The last-scan result row is keyed by a SettingCategory value, though it sits among the
        // ActionType card items.
        pageMap.put(SettingCategory.AntiVirusReservedScanResult, new LastScanSummary());
        pageMap.put(ActionType.ShowShareMessengerDialog, createTitleSummary(R.string.menu_title_messenger_share, 0));
        pageMap.put(ActionType.ShowAppLocker, new ResourceItem(R.string.page_title_app_locker, 0, 0, 0));
        pageMap.put(ActionType.ShowSelvezaAppWhiteListPage, new ResourceItem(R.string.selveza_white_list_page_title, 0, 0, 0));

        // The spam permission uses a PermissionCard. The other Request* keys in this block are
        // ResourceItems with the content id first, a sub-content id in the third slot and the
        // shared permission_go_button id in the fourth.
        pageMap.put(ActionType.RequestSpamPermission, new PermissionCard());
        pageMap.put(ActionType.RequestNotiSelvezaPermission, new ResourceItem(R.string.permission_selveza_content, 0, R.string.permission_selveza_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestQuaneViaPermission, new ResourceItem(R.string.permission_push_story_content, 0, R.string.permission_push_story_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestBribeRelPermission, new ResourceItem(R.string.permission_noti_block_content, 0, R.string.permission_noti_block_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestAppManagementPermission, new ResourceItem(R.string.permission_app_usage_content, 0, R.string.permission_app_usage_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestAppManagementDataNetworkUsagePermission, new ResourceItem(R.string.permission_app_data_network_usage_content, 0, R.string.permission_app_data_network_usage_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestWifiPermission, new ResourceItem(R.string.permission_wifi_content, 0, R.string.permission_wifi_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestWifiBackgroundPermission, new ResourceItem(R.string.permission_wifi_background_content, 0, R.string.permission_wifi_background_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestBatteryModePermission, new ResourceItem(R.string.permission_battery_mode_content, 0, R.string.permission_battery_mode_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestStorageInfoPermission, new ResourceItem(R.string.permission_storage_info_content, 0, R.string.permission_storage_info_sub_content, R.string.permission_go_button));
        pageMap.put(ActionType.RequestQShingPermission, new ResourceItem(R.string.permission_camera_content, 0, R.string.permission_camera_sub_content, R.string.permission_go_button));
        // Reuses photo_meta_page_title, the same id that titles ShowDalteNiaPage, as its content
        // string.
        pageMap.put(ActionType.RequestDalteNiaPermission, new ResourceItem(R.string.photo_meta_page_title, 0, R.string.permission_photo_meta_overlay_summary, R.string.permission_go_button));

        // Toggle and capture actions get a label and a summary with no fourth-slot id, the same
        // shape createTitleSummary produces.
        pageMap.put(ActionType.ToggleScreenCover, new ResourceItem(R.string.label_screen_cover, 0, R.string.ongoing_shortcut_summary_screen_cover, 0));
        pageMap.put(ActionType.ToggleFlashLight, new ResourceItem(R.string.label_toggle_flash_light, 0, R.string.ongoing_shortcut_summary_flash_light, 0));
        pageMap.put(ActionType.CaptureScreenshot, new ResourceItem(R.string.label_capture_screenshot, 0, R.string.ongoing_shortcut_summary_capture_screenshot, 0));
    }

    /**
     * Shorthand for the common two-string row: the title goes in the first slot and the summary in
     * the third, with 0 in the second and fourth. For example,
     * createTitleSummary(R.string.setting_wifi, 0) yields new ResourceItem(R.string.setting_wifi,
     * 0, 0, 0), a row with only a title. Each call makes a new object, so no two keys filled this
     * way share an instance.
     */
    public static ResourceItem createTitleSummary(int title, int summary) {
        return new ResourceItem(title, 0, summary, 0);
    }

    /**
     * IconProvider entry point. A non-null obj that is not an ItemProvider throws
     * ClassCastException at the cast. A null obj casts cleanly and is looked up as a null key.
     */
    @Override
    public Object get(Context context, Object obj) {
        // The cast is what selects the typed overload below. Without it, the call would resolve
        // back to this method and recurse until the stack overflows.
        return get(context, (ItemProvider) obj);
    }

    /**
     * Typed lookup. A hit returns the one stored instance, not a copy, so every caller holding it
     * sees later refreshes. A miss returns a fresh EmptyDisplayItem instead of null.
     */
    public DisplayItem get(Context context, ItemProvider key) {
        // containsKey is tested before get so that an absent key takes the EmptyDisplayItem path
        // rather than returning the null that HashMap.get gives for a missing key.
        if (pageMap.containsKey(key)) {
            DisplayItem item = pageMap.get(key);

            // Only BaseCard items are refreshed on lookup. ResourceItem and other DisplayItem
            // entries come back exactly as they were built in the static block.
            if (item instanceof BaseCard) {
                BaseCard card = ((BaseCard) item);
                // The issue is fetched again from the card's category on every lookup, so the card
                // reflects the current IntegratedIssues state rather than whatever the previous
                // call stored.
                card.integratedIssue = IntegratedIssues.getIntegratedIssue(card.getCategory());
                // Runs after the assignment and is passed the value just fetched. Swapping these
                // two lines would have queryString work on the issue left from the previous
                // lookup.
                card.queryString(card.integratedIssue);
            }

            // For a BaseCard, this is the same object just refreshed, shared with every earlier
            // caller of this key.
            return item;
        }

        // A new EmptyDisplayItem for each miss, so callers always get an item they can render
        // without a null check.
        return new EmptyDisplayItem();
    }
}
