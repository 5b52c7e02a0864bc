/*
 * Lists constants, with no fields or methods, that serve as labels for kinds of events, grouped by
 * feature: lifecycle and UI callbacks, requests to show or close UI, progress reporting, scanning,
 * cleaning, updates, battery, Wi-Fi and more. Each constant is a bare label. What an event carries
 * and who reacts to it depend on the code that sends and handles it, not on anything recorded
 * here.
 */
package app.event;

public enum EventType {

    /**
     * Declaration order sets each ordinal(). Inserting a constant anywhere but the end shifts the
     * ordinal of every later constant, which matters to any code that stores ordinals or relies on
     * values() order.
     */
    UnregisterBusStop,
    UnregisterTaxiDestination,

    /**
     * The On prefix here and the Request prefix further down are naming conventions only. The enum
     * records no difference between a callback that happened and an ask for an action.
     */
    OnUiPrepared,
    OnUiUpdate,
    OnStartBtnClicked,
    OnBtnClicked,
    OnNotificationTouched,
    OnDeepLink,
    OnBackgroundAlarm,
    OnBackgroundTrigger,
    OnActivityResult,
    /**
     * valueOf is case-sensitive, so looking this constant up by its string form needs the
     * lower-case first letter exactly as declared.
     */
    onRequestPermissionsResult,

    RequestNotifyNotification,
    RequestCancelNotification,

    RefreshPageFragment,
    RequestShowPage,
    RequestShowSpecialPage,
    RequestShowMainBriteTro,
    RequestShowStartProgressFragment,
    RequestShowProgressFragment,
    RequestCloseProgressFragment,
    RequestDialog,
    RequestActivityDialog,
    RefreshTabPages,
    RefreshGreenPharmacyEnabled,
    RefreshTabIssueMarker,
    RequestUpdateMenuItem,
    RequestToggleDrawer,
    RequestAnimation,
    CancelAnimation,
    RequestBottomSheet,
    /**
     * Request and Response constants such as RequestBottomSheet and ResponseBottomSheet are
     * separate values. Nothing in the enum links a request to its reply.
     */
    ResponseBottomSheet,
    DismissBottomSheet,
    OnDismissBottomSheet,
    RequestCustomSnackBar,
    RequestToast,

    NotifyDataSetChanged,
    NotifyItemRemoved,
    NotifyItemChanged,

    RequestActivityContext,
    ResponseActivityContext,

    /**
     * The Begin, Update, Finished and Canceled constants form a sequence by name only. The enum
     * enforces no order between them.
     */
    ProgressBegin,
    ProgressUpdate,
    ProgressIssueDetected,
    ProgressIssueDetectedUpdateUi,
    ProgressIssueDetectedItemAction,
    ProgressDetectedIssueSolved,
    ProgressFinished,
    ProgressCanceled,
    PrepareProgressUpdate,
    StepFinished,
    StepIncreased,

    /**
     * The Recovered variants are distinct constants, so code that matches ProgressBegin does not
     * also match RecoveredProgressBegin.
     */
    RecoveredProgressBegin,
    RecoveredProgressIssueDetected,
    RecoveredProgressCanceled,
    RecoveredProgressFinished,

    AntiVirusBegin,
    AntiVirusProgress,
    AntiVirusFinish,

    AntiVirusGroupBegin,
    AntiVirusGroupFinish,

    AntiVirusDetected,
    AntiVirusConvertedDetected,

    AntiVirusWhiteListInfo,
    AntiVirusUpdateBegin,
    AntiVirusUpdateFinish,
    AntiVirusIsNewUpdateBegin,
    AntiVirusIsNewUpdateFinish,
    AntiVirusUpdateGroupBegin,
    AntiVirusUpdateGroupFinish,
    AntiVirusUpdateInfo,

    /** 검사된 악성코드 폴더 정리 */
    AntiVirusCleanProgress,
    AntiVirusCleanFinish,

    AppFileCleanProgress,
    AppFileCleanFinish,

    /** 엔진업데이트 */
    SecurityUpdateEngineBegin,
    SecurityUpdateEngineFinish,

    /** 파일 청소 - 스캔 */
    ScanFileCleanBegin,
    ScanFileCleanProgress,
    ScanFileCleanFinish,
    RefreshScanFileCleanFinish,
    ScanFileCleanStartGroup,
    ScanFileCleanFinishGroup,

    ProcessListBegin,
    ProcessListProgress,
    ProcessListFinish,
    ProcessKillBegin,
    ProcessKillInfo,
    ProcessKillProgress,
    ProcessKillFinish,
    ProcessKillCancel,
    ProcessKillBackground,
    ProcessWhiteListBegin,
    ProcessWhiteListProgress,
    ProcessWhiteListFinish,
    ProcessWhiteListCancel,
    ProcessAppIconLoadCompleted,

