/*
 * Keeps the app's settings and saved state in one singleton, and overrides name with
 * COMMON_PREFERENCE for its base class. Each var reads and writes through a typed delegate from
 * PrefBase. The default passed to a delegate is evaluated once, when the object is initialized, so
 * random and clock-based defaults stay fixed for the life of the process. Some defaults are built
 * from properties declared above them. The days chosen for the scheduled scan are kept as one int
 * bit mask, which is turned to and from a sorted set of day numbers by walking the DayOfWeek
 * entries.
 */
package app.prefs

import app.model.TimeValue
import app.prefs.base.PrefBase
import app.util4.MathUtils
import java.util.TreeSet

object CommonPreferences : PrefBase() {

    /**
     * Default of lastVersionCode, so -1 is read back until another version code is stored.
     */
    const val INVALID_VERSION_CODE = -1
    const val V2X_VERSION_CODE_BEGIN = 2000

    override val name: String
        get() = "COMMON_PREFERENCE"

    var licence by booleanDelegator(false)
    var use3g by booleanDelegator(true)
    var recordTerm by intDelegator(2)

    /**
     * These four feed the defaults of scanReservedDayOfWeek and scanReservedTime below. They must
     * stay declared above them, because those defaults read them while the object is being
     * initialized.
     */
    var reserveScan by booleanDelegator(false)
    var reserveScanDay by intDelegator(0)
    var reserveScanTime by intDelegator(0)
    var reserveScanInterval by intDelegator(1)

    /**
     * 예약 검사 요일 플래그
     */
    var scanReservedDayOfWeek by intDelegator(
            if (!reserveScan) {
                // With no reserved scan, the default mask has no day bits set.
                0
            } else {
                // An interval of 0 takes the fixed constant mask; any other interval keeps a
                // single day.
                if (reserveScanInterval == 0) {
                    17895697
                } else {
                    // Day numbers are shifted by one, so reserveScanDay 0 becomes the set {1}, and
                    // the mask holds the flag of the entry whose day is 1. If no entry has that
                    // day, the mask is 0.
                    daysToFlags(setOf(reserveScanDay + 1))
                }
            }
    )

    /**
     * Both branches build a TimeValue with 0 as its second argument and store its int value.
     */
    var scanReservedTime by intDelegator(
            if (reserveScan) {
                TimeValue(reserveScanTime, 0).value
            } else {
                // The random value is drawn once, at object initialization, so it stays the same
                // within a process but can differ between runs.
                TimeValue(MathUtils.getRandInt(1, 7), 0).value
            }
    )

    /**
     * Derived on every access from the stored mask; nothing is stored here.
     */
    val scanReservedDayOfWeekAsSet: Set<Int>
        get() {
            // A TreeSet makes the returned days ascend, whatever the order of the entries.
            val set = TreeSet<Int>()
            // An entry is kept when its flag shares any bit with the mask; a mask made of the
            // flags for days 1 and 3 yields {1, 3}. The mask is read through its delegate once per
            // entry.
            DayOfWeek.values()
                    .filter { it.flag and scanReservedDayOfWeek != 0 }
                    .map { it.day }
                    .forEach { set.add(it) }

            return set
        }

    /**
     * Stores the mask for the given days, and the getter above turns it back into a set; an empty
     * set stores 0.
     */
    fun setScanReservedDayOfWeek(set: Set<Int>) {
        scanReservedDayOfWeek = daysToFlags(set)
    }

    /**
     * ORs together the flags of the entries whose day is in the set. Numbers that match no entry
     * add nothing.
     */
    private fun daysToFlags(set: Set<Int>): Int {
        var result = 0
        DayOfWeek.values()
                .filter { set.contains(it.day) }
                .forEach { result = result or it.flag }

        return result
    }

    var packInstallInfo by booleanDelegator(true)

    var packInstallWarn by booleanDelegator(true)
    var packInstallUnknown by booleanDelegator(false)
    var packInstallSafe by booleanDelegator(false)
    var packInstallDanger by booleanDelegator(true)
    var packageInstallNotify by booleanDelegator(true)

