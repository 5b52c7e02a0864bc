package intents;

import app.action.items.AccessibilityPermissionBottomSheetAction;
import app.action.items.AppLockerTypeAddedToastItem;
import app.action.items.AutoCallItem;
import app.action.items.B2bLicenseRegisterAction;
import app.action.items.CaptureScreenshotAction;
import app.action.items.CaptureScreenshotStarter;
import app.action.items.ContactUsAction;
import app.action.items.DownloadFolderItem;
import app.action.items.DrawerRecommendationAction;
import app.action.items.FamilyPhoneProtectItem;
import app.action.items.FinancialFraudProtectItem;
import app.action.items.HideFloatingViewAction;
import app.action.items.InAppPurchaseCheckItem;
import app.action.items.InAppPurchaseRecoveryItem;
import app.action.items.InformationNoticeAlarmItem;
import app.action.items.LaunchOtherAppAction;
import app.action.items.OpenMarketAction;
import app.action.items.PermissionOverlayItem;
import app.action.items.PhoneLossProtectItem;
import app.action.items.PrivacyOptionsAction;
import app.action.items.PrivacyPolicyAction;
import app.action.items.RemoveAppAction;
import app.action.items.RestoreBatteryModeAction;
import app.action.items.ScreenCoverAccessibilityAction;
import app.action.items.ScreenshotFolderAction;
import app.action.items.SelvezaShareAction;
import app.action.items.ShowBatteryModeNotificationAction;
import app.action.items.SmartPhishingProtectAction;
import app.action.items.StopAppDetailAction;
import app.action.items.TermsOfServiceAction;
import app.action.items.ToastOverlayItem;
import app.action.items.ToggleAppLockerTargetAction;
import app.action.items.ToggleAppSortOrderAction;
import app.action.items.ToggleChargingModeAction;
import app.action.items.ToggleFlashLightAction;
import app.action.items.ToggleSavingModeAction;
import app.action.items.ToggleScreenCoverAction;
import app.action.items.ToggleSleepModeAction;
import app.action.items.ToggleWifiFavoriteAction;
import app.action.items.UnlockAppLockerAction;
import app.action.items.WidgetPinAction;
import app.action2.BribeRelKeywordEditAction;
import app.action2.ScanRangeBottomSheetAction;
import app.action2.SdCardPermissionAction;
import app.action2.StoragePermissionAction;
import app.action2.TestBottomSheetAction;
import app.actions.AdSlot;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.britetro.ShowMoveAllTabAction;
import app.britetro.ShowMoveDorriVanTabAction;
import app.britetro.ShowMoveHomeTabAction;
import app.britetro.ShowMoveSecurityTabAction;
import app.cleaner.page.AntivirusScanPage;
import app.cleaner.page.DraleNoAction;
import app.cleaner.page.FileCleaningPage;
import app.cleaner.page.VirusScanAction;
import app.dialog.action.AntiVirusDialog;
import app.dialog.action.AntiVirusScanFirstRangeDialogItem;
import app.dialog.action.AppLockerEnableDialogAction;
import app.dialog.action.AppLockerResetQuestionEmptyDialogAction;
import app.dialog.action.AppLockerResetQuestionErrorDialogAction;
import app.dialog.action.AppLockerResetQuestionSettingConfirmDialogAction;
import app.dialog.action.AppLockerRestQuestionRecommendDialogAction;
import app.dialog.action.AppUpdateAlarmDialogItem;
import app.dialog.action.BatteryModeGuideDialogItem;
import app.dialog.action.ClipboardHistoryCleanerDialogItem;
import app.dialog.action.DefaultBrowserHistoryCleanerDialog;
import app.dialog.action.DrawerRecommendationDialogItem;
import app.dialog.action.GrantSdCardAction;
import app.dialog.action.ImageComparisonScanDialogAction;
import app.dialog.action.InformationNotiConsentConfirmDialogAction;
import app.dialog.action.InformationNotiConsentDialogAction;
import app.dialog.action.KitkatSdcardDialog;
import app.dialog.action.NotiSelvezaSendReportDialog;
import app.dialog.action.OreoShortcutNotificationGuideDialogAction;
import app.dialog.action.OverlayPermissionDialogAction;
import app.dialog.action.QuickBarEditRecommendDialogItem;
import app.dialog.action.RepackageDialogAction;
import app.dialog.action.ScanRangeOptionDialogAction;
import app.dialog.action.ScanRangeSettingBottomSheetAction;
import app.dialog.action.SelvezaSendReportDialogItem;
import app.dialog.action.SelvezaWhiteDialogAction;
import app.dialog.action.ShareDialogAction;
import app.dialog.action.ShareMessengerDialogItem;
import app.dialog.action.ShowImageComparisonInquireDialogAction;
import app.dialog.action.StorageInfoDeleteWarningDialogAction;
import app.dialog.action.VirusFailItemListDialogItem;
import app.dialog.action.VirusSendReportDialogItem;
import app.dialog.action.WifiConnectionDialogItem;
import app.dialog.action.WifiConnectionEnableAction;
import app.event2.NullEventHandler;
import app.launch.AppLockerAction;
import app.launch.BringAppToFrontAction;
import app.launch.FirstStartSplashAction;
import app.launch.ShowAppLockerFromDeepLinkAction;
import app.launch.ValreLixCompletedAction;
import app.page.AlarmCustomPageAction;
import app.page.AlarmMaliciousAppFileSettingGroupAction;
import app.page.AlarmOtherPageAction;
import app.page.AlarmSelvezaSettingPageAction;
import app.page.AlarmSettingPageAction;
import app.page.AlarmWifiSettingPageAction;
import app.page.AlyacAdFreePageAction;
import app.page.AlyacHomeAction;
import app.page.AntiVirusSettingPageAction;
import app.page.AntivirusExcludePageAction;
import app.page.AntivirusScanDetailHistoryAction;
import app.page.AntivirusScanHistoryAction;
import app.page.AppListByStorageUsageAction;
import app.page.AppLockerChangePwPageAction;
import app.page.AppLockerManageAction;
import app.page.AppLockerPwHintAction;
import app.page.AppLockerSettingGroupAction;
import app.page.AppLockerTypeAction;
import app.page.AppManagementDetailAction;
import app.page.AppManagementLastUsingListAction;
import app.page.AppManagementListAction;
import app.page.BatteryChargingModeAction;
import app.page.BatteryModeMenuItem;
import app.page.BatteryNotiSelvezaPageAction;
import app.page.BatterySavingModePageAction;
import app.page.BatterySleepModePageAction;
import app.page.BatterySystemSettingPageAction;
import app.page.BatteryUsingAppListPageAction;
import app.page.BribeRelAutoDeleteSettingAction;
import app.page.BribeRelDetailAction;
import app.page.BribeRelPageAction;
import app.page.CommonPreferencePageAction;
import app.page.ContactSpamBlockAction;
import app.page.SpamBlockedHistoryDetailsPageAction;
import app.page.DalteNiaDetailPageAction;
import app.page.DalteNiaPageAction;
import app.page.DangerUserScoreAppListPageAction;
import app.page.DraleNoDetailPageAction;
import app.page.DraleNoExcludeListPageAction;
import app.page.FirstPermissionSettingAction;
import app.page.FirstTermsCollectDetailAction;
import app.page.FirstTermsOfServiceAction;
import app.page.FirstTermsUsageDetailAction;
import app.page.HelpPageAction;
import app.page.ImageComparisonContainerAction;
import app.page.ImageComparisonSettingAction;
import app.page.ImageViewerAction;
import app.page.InformationPageAction;
import app.page.OngoingShortcutSettingPageAction;
import app.page.OpenSourceInfoPageAction;
import app.page.PrivacyManualCleanerAction;
import app.page.PushLandingAction;
import app.page.QShingAction;
import app.page.QShingListPageAction;
import app.page.QuaneViaAction;
import app.page.QuaneViaAppListAction;
import app.page.QuaneViaAutoDeleteSettingAction;
import app.page.QuaneViaGroupingAction;
import app.page.QuaneViaGroupingDetailAction;
import app.page.QuaneViaMsgAction;
import app.page.QuaneViaSenderAction;
import app.page.QuaneViaSettingGroupAction;
import app.page.QuickLaunchBarSettingPageAction;
import app.page.SecurityNoticePageAction;
import app.page.SelvezaAppWhiteListPageAction;
import app.page.SelvezaDetectedHistoryPageAction;
import app.page.SelvezaPhoneContactPickAction;
import app.page.SendReportSettingPageAction;
import app.page.SplashPageAction;
import app.page.StorageAudioInfoDetailsAction;
import app.page.StorageDocumentInfoDetailsAction;
import app.page.StorageImageInfoDetailsAction;
import app.page.StorageInfoPageAction;
import app.page.StorageVideoInfoDetailsAction;
import app.page.TodayInstalledAppListAction;
import app.page.UpdateTermsOfServiceAction;
import app.page.UsabilitySettingGroupAction;
import app.page.VallaVikContainerPageAction;
import app.page.VallaVikMainPageAction;
import app.page.VallaVikPreparePageAction;
import app.page.VallaVikStoragePageAction;
import app.page.ValreLixAction;
import app.page.ValreLixAddExcludeAppsAction;
import app.page.ValreLixSettingAction;
import app.page.VirusExcludeDetectionAction;
import app.page.VirusReservationSettingAction;
import app.page.VirusScanRangeAction;
import app.page.VirusScanReservationAction;
import app.page.WifiDetailAction;
import app.page.WifiGradeGuideAction;
import app.page.WifiListAction;
import app.page.WifiPageAction;
import app.page.WifiPreferencePageAction;
import app.permission2.AllFilesAccessPermission;
import app.permission2.DeveloperOptionsPage;
import app.permission2.DrawOverlayPermissionPage;
import app.permission2.NotificationAccessPermission;
import app.permission2.NotificationPolicyPage;
import app.permission2.SecuritySettingsPage;
import app.permission2.UnknownAppSourcesPage;
import app.permission2.UsageStatsPage;
import app.permission2.WriteSettingsPage;
import app.settings.AppLockResetQuestionItem;
import permission.AppDataNetworkPermissionItem;
import permission.AppManagementPermissionItem;
import permission.BatteryModePermissionItem;
import permission.BribeRelPermissionItem;
import permission.CaptureScreenshotPermissionAction;
import permission.DalteNiaPermissionAction;
import permission.FileCleaningPermissionItem;
import permission.ImageComparisonPermissionAction;
import permission.ImagePickPermissionItem;
import permission.NecessaryPermissionItem;
import permission.NotiSelvezaPermissionItem;
import permission.PostNotificationPermission;
import permission.QShingPermissionAction;
import permission.QuaneViaPermission;
import permission.ScreenCoverPermissionAction;
import permission.SelvezaExcludePermission;
import permission.SpamPermissionItem;
import permission.StorageInfoPermissionAction;
import permission.StoragePermissionItem;
import permission.StorageStatsPermissionItem;
import permission.VallaVikPermissionAction;
import permission.WifiBackgroundPermissionItem;
import permission.WifiPermissionItem;
import shortcut.action.BringAppRepackageAction;
import shortcut.action.BringAppShortcutAction;
import startactions.AntiVirusStartAction;
import startactions.AppManagementStartAction;
import startactions.DraleNoStartPage;
import startactions.FileCleanStartAction;
import startactions.ImageComparisonStartAction;
import startactions.StorageInfoStartPage;
import testpages.TestAppLockerPageItem;
import testpages.TestAppManagementStatusPageItem;
import testpages.TestBatteryStatusPageItem;
import testpages.TestCurrentInfoPageItem;
import testpages.TestDbUpdateRefreshItem;
import testpages.TestDraleNoPageItem;
import testpages.TestDummyGeneratePageItem;
import testpages.TestFcmShowPageItem;
import testpages.TestFloatingShowPageItem;
import testpages.TestInternalAppSizePageItem;
import testpages.TestItemNotificationResetItem;
import testpages.TestNotificationIssueCheckItem;
import testpages.TestQshingShowPageItem;
import testpages.TestScreenshotPageItem;
import testpages.TestShowAllSuggestionCardsPageItem;
import testpages.TestShowB2bLicensePageItem;
import testpages.TestShowBribeRelPageItem;
import testpages.TestShowDeeplinkCreatorPageItem;
import testpages.TestShowHistoryModifyPageItem;
import testpages.TestShowInAppPageItem;
import testpages.TestShowIssuePageItem;
import testpages.TestShowMediationDebuggerPageItem;
import testpages.TestShowPromotedNotificationPageItem;
import testpages.TestShowQuaneViaPageItem;
import testpages.TestShowStyleOrColorItem;
import testpages.TestShowUserModePageItem;
import testpages.TestShowVallaVikPageItem;
import testpages.TestShowValreLixPageItem;
import testpages.TestShowZenbeToPageItem;
import testpages.TestUpdateShowPageItem;