    WifiScanStart,
    WifiListChanged,
    WifiConnectionChanged,
    BatteryUsingAppListRefreshProgress,
    BatteryUsingAppListRefreshFinished,

    BatteryOptimizeBegin,
    BatteryOptimizeFinish,
    BatteryOptimizeStepFinished,
    BatteryOptimizeProcessKillBegin,
    BatteryOptimizeProcessKillProgress,
    BatteryOptimizeProcessKillFinish,
    BatterySystemOptimizedFinished,
    BatteryOptimizeTimeUpdate,
    SystemSettingOptimizeProgress,
    BatteryModeChanged,
    BatteryModeApplyValue,
    BatteryModeRestoreValue,
    /**
     * name() and valueOf() use this spelling exactly as declared, so any string form of this event
     * must match it letter for letter.
     */
    BatterySystemSettingChagned,
    ToggleSystemSetting,

    AppManagementInfoChanged,
    AppManagementListPageSortOrderChanged,

    ProtectClipboardFinish,
    ProtectClipboardStarted,
    CleanDefaultBrowserHistoryFinish,

    ResponseDialog,

    ResponseProgressDialog,

    /**
     * item 상태가 변경되었을 때
     */
    ItemChanged,

    /**
     * exclusion 변경 요청
     */
    ExclusionItemAction,

    /**
     * Selveza_Signature
     */
    SelvezaUpdateBegin,
    SelvezaIsNewUpdateBegin,
    SelvezaUpdateFinish,
    SelvezaIsNewUpdateFinish,
    SelvezaSendReportBegin,
    SelvezaSendReportFinish,
    SelvezaSendAnalysisBegin,
    SelvezaSendAnalysisFinish,
    SelvezaWhiteAppChanged,

    /**
    * Virus_Signature
     */
    VirusSendReportBegin,
    VirusSendReportFinish,
    VirusScanWhiteBlackBegin,
    VirusScanWhiteBlackFinish,

    MessengerCleanFileBegin,
    MessengerCleanFileFinish,

    RepackageCheckBegin,
    RepackageCheckFinish,
    LicenseCheckBegin,
    LicenseCheckFinish,
    LicenseExpireCheckBegin,
    LicenseExpireCheckFinish,

    SplashCheckGroupBegin,
    SplashCheckGroupFinish,
    ClearAblePrivacyAppCheckFinish,

    RefreshAlarmList,

    SecurityUpdateBackground,
    RequestPostAntiVirusSecurityUpdate,

    SecurityUpdateBegin,
    SecurityIsNewUpdateBegin,
    SecurityUpdateFinish,
    SecurityIsNewUpdateFinish,

    /** for Test */
    ClearRecodeForTest,

    OnCheckedChanged,
    ImageViewerItemAction,
    NotExistFile,
    OnSuggest,
    FinishPermission,
    OnMoveToPage,

    RequestFocusItem,

    RequestStartedScanVirusInfo,
    RequestDetectedScanVirusInfo,
    RequestFinishedScanVirusInfo,

    GrantSDCardPermission,

    UsingAppInfoClean,
    UsingAppInfoToggleExclusion,
    UsingAppInfoDelete,
    UsingAppInfoForceStop,
    UsingProcessInfoResponseDialog,
    RequestDismissDialog,
    OnBtnClickedAtPreference,
    FinishMainActivity,
    SecurityUpdateStepFinished,
    SecurityUpdateStepIncreased,

    RequestFinishDialogActivity,

    RequestShowAntiVirusDBUpdateDialog,
    ResponseShowAntiVirusDBUpdateDialog,
    OnReservedAntiVirusScan,
    AppLockerUnlock,
    AppLockerResetQuestionConfirm,

    SendAnalytics,
    DownloadApkRemove,
    DismissDialog,
    OnDismissDialog,

    DismissSpecificDialog,
    OnDashboardTouched,
    RemoteConfigChanged,

    PushControllerReady,

    /** for Fishing App Scanner **/
    DraleNoScanBegin,
    DraleNoScanProgress,
    DraleNoScanFinish,
    DraleNoCleanFinish,
    DraleNoListRefresh,
    TotalTabBadgeRefresh,
    ShowRewardToolTip,
    OnSwiped,
    RequestWifiConnectionUpdated,
    WifiNetworkStateChanged,
    WifiServicePlayOn,
    /**
     * The comma after the last constant is legal Java. Appending new constants here keeps every
     * existing ordinal unchanged.
     */
    WifiScanResultsAvailable,

}