    /**
     * Nullable delegate, so null is read until a name is stored.
     */
    var lastInstalledPackageName by stringNullableDeleagtor(null)
    var firstCheckRealtimeAppDetection by booleanDelegator(true)

    var spamPhone by booleanDelegator(true)
    var spamKeyword by booleanDelegator(true)
    var contactSpam by booleanDelegator(true)

    var blockUnKnown by booleanDelegator(false)
    var spamNotify by booleanDelegator(true)

    var scanPatternVersion by intDelegator(0)
    var permissionGroupScoreVersion by intDelegator(0)
    var whiteListVersion by intDelegator(0)
    var blackListVersion by intDelegator(0)

    /**
     * The -1L defaults are values that no real epoch-millisecond time takes, so an unset time can
     * be told apart from a recorded one.
     */
    var lastDBUpdatetime by longDelegator(-1L)
    var lastScantime by longDelegator(-1L)

    var newUpdate by booleanDelegator(false)
    var newProg by booleanDelegator(false)
    var newSpam by booleanDelegator(false)
    var newSelveza: Boolean by booleanDelegator(false)
    var newSafecare: Boolean by booleanDelegator(true)
    var newBattary: Boolean by booleanDelegator(false)

    var lastBroadCastMessage by stringNullableDeleagtor(null)
    /**
     * Defaults to the clock reading taken when the object was initialized, not the time of each
     * read.
     */
    var lastDBSettingTime by longDelegator(System.currentTimeMillis())

    var NewPackageNotiy by booleanDelegator(true) // 새로운 앱 알림

    var selveza by booleanDelegator(true)
    var spam by booleanDelegator(true)
    var riskMessageAlarm by booleanDelegator(true)
    var doubtMessageAlarm by booleanDelegator(true)
    var unknownMessageAlarm by booleanDelegator(false)

    var selvezaBlackDBHashValue by stringDelegator()
    var aboutInfoCollectionAgreement by booleanDelegator(false)
    var privacyAgreement by booleanDelegator(false)

    var apkDex by stringDelegator("")

    var rsaHash by stringDelegator("")

    var rsaSigner by stringDelegator("")

    var isVerificationApk by booleanDelegator(false)

    var CachedScanTime by stringNullableDeleagtor(null)

    var CacheNotificationScanClick by booleanDelegator(false)

    var isScanRunning by booleanDelegator(false)

    var isActivityScanRunning by booleanDelegator(false)

    var productUpdateString by stringDelegator("")

    var packageCertFail by booleanDelegator(false)

    var sdkPermissonVersion by intDelegator(0)

    /* 정책설정 */
    var p_scanSdCard by booleanDelegator(true)
    var p_spamSpecial by booleanDelegator(true)


    /**
     * 네트워크 모드 설정
     */
    var p_networkLow by booleanDelegator(true)
    /**
     * With the defaults, only p_networkLow is true among the three network-mode flags.
     */
    var p_networkNormal by booleanDelegator(false)
    var p_networkHigh by booleanDelegator(false)

    //캐시제거 정책
    var p_cacheDeleteResv by booleanDelegator(false)
    var p_cacheDeleteDay by intDelegator(0)
    var p_cacheDeleteHour by intDelegator(0)
    var p_cacheDeleteNotiy by booleanDelegator(true)

    var p_networkSW by booleanDelegator(false)

    var p_widgetAlert by booleanDelegator(false)

    var p_statusBar by booleanDelegator(true)

    //db업데이트 알림사용
    var autoDBUpdateAlert by booleanDelegator(true)

    /**
     * 업데이트 시작 시간.
     * 기본값은 10시~23시 사이의 임의의 시각(ms).
     */
    var p_checkUpdateTime by longDelegator(MathUtils.getRandInt(10 * 60 * 60 * 1000, 23 * 60 * 60 * 1000).toLong())

    var p_dbAutoUpdate by booleanDelegator(true)

