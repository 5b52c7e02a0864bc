/*
 * Enumerates the keys accepted by ParamMap, which is an EnumMap built over this type. Each
 * constant names one slot of event data, grouped by feature with the file's own headings. Nothing
 * here fixes a value's type: the sender chooses it when putting, and the receiver must pick the
 * matching typed getter or the cast fails. EnumMap keeps entries in declaration order, so the
 * order of these constants is the order in which a ParamMap iterates its entries.
 */
package app.event;

public enum ParamKey {
    /** 기본 */
    Requester,
    /**
     * This key holds whatever value the sender puts. ParamMap also keeps a separate sender Class
     * field, and the two are not linked.
     */
    Summary,
    /**
     * No range is enforced. If 50 is put as an Integer, getFloat(Percent) casts the value to Float
     * and throws ClassCastException, so the sender and reader must agree on the boxed type.
     */
    Percent,
    /**
     * put(TotalSize, 1024) autoboxes to Integer, so getLong(TotalSize) then fails with
     * ClassCastException. Storing 1024L makes the value readable as a long.
     */
    TotalSize,
    TotalCount,
    Offset,
    /**
     * Flags like this are read with getBoolean. The one-argument form throws
     * NoSuchElementException when the key is absent, while the two-argument form returns the given
     * default.
     */
    IsCancel,
    IsSuccess,
    IsChecked,

    Timestamp,
    HourAndMinute,
    Weekdays,

    PackageName,
    ForceUpdate,
    /**
     * ParamMap has no map-typed getter, so a reader takes this value with get and casts it itself.
     */
    AppIconMap,

    Type,
    ActivityRequestCode,
    ActivityResultCode,
    ActivityResultData,

    /**
     * The three permission-result keys are independent entries. A reader needs all three from the
     * same ParamMap to rebuild one result, and nothing checks that they are all present.
     */
    RequestPermissionsResultRequestCode,
    RequestPermissionsResultPermissions,
    RequestPermissionsResultGrantResults,

    IntentExtra,

    /** Dialog */
    DialogId,
    /**
     * This key is read with getBundle, which exists only in a default-taking form, so a missing
     * entry gives the caller's default rather than an exception.
     */
    DialogBundleData,
    DialogSelectedItem,
    DialogInfoDBID,
    DialogShowInCurrentActivity,
    DialogRetain,

    /** BottomSheet */
    BottomSheetId,
    BottomSheetEventType,
    /**
     * This key shares its name with EventType.DismissBottomSheet but belongs to a different enum,
     * so the two are never equal or interchangeable.
     */
    DismissBottomSheet,

    /**
     * Each custom text slot has a plain-value key and a ResID key. They are separate entries, and
     * which one is used when both are set is left to the reader.
     */
    CustomBottomSheetTitle,
    CustomBottomSheetTitleResID,
    CustomBottomSheetDialogMessage,
    CustomBottomSheetDialogMessageResID,
    CustomBottomSheetDialogNegativeButton,
    CustomBottomSheetDialogNegativeButtonResID,
    CustomBottomSheetDialogPositiveButton,
    CustomBottomSheetDialogPositiveButtonResID,

    /** ActivityDialog */
    IsActivityDialogShowMultiDialog,
    IsActivityDialogFlagNoHistory,

    /** Notification */
    NotificationId,
    NotificationContentType,
    NotificationShowTypes,

    IsFloating,

    /** Notify Using Storage Alarm */
    NotifyUsingStorageAlarmPercent,

    /** Page */
    FragmentClass,

    /** AppProcess Progress */
    ProcessProgressAppCount,
    ProcessProgressAppMemory,

    UpdateOnlyPageView,

    /** Mem Cleaner */
    MemoryUpdateUsingMemory,

    /** Process Activities */
    ProcessTotalAppCount,
    ProcessAppCount,
    ProcessAppLabel,
    ProcessAppInfo,
    ProcessAppInfoList,
    ProcessMemoryKb,
    ProcessPackageName,
    ProcessKilledAppCount,
    /** ArrayList<String> */
    RequestKillPackageNameArrayList,
    /** Loding 시 앱 아이콘까지 가져올것인가에 대한 bool */
    RequestLoadAppIcon,
    /** 사용자 앱 Kill 후 Delay 시간 */
    RequestKillDelayTimeInt,
    /** Process 연산 후 항상 Cache 정리 진행 여부 */
    RequestClearCache,

    /**
     * The value's type is set only by what the sender puts. getList returns it as List<?>, so the
     * element type is left to the caller to cast.
     */
    CacheAppInfoList,

    NeedPagePermission,