import java.util.function.Supplier;

/**
 * Keys of the screens and jobs the app runs: {@code ActionType.X.getItem().startAction(event)}. Each
 * constant creates the item that implements it on first use; a key whose item is not in the app
 * hands out a no-op item that reports the key.
 */
public enum ActionType implements ItemProvider {
    AntiVirusDBUpdateDialog(() -> new AntiVirusDialog()),
    BringAppInShortcutNotification(() -> new BringAppShortcutAction()),
    BringAppRepackageNotification(() -> new BringAppRepackageAction()),
    BringAppToFront(() -> new BringAppToFrontAction()),
    CaptureScreenshot(() -> new CaptureScreenshotAction()),
    DashboardBatteryOptimize(null),
    DashboardFileCleaning(null),
    DashboardMemoryCleaning(null),
    DashboardVirusScanning(null),
    DrawerRecommendation(() -> new DrawerRecommendationAction()),
    FirstStartSplashActivity(() -> new FirstStartSplashAction()),
    GoToAppDetailForStop(() -> new StopAppDetailAction()),
    HideFloatingView(() -> new HideFloatingViewAction()),
    LaunchOtherApp(() -> new LaunchOtherAppAction()),
    LinkGooglePlayStore(() -> new OpenMarketAction()),
    OpenMainActivityDrawer(null),
    PremiumCheck(null),
    RegisterB2bLicense(() -> new B2bLicenseRegisterAction()),
    RegisterWidgetIcon(() -> new WidgetPinAction()),
    RemoveApp(() -> new RemoveAppAction()),
    RequestAntivirusBottomSheetPermission(() -> new StoragePermissionAction()),
    RequestAppManagementDataNetworkUsagePermission(() -> new AppDataNetworkPermissionItem()),
    RequestAppManagementPermission(() -> new AppManagementPermissionItem()),
    RequestBatteryModePermission(() -> new BatteryModePermissionItem()),
    RequestBribeRelPermission(() -> new BribeRelPermissionItem()),
    RequestCaptureScreenshotPermission(() -> new CaptureScreenshotPermissionAction()),
    RequestDalteNiaPermission(() -> new DalteNiaPermissionAction()),
    RequestFileCleaningPermission(() -> new FileCleaningPermissionItem()),
    RequestImageComparisonPrimaryPermission(() -> new ImageComparisonPermissionAction()),
    RequestImagePickPermission(() -> new ImagePickPermissionItem()),
    RequestNecessaryPermission(() -> new NecessaryPermissionItem()),
    RequestNotiSelvezaPermission(() -> new NotiSelvezaPermissionItem()),
    RequestPostNotificationPermission(() -> new PostNotificationPermission()),
    RequestQShingPermission(() -> new QShingPermissionAction()),
    RequestQuaneViaPermission(() -> new QuaneViaPermission()),
    RequestScreenCoverPermission(() -> new ScreenCoverPermissionAction()),
    RequestSelvezaExcludePermission(() -> new SelvezaExcludePermission()),
    RequestShowAccessibilityPermissionBottomSheet(() -> new AccessibilityPermissionBottomSheetAction()),
    RequestSpamPermission(() -> new SpamPermissionItem()),
    RequestStorageInfoPermission(() -> new StorageStatsPermissionItem()),
    RequestStorageInfoPrimaryPermission(() -> new StorageInfoPermissionAction()),
    RequestStoragePermission(() -> new StoragePermissionItem()),
    RequestVallaVikPermission(() -> new VallaVikPermissionAction()),
    RequestWifiBackgroundPermission(() -> new WifiBackgroundPermissionItem()),
    RequestWifiPermission(() -> new WifiPermissionItem()),
    RestoreBatteryMode(() -> new RestoreBatteryModeAction()),
    ShareSelvezaMessage(() -> new SelvezaShareAction()),
    SHOW_SETTING_PAGE(null),
    ShowAlarmCustomPage(() -> new AlarmCustomPageAction()),
    ShowAlarmMaliciousAppFileSettingGroupPage(() -> new AlarmMaliciousAppFileSettingGroupAction()),
    ShowAlarmOhterPage(() -> new AlarmOtherPageAction()),
    ShowAlarmSelvezaSettingGroupPage(() -> new AlarmSelvezaSettingPageAction()),
    ShowAlarmSettingGroupPage(() -> new AlarmSettingPageAction()),
    ShowAlarmWifiSettingGroupPage(() -> new AlarmWifiSettingPageAction()),
    ShowAlyacAdFreePage(() -> new AlyacAdFreePageAction()),
    ShowAlyacHome(() -> new AlyacHomeAction()),
    ShowAntivirusExcludePage(() -> new AntivirusExcludePageAction()),
    ShowAntiVirusPage(null),
    ShowAntivirusScanDetailHistoryPage(() -> new AntivirusScanDetailHistoryAction()),
    ShowAntiVirusScanFirstRangeDialog(() -> new AntiVirusScanFirstRangeDialogItem()),
    ShowAntivirusScanHistoryPage(() -> new AntivirusScanHistoryAction()),
    ShowAntiVirusScanProgressPage(() -> new VirusScanAction()),
    ShowAntivirusScanProgressPageIfEmptyHistory(() -> new AntivirusScanPage()),
    ShowAntiVirusScanRangeDialog(() -> new ScanRangeOptionDialogAction()),
    ShowAntiVirusSettingGroupPage(() -> new AntiVirusSettingPageAction()),
    ShowAntiVirusStartPage(() -> new AntiVirusStartAction()),
    ShowAppListByStorageUsagePage(() -> new AppListByStorageUsageAction()),
    ShowAppLocker(() -> new AppLockerAction()),
    ShowAppLockerChangePwPage(() -> new AppLockerChangePwPageAction()),
    ShowAppLockerEnableDialog(() -> new AppLockerEnableDialogAction()),
    ShowAppLockerFromDeepLink(() -> new ShowAppLockerFromDeepLinkAction()),
    ShowAppLockerManagePage(() -> new AppLockerManageAction()),
    ShowAppLockerNewTypeAddedToast(() -> new AppLockerTypeAddedToastItem()),
    ShowAppLockerPwHintPage(() -> new AppLockerPwHintAction()),
    ShowAppLockerResetQuestionPage(() -> new AppLockResetQuestionItem()),
    ShowAppLockerRestQuestionConfirmErrorDialog(() -> new AppLockerResetQuestionErrorDialogAction()),
    ShowAppLockerRestQuestionEmptyDialog(() -> new AppLockerResetQuestionEmptyDialogAction()),
    ShowAppLockerRestQuestionRecommendDialog(() -> new AppLockerRestQuestionRecommendDialogAction()),
    ShowAppLockerRestQuestionSettingConfirmDialog(() -> new AppLockerResetQuestionSettingConfirmDialogAction()),
    ShowAppLockerSettingGroupPage(() -> new AppLockerSettingGroupAction()),
    ShowAppLockerTypePage(() -> new AppLockerTypeAction()),
    ShowAppManagementDetailPage(() -> new AppManagementDetailAction()),
    ShowAppManagementLatestUsingListPage(() -> new AppManagementLastUsingListAction()),
    ShowAppManagementListPage(() -> new AppManagementListAction()),
    ShowAppManagementPage(() -> new AppManagementStartAction()),
    ShowAppSettingPage(null),
    ShowAppUpdateAlarmDialog(() -> new AppUpdateAlarmDialogItem()),
    ShowAutoCall(() -> new AutoCallItem()),
    ShowBatteryChargingModePage(() -> new BatteryChargingModeAction()),
    ShowBatteryModeGuideDialog(() -> new BatteryModeGuideDialogItem()),
    ShowBatteryModeNotification(() -> new ShowBatteryModeNotificationAction()),
    ShowBatteryModePage(() -> new BatteryModeMenuItem()),
    ShowBatteryOptimizePage(null),
    ShowBatterySavingModePage(() -> new BatterySavingModePageAction()),
    ShowBatterySleepModePage(() -> new BatterySleepModePageAction()),
    ShowBatterySystemSettingPage(() -> new BatterySystemSettingPageAction()),
    ShowBatteryUsingAppListPage(() -> new BatteryUsingAppListPageAction()),
    ShowBribeRelAutoDeleteSettingPage(() -> new BribeRelAutoDeleteSettingAction()),
    ShowBribeRelDetailPage(() -> new BribeRelDetailAction()),
    ShowBribeRelKeywordEditBottomSheet(() -> new BribeRelKeywordEditAction()),
    ShowBribeRelPage(() -> new BribeRelPageAction()),
    ShowCaptureSystemCanDrawOverlaySettingPage(null),
    ShowClipboardHistoryCleanerDialog(() -> new ClipboardHistoryCleanerDialogItem()),
    ShowCommonPreferencePage(() -> new CommonPreferencePageAction()),
    ShowContactUs(() -> new ContactUsAction()),
    ShowCustomToastOverlayPage(() -> new ToastOverlayItem()),
    ShowDalteNiaDetailPage(() -> new DalteNiaDetailPageAction()),
    ShowDalteNiaPage(() -> new DalteNiaPageAction()),
    ShowDangerUserScoreAppListPage(() -> new DangerUserScoreAppListPageAction()),
    ShowDefaultBrowserHistoryCleanerDialog(() -> new DefaultBrowserHistoryCleanerDialog()),
    ShowDeveloperOptionsSettingPage(() -> new DeveloperOptionsPage()),
    ShowDownloadFolderPage(() -> new DownloadFolderItem()),
    ShowDraleNoDetailPage(() -> new DraleNoDetailPageAction()),
    ShowDraleNoExcludeListPage(() -> new DraleNoExcludeListPageAction()),
    ShowDraleNoPage(() -> new DraleNoStartPage()),
    ShowDraleNoProgressPage(() -> new DraleNoAction()),
    ShowDrawerRecommendationDialog(() -> new DrawerRecommendationDialogItem()),
    ShowFamilyPhoneProtect(() -> new FamilyPhoneProtectItem()),
    ShowFileCleaningPage(null),
    ShowFileCleaningProgressPage(() -> new FileCleaningPage()),
    ShowFileCleanStartPage(() -> new FileCleanStartAction()),
    ShowFinancialFraudProtect(() -> new FinancialFraudProtectItem()),
    ShowFirstPermissionSettingPage(() -> new FirstPermissionSettingAction()),
    ShowFirstSettingFinishPage(() -> new FirstSettingFinishAction()),
    ShowFirstTermsOfServiceCollectDetailPage(() -> new FirstTermsCollectDetailAction()),
    ShowFirstTermsOfServicePage(() -> new FirstTermsOfServiceAction()),
    ShowFirstTermsOfServiceUsageDetailPage(() -> new FirstTermsUsageDetailAction()),
    ShowGrantSDCardPermission(() -> new GrantSdCardAction()),
    ShowGrantSDCardPermissionBottomSheet(() -> new SdCardPermissionAction()),
    ShowHelpPage(() -> new HelpPageAction()),
    ShowImageComparisonContainerPage(() -> new ImageComparisonContainerAction()),
    ShowImageComparisonInquireDialog(() -> new ShowImageComparisonInquireDialogAction()),
    ShowImageComparisonPrimaryPage(null),
    ShowImageComparisonScanDialog(() -> new ImageComparisonScanDialogAction()),
    ShowImageComparisonSettingPage(() -> new ImageComparisonSettingAction()),
    ShowImageComparisonStartPage(() -> new ImageComparisonStartAction()),
    ShowImageViewerPage(() -> new ImageViewerAction()),
    ShowInAppPurchaseCheck(() -> new InAppPurchaseCheckItem()),
    ShowInAppPurchaseRecovery(() -> new InAppPurchaseRecoveryItem()),
    ShowInformationNoticeAlarm(() -> new InformationNoticeAlarmItem()),
    ShowInformationNotiConsentConfirmDialog(() -> new InformationNotiConsentConfirmDialogAction()),
    ShowInformationNotiConsentDialog(() -> new InformationNotiConsentDialogAction()),
    ShowInformationPage(() -> new InformationPageAction()),
    ShowKitkatSdcardDialog(() -> new KitkatSdcardDialog()),
    ShowManageAllFilesAccessSettingPage(() -> new AllFilesAccessPermission()),
    ShowManageUnknownAppSourcePage(() -> new UnknownAppSourcesPage()),
    ShowMemoryCleaningPage(null),
    ShowMessengerCleaningPage(null),
    ShowMoveAllTab(() -> new ShowMoveAllTabAction()),
    ShowMoveDorriVanTab(() -> new ShowMoveDorriVanTabAction()),
    ShowMoveHomeTab(() -> new ShowMoveHomeTabAction()),
    ShowMoveSecurityTab(() -> new ShowMoveSecurityTabAction()),
    ShowNotificationAccessSettingPage(() -> new NotificationAccessPermission()),
    ShowNotificationPolicyAccessSettingPage(() -> new NotificationPolicyPage()),
    ShowNotiSelvezaDetectedHistoryDetailsPage(() -> new SelvezaDetectedHistoryPageAction()),
    ShowNotiSelvezaPage(() -> new BatteryNotiSelvezaPageAction()),
    ShowNotiSelvezaSendReportDialog(() -> new NotiSelvezaSendReportDialog()),
    ShowOngoingShortcutSettingPage(() -> new OngoingShortcutSettingPageAction()),
    ShowOpenSourceInfoPage(() -> new OpenSourceInfoPageAction()),
    ShowOreoShortcutNotificationGuideDialog(() -> new OreoShortcutNotificationGuideDialogAction()),
    ShowOverlayPermissionDialog(() -> new OverlayPermissionDialogAction()),
    ShowPermissionOverlayPage(() -> new PermissionOverlayItem()),
    ShowPhoneLossProtect(() -> new PhoneLossProtectItem()),
    ShowPrivacy(() -> new PrivacyPolicyAction()),
    ShowPrivacyManualCleanerPage(() -> new PrivacyManualCleanerAction()),
    ShowPrivacyProtectOption(() -> new PrivacyOptionsAction()),
    ShowPushLandingPage(() -> new PushLandingAction()),
    ShowQShingListPage(() -> new QShingListPageAction()),
    ShowQShingPage(() -> new QShingAction()),
    ShowQuaneViaAppListPage(() -> new QuaneViaAppListAction()),
    ShowQuaneViaAutoDeleteSettingPage(() -> new QuaneViaAutoDeleteSettingAction()),
    ShowQuaneViaGroupingDetailPage(() -> new QuaneViaGroupingDetailAction()),
    ShowQuaneViaGroupingPage(() -> new QuaneViaGroupingAction()),
    ShowQuaneViaMsgPage(() -> new QuaneViaMsgAction()),
    ShowQuaneViaPage(() -> new QuaneViaAction()),
    ShowQuaneViaSenderPage(() -> new QuaneViaSenderAction()),
    ShowQuaneViaSettingGroupPage(() -> new QuaneViaSettingGroupAction()),
    ShowQuaneViaSettingPage(null),
    ShowQuickBarEditRecommendationByLightDialog(() -> new QuickBarEditRecommendDialogItem()),
    ShowQuickLaunchBarSettingGroupPage(() -> new QuickLaunchBarSettingPageAction()),
    ShowRangeBottomSheet(() -> new ScanRangeBottomSheetAction()),
    ShowRangeSettingBottomSheet(() -> new ScanRangeSettingBottomSheetAction()),
    ShowRepackageDialog(() -> new RepackageDialogAction()),
    ShowRewardCouponBox(null),
    ShowRewardExchangeStamp(null),
    ShowRewardMainPage(null),
    ShowRewardPopupAdDialog(null),
    ShowRewardStampShop(null),
    ShowRewardTutorialPage(null),
    ShowScreenCoverAccessibilitySetting(() -> new ScreenCoverAccessibilityAction()),
    ShowScreenshotFolderPage(() -> new ScreenshotFolderAction()),
    ShowSecurityNoticePage(() -> new SecurityNoticePageAction()),
    ShowSelvezaAppWhiteListPage(() -> new SelvezaAppWhiteListPageAction()),
    ShowSelvezaDetectedHistoryDetailsPage(null),
    ShowSelvezaSendReportDialog(() -> new SelvezaSendReportDialogItem()),
    ShowSelvezaSettingPhoneNumberContactFragment(() -> new SelvezaPhoneContactPickAction()),
    ShowSelvezaWhiteDialog(() -> new SelvezaWhiteDialogAction()),
    ShowSendReportSttingPage(() -> new SendReportSettingPageAction()),
    ShowShareDialog(() -> new ShareDialogAction()),
    ShowShareMessengerDialog(() -> new ShareMessengerDialogItem()),
    ShowSmartPhishingProtect(() -> new SmartPhishingProtectAction()),
    ShowSpamBlockedHistoryDetailsPage(() -> new SpamBlockedHistoryDetailsPageAction()),
    ShowSpamSettingPhoneNumberContactFragment(() -> new ContactSpamBlockAction()),
    ShowSplashPage(() -> new SplashPageAction()),
    ShowStorageAudioInfoDetailsPage(() -> new StorageAudioInfoDetailsAction()),
    ShowStorageDocumentInfoDetailsPage(() -> new StorageDocumentInfoDetailsAction()),
    ShowStorageImageInfoDetailsPage(() -> new StorageImageInfoDetailsAction()),
    ShowStorageInfoDeleteWarningDialog(() -> new StorageInfoDeleteWarningDialogAction()),
    ShowStorageInfoPage(() -> new StorageInfoPageAction()),
    ShowStorageInfoPrimaryPage(null),
    ShowStorageInfoStartPage(() -> new StorageInfoStartPage()),
    ShowStorageVideoInfoDetailsPage(() -> new StorageVideoInfoDetailsAction()),
    ShowSystemCanDrawOverlaySettingPage(() -> new DrawOverlayPermissionPage()),
    ShowSystemSecuritySettingPage(() -> new SecuritySettingsPage()),
    ShowTermsOfService(() -> new TermsOfServiceAction()),
    ShowTestBottomSheetDialog(() -> new TestBottomSheetAction()),
    ShowTodayInstalledAppManagementListPage(() -> new TodayInstalledAppListAction()),
    ShowUpdateTermsOfServicePage(() -> new UpdateTermsOfServiceAction()),
    ShowUsabilitySettingGroupPage(() -> new UsabilitySettingGroupAction()),
    ShowUsageStatsPermissionPage(() -> new UsageStatsPage()),
    ShowVallaVikContainerPage(() -> new VallaVikContainerPageAction()),
    ShowVallaVikMainPage(() -> new VallaVikMainPageAction()),
    ShowVallaVikPreparePage(() -> new VallaVikPreparePageAction()),
    ShowVallaVikStoragePage(() -> new VallaVikStoragePageAction()),
    ShowValreLixAddExcludeAppsPage(() -> new ValreLixAddExcludeAppsAction()),
    ShowValreLixPage(() -> new ValreLixAction()),
    ShowValreLixSettingPage(() -> new ValreLixSettingAction()),
    ShowVirusExcludeDetectionPage(() -> new VirusExcludeDetectionAction()),
    ShowVirusFailItemListDialog(() -> new VirusFailItemListDialogItem()),
    ShowVirusReservSttingPage(() -> new VirusReservationSettingAction()),
    ShowVirusScanRangePage(() -> new VirusScanRangeAction()),
    ShowVirusScanReservationPage(() -> new VirusScanReservationAction()),
    ShowVirusSendReportDialog(() -> new VirusSendReportDialogItem()),
    ShowWifiConnectionDialog(() -> new WifiConnectionDialogItem()),
    ShowWifiConnectionEnableDialog(() -> new WifiConnectionEnableAction()),
    ShowWifiDetailPage(() -> new WifiDetailAction()),
    ShowWifiGradeGuidePage(() -> new WifiGradeGuideAction()),
    ShowWifiListPage(() -> new WifiListAction()),
    ShowWifiPage(() -> new WifiPageAction()),
    ShowWifiPreferencePage(() -> new WifiPreferencePageAction()),
    ShowWriteSettingsPage(() -> new WriteSettingsPage()),
    StartCaptureScreenshot(() -> new CaptureScreenshotStarter()),
    TestAppLockerPage(() -> new TestAppLockerPageItem()),
    TestAppManagementStatusPage(() -> new TestAppManagementStatusPageItem()),
    TestBatteryStatusPage(() -> new TestBatteryStatusPageItem()),
    TestCurrentInfoPage(() -> new TestCurrentInfoPageItem()),
    TestDbUpdateRefresh(() -> new TestDbUpdateRefreshItem()),
    TestDraleNoPage(() -> new TestDraleNoPageItem()),
    TestDummyGeneratePage(() -> new TestDummyGeneratePageItem()),
    TestFcmShowPage(() -> new TestFcmShowPageItem()),
    TestFloatingShowPage(() -> new TestFloatingShowPageItem()),
    TestInternalAppSizePage(() -> new TestInternalAppSizePageItem()),
    TestItemNotificationReset(() -> new TestItemNotificationResetItem()),
    TestNotificationIssueCheck(() -> new TestNotificationIssueCheckItem()),
    TestQshingShowPage(() -> new TestQshingShowPageItem()),
    TestScreenshotPage(() -> new TestScreenshotPageItem()),
    TestShowAllSuggestionCardsPage(() -> new TestShowAllSuggestionCardsPageItem()),
    TestShowB2bLicensePage(() -> new TestShowB2bLicensePageItem()),
    TestShowBribeRelPage(() -> new TestShowBribeRelPageItem()),
    TestShowDeeplinkCreatorPage(() -> new TestShowDeeplinkCreatorPageItem()),
    TestShowHistoryModifyPage(() -> new TestShowHistoryModifyPageItem()),
    TestShowInAppPage(() -> new TestShowInAppPageItem()),
    TestShowIssuePage(() -> new TestShowIssuePageItem()),
    TestShowMediationDebuggerPage(() -> new TestShowMediationDebuggerPageItem()),
    TestShowPromotedNotificationPage(() -> new TestShowPromotedNotificationPageItem()),
    TestShowQuaneViaPage(() -> new TestShowQuaneViaPageItem()),
    TestShowStyleOrColor(() -> new TestShowStyleOrColorItem()),
    TestShowUserModePage(() -> new TestShowUserModePageItem()),
    TestShowVallaVikPage(() -> new TestShowVallaVikPageItem()),
    TestShowValreLixPage(() -> new TestShowValreLixPageItem()),
    TestShowZenbeToPage(() -> new TestShowZenbeToPageItem()),
    TestUpdateShowPage(() -> new TestUpdateShowPageItem()),
    ToggleAppLockerTarget(() -> new ToggleAppLockerTargetAction()),
    ToggleAppManagementListPageSortOrder(() -> new ToggleAppSortOrderAction()),
    ToggleBatteryChargingMode(() -> new ToggleChargingModeAction()),
    ToggleBatterySavingMode(() -> new ToggleSavingModeAction()),
    ToggleBatterySleepMode(() -> new ToggleSleepModeAction()),
    ToggleFlashLight(() -> new ToggleFlashLightAction()),
    ToggleScreenCover(() -> new ToggleScreenCoverAction()),
    ToggleWifiFavoriteNetwork(() -> new ToggleWifiFavoriteAction()),
    UnlockAppLocker(() -> new UnlockAppLockerAction()),
    ValreLixCompleted(() -> new ValreLixCompletedAction());

    private final Supplier<SuggestionItem> factory;
    private SuggestionItem item;

    ActionType(Supplier<SuggestionItem> factory) {
        this.factory = factory;
    }

    static {
        // These keys are the user-interface group (AdSlot.UserInterface) that SuggestionItem.ItemUtils.fromName reads.
        SuggestionItem.registerUserInterfaceTypes(values());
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
        return AdSlot.UserInterface;
    }
}