    var lastScanRuntime by intDelegator(-1)
    var lastDBUpdateStr by stringDelegator()

    var lastDBUpdateCount by intDelegator(29)
    var lastDBUpdateDate by stringDelegator()

    /**
     * Starts at the INVALID_VERSION_CODE sentinel declared above.
     */
    var lastVersionCode by intDelegator(INVALID_VERSION_CODE)

    var isShowingRegularFinishDialog by booleanDelegator(true)

    var showingAlsmishingNotificationLastTime by longDelegator(0)
    var flagAlsmishingDel by booleanDelegator(false)

    var permissionRequest by booleanDelegator(true)
    var lastPermissionRequestTime by longDelegator(0L)
    var lastScanPermissionNotificationTime by longDelegator(0L)
    var lastSpamPermissionNotificationTime by longDelegator(0L)

    var shortcutsNotification by booleanDelegator(true)
    var shortcutsNotificationFlashVibrate by booleanDelegator(true)
    var isFirstSetupShortcutsNotification by booleanDelegator(true)
    var isFirstRemoveShortcutsNotification by booleanDelegator(true)

    var useBitCloud by booleanDelegator(true)

    var useBitCloudWifiOnly by booleanDelegator(false)

    var showCloudScanRecommend by booleanDelegator(false)

    var showCloudScanRecommendDialog by booleanDelegator(false)

    var showCloudScanRecommendNotification by booleanDelegator(false)

    var appLeftDirNotification by booleanDelegator(true)

    var batteryOverUseNotification by booleanDelegator(true)

    var lastProcessWhiteListDBUpdatetime by longDelegator(-1L)

    var lastFileJunkDBUpdatetime by longDelegator(-1L)

    var showRecommendBlockUnknown by booleanDelegator(true)
    var showAgainRecommendBlockUnknown by booleanDelegator(false)

    var scanUnexpectedStopPath by stringDelegator()

    // 저장되지 않는 메모리 값
    var showRecommendMemory = false

    var showRecommendFileClean by booleanDelegator(true)

    var showRecommendStorageNotEnough by booleanDelegator(true)

    var showRecommendBatteryMode by booleanDelegator(true)

    var lastFileCleanScanResultDeleteAbleSize by stringDelegator()

    var lastTimeShowRecommendBatteryMode by longDelegator(0L)

    var googleAnalyticsCustomMerticCheckDate by longDelegator(0L)

    var newPackDailyCheckTime by longDelegator(0L)

    /**
     * Shares the -1 default of the other last-update timestamps.
     */
    var lastLocalUpdateDataTimeStamp by longDelegator(-1)

    var firstEntry by booleanDelegator(true)
    var shareKaKaoClean by booleanDelegator(true)

    var premium by booleanDelegator(false)

    /**
     * -1 is read back until a day count is stored.
     */
    var premiumDays by intDelegator(-1)

    // Switches that PromotedIssueNotifier reads before it shows an issue or a notification.
    var showAntiVirusIssue by booleanDelegator(true)
    /**
     * Every switch in this group defaults to true, so each reads as enabled until false is stored.
     */
    var showFileIssue by booleanDelegator(true)
    var showAppManagementIssue by booleanDelegator(true)
    var newInstalledVirusScan by booleanDelegator(true)
    var updatedVirusScan by booleanDelegator(true)
    var appUpdateNotification by booleanDelegator(true)
    var quaneVia by booleanDelegator(true)
    var valreLixStatus by booleanDelegator(true)
    var imageComparisonStatus by booleanDelegator(true)
    var fcmMarketing by booleanDelegator(true)
    var firstScan by booleanDelegator(true)
    var antiVirusDbUpdated by booleanDelegator(true)
    var messageSecurity by booleanDelegator(true)
    var drawerRecommendationService by booleanDelegator(true)
    var realtimeVirusScan by booleanDelegator(true)
    var notiSelvezaMonitor by booleanDelegator(true)
    var quickLaunchRecommendation by booleanDelegator(true)
    var appLockerRecommendation by booleanDelegator(true)
}