    /** AntiVirusScanKey */
    AntivirusScanningType,
    AntiVirusScanResult,
    AntiVirusScanGroup,
    AntiVirusScanGroupItemCount,
    AntiVirusScanCurrentItemPosition,
    AntiVirusScanFlags,
    /**
     * This constant differs from AntivirusScanningType above only in the case of one letter. They
     * are separate keys, so a value put under one is not found under the other.
     */
    AntiVirusScanningType,
    AntiVirusScanGroupOffset,
    AntiVirusScanCheckShowRangeDialog,
    AntiVirusScanFileExtension,
    AntiVirusDetectedItem,
    AntiVirusScanAppItemList,
    AntiVirusDetectedItemGroupCount,
    AntiVirusDetectedItemTotalCount,
    AntiVirusFinishScanGroupInfoList,
    AntiVirusConvertDetectedModelItemList,

    /**
     * AntiVirusUpdate
     */
    AntiVirusUpdateTotalCount,
    AntiVirusUpdateCompletedCount,
    AntiVirusUpdateResult,
    AntiVirusUpdateGroupType,
    AntiVirusUpdateGroupName,
    AntiVirusUpdatedCount,
    AntiVirusUpdatedDate,
    AntiVirusUpdatedInfo,

    /** AntiVirusInstalledAppGrade */
    AntiVirusInstalledAppGrade,

    /** SecurityUpdateKey */
    SecurityUpdateManual,
    SecurityUpdateTrigger,
    SecurityIsNewUpdateResult,
    SecurityIsNewUpdateType,
    SecurityUpdateIfNeed,
    SecurityUpdateResult,
    SecurityUpdateSkipUpdate,
    SecurityUpdateWhichServer,
    UpdateEngineName,
    IsNewUpdate,
    DoUpdate,

    /** SelvezaKey */
    SelvezaUpdateResult,
    SelvezaUpdateSuccess,
    SelvezaSendReportSuccess,
    SelvezaSendReportItem,
    SelvezaSendReportUserComment,
    SelvezaModelID,
    SelvezaDetectedContent,
    SelvezaDetectedLevel,
    SelvezaWhitePackageName,
    SelvezaWhiteIsAdded,

    /** VirusKey */
    VirusSendReportSuccess,
    VirusSendReportItem,
    VirusSendReportUserComment,
    VirusScanResultWhitePackageNameList,
    VirusScanResultBlackPackageNameList,
    RepackageCheckStatus,
    LicenseCheckStatus,

    SecurityUpdateIsVirusDB,
    SecurityUpdateIsSelvezaDB,
    /** AntiVirusKey */
    AntiVirusExcludeType,
    AntiVirusExcludePath,
    AntiVirusExcludeItemList,
    AntiVirusExcludeItemCount,
    AntiVirusInfoIsInstalledApp,
    AntiVirusInfoMalName,
    AntiVirusInfoMalType,
    AntiVirusInfoScore,
    AntiVirusInfoEngineName,

    /**
     * The clean, none-clean and fail-clean lists are separate keys, so each outcome group can be
     * present or absent independently of the others.
     */
    AntiVirusCleanItemList,
    AntiVirusNoneCleanItemList,
    AntiVirusFailCleanItemList,

    AppFileCleanSuccessPathList,
    AppFileCleanNonePathList,
    AppFileCleanFailPathList,
    AppFileCleanPathList,

    AntiVirusScanDetectedItemModelList,
    AntiVirusCleanProgressItem,
    AntiVirusCleanProgressResult,

    AppFileCleanProgressPath,
    AppFileCleanProgressResult,

    /** File Clean */
    FileCleanGroupList,
    FileCleanDefaultGroupList,
    FileCleanGroupInfoList,
    FileCleanGroup,
    FileCleanGroupItems,
    FileCleanItem,
    FileCleanDeleteAbleSize,
    FileCleanDefaultCheckDeleteAbleSize,
    FileCleanDeletedSize,
    IsFileCleanDefaultCheckGroup,
    ClearDefaultBrowserHistoryCount,
    FileCleanAction,

    AppIsReplacing,
    AppRemovePackageNameList,

    // Battery
    BatteryProgressStep,
    BatteryProgressStepSummary,
    BatterySavingModeValue,
    BatteryChargingModeValue,
    BatterySleepModeValue,
    BatteryOptimizedTime,
    BatteryIncreasedTime,
    BatterySavingModeDialogType,

    WifiInfo,
    WifiShowCheckPasswordMessage,

    // WifiConnectionNotification
    WifiConnectionNotifyValue,
    WifiConnectionSecurityLevel,

    // Messenger Clean File
    MessengerCleanFileGroup,
    MessengerCleanShowToastAfterComplete,
    MessengerCleanFileGroupItemList,
    MessengerCleanFileDeletedTotalSize,
    MessengerCleanFileDeletedTotalCount,

    /** CustomDialogKey */
    CustomDialogTitle,
    CustomDialogTitleResID,
    CustomDialogMessage,
    CustomDialogMessageResID,
    CustomDialogNegativeButton,
    CustomDialogNegativeButtonResID,
    CustomDialogNeutralButton,
    CustomDialogNeutralButtonResID,
    CustomDialogPositiveButton,
    CustomDialogPositiveButtonResID,
    CustomDialogCloseBtnVisibility,
    CustomDialogCancelable,
    CustomDialogOutsideCancelable,
    CustomDialogTitleGravity,
    CustomDialogTitleTextSize,
    CustomDialogContentGravity,
    CustomDialogContentTextSize,
    CustomDialogPositiveButtonGreen,
    CustomDialogPositiveButtonRed,
    CustomSnackBarText,
    /**
     * all purpose for dialog_event
     */
    DialogEventType,

    /**
     * Message DialogKey */
    MessageDialogTextGravity,

    ItemPosition,
    ItemIsChecked,
    ItemAction,
    ItemActionList,
    ItemType,

    ShowToast,
    ShowDialog,
    /**
     * This key shares its name with EventType.DismissDialog but is a different type, so it can
     * never stand in for that event label.
     */
    DismissDialog,
    DismissRequestActivity,
    DismissSpecificDialogId,

    UseNetwork,
    UseDataNetwork,
    PrivacyAppInfoItems,

    ProductUpdateAppVersion,
    ProductUpdateAppImprovements,

    DeletedSubItem,
    ActionSubItem,
    RequestActionType,
    RequestRootFolder,

    GroupItemList,
    AbsGroup,
    RequestReCalculate,
    RequestMediaFolderSize,
    UseExistUnsolvedProblems,
    PermissionDialogMessageResID,
    PermissionFloatingMessageResID,
    RequestMainActivity,
    RequestFocusItemName,
    ScreenCoverFrom,
    ShareMessage,
    RequestSharePackageList,
    NoticeInfo,
    PackageNameArrayList,
    /** UninstalledStringArray */
    AppRemoveSuccessStringArray,

    /** 사용자 앱 종료 완료 ArrayList<UsingProcessInfo> */
    UsingProcessInfo,

    NormalPermissionMessageResID,
    NormalPermissionSubMessageResID,

    IsVirusClouldScanForceStop,
    RequestPackageNameArrayList,

    NotificationInfo,
    IsOngoingNotification,
    IsIssueNotification,

    IsDrawer,
    IsPopupMenu,
    IsFinishCard,
    IsSuggestionCard,

    IsDeepLink,
    IsShortcut,
    IsMain,
    IsMarketingDirect,
    IsMarketingWeb,

    /** FileCleanerProgressInfo */
    FileCleanerProgressInfo,
    /**
     * This key is distinct from ParamMap's own sender field. A map can carry both, and neither is
     * filled from the other.
     */
    RequesterClassName,

    IsGroupTask,
    GroupTaskEventParameter,

    IsSelvezaAnalysis,

    /** License */
    LicenseKey,

    RequestCheckRepackageTask,
    RequestCheckLocalLicenseTask,

    LicenseTypeModified,

    IsSelf,

    UseFloating,
    FloatingImageResID,
    FloatingStringResID,

    /**
     * This name is upper case with underscores. name() and valueOf() use this exact form.
     */
    SEND_USER_LOG_ABLE,
    AppLockerResetQuestion,
    AppLockerResetAnswer,
    AppLockerType,

    AnalyticsName,
    AnalyticsParameter,
    DownloadApkPath,

    RequestIssueClear,
    RealTimeAntiVirusIssue,
    AlarmItem,

    IsIgnoreSplashActivity,
    OverlayPermissionContentResId,
    OverlayPermissionMessageResId,
    RewardLeftPoint,
    RewardIsFirst,
    RewardPopupAdIndex,

    DrawerFirebaseEventName,

    OverlayActivityTitle,
    OverlayActivityContent,
    OverlayActivityImgSrc,
    OverlayActivityShowMillis,

    ImageComparisonScanFlag,
    IsCapturePermissionExecution,

    NonActivityPermissionShowingName,

    DraleNoCleanItem,
    DraleNoCleanResult,
    DraleNoDetectedItemCount,
    DraleNoDetectedApp,

    HomeRecommendedData,

    ValreLixNotiPercent,
    ValreLixNotiPassedDays,

    VallaVikDetectedCount,

    DalteNiaFilePath,
    DalteNiaUri,
    DalteNiaCanEdit,
    DalteNiaDeleteCategory,
    DalteNiaDeleteCount,
    /**
     * This is the last constant. Appending after it keeps the iteration order of existing entries,
     * while inserting elsewhere reorders every entry after the insertion point.
     */
    DalteNiaDeleteIsBulk
}
