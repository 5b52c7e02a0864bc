/*
 * Runs one antivirus scan as a coroutine task and turns the scanner's callbacks into app events,
 * progress and result notifications, and analytics. The task registers itself as the scanner's
 * listener at construction. runTask picks the scan type and range flags and calls syncScanning,
 * and while the task is running the scanner reports back through the send/notify callbacks. Those
 * callbacks post EventTaxiHub events and update the progress notification. The fields
 * detectedItems, dangerousDetected and scanningType carry state across these calls. onStarted and
 * onFinished bracket the run with foreground binding, EventBus registration and a timed wake lock.
 */
package antivirus.scan2

import antivirus.scan2.ScanFileFilter as ScanFileExtensionFilter
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.text.format.DateUtils
import app.actions.ActionItem
import analytics.ActionAnnotation
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import board.BoardKey
import board.PublicBoard.INSTANCE as PublicBoard
import event.bus.PageFragmentType
import event.bus.EventBusUtils
import client.ScanLazyInitializer
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.event.type.BitCloudErrorEvent
import com.dorvira.alyac.event.type.BitCloudTimeoutEvent
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.notification2.ForegroundNotificationManager
import scan2.ScanNotifyInfo
import scan2.ScanProgressInfo
import app.scan2.ScanListener
import app.log.Logger2
import antivirus.scan.AntiVirusOnAccessScanDetectedItem
import antivirus.scan.ScanResultModel
import app.scan3.EventType as NotificationType
import app.scan3.ScanStage
import app.notification3.PromotedIssueNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.prefs.CommonPreferences
import app.prefs.ScanPreferences
import app.scan.data.EngineScanResult
import com.dorvira.alyac.security.virus.AntiVirusScanner
import com.dorvira.alyac.security.virus.AntiVirusScanner.ScanInfoListener
import com.dorvira.alyac.security.virus.BaseVirusScanner.ScanState as ScanningType
import scan.WhiteListInfo
import app.action.SenderItemType
import app.task3.AbstractCoroutineTask
import app.task3.ProgressCallback
import app.task3.TaskState
import app.util4.NetworkUtils
import app.util4.StorageUtils
import java.io.File
import java.util.EnumSet

/**
 * The scanner's context is captured once at construction and is used for storage, power and
 * foreground-notification calls.
 */
class AntiVirusScanTask constructor(private val antiVirusScanner: AntiVirusScanner) : AbstractCoroutineTask(), ProgressCallback, ScanListener, ScanInfoListener {

    /**
     * Set by notifyDetectedItemInfo and cleared by runTask and resetTask, so it holds the last
     * delivered detection list.
     */
    var detectedItems: List<AntiVirusOnAccessScanDetectedItem>? = null
    private val context: Context = antiVirusScanner.context
    /**
     * Reset in onStarted and set by sendDetectInfo, then read by notifyDetectedItemInfo to choose
     * the dangerous or safe result notification.
     */
    var dangerousDetected = false
    private val eventBus: EventBus = EventBus.getDefault()
    private val lazyValue = lazy(ScanLazyInitializer(1))
    /**
     * Set from the run parameters in runTask. It stays Idle if the parameters carry no type, in
     * which case no start content type is posted.
     */
    private var scanningType: ScanningType = ScanningType.Idle
    /**
     * Replaced in onStarted and released in onFinished. It is public, so outside code may also see
     * or replace it.
     */
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Clears any progress or result notification left by an earlier scan and routes the scanner's
     * callbacks to this task before any scan can start.
     */
    init {
        PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS)
        PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_RESULT)
        antiVirusScanner.setScanProgressListener(this)
        antiVirusScanner.setScanInfoListener(this)
    }

    /**
     * Builds the scan range from saved preferences and configures the scanner's file options as a
     * side effect. Example: with searchFile on, extension value 1, searchApp on, useBitCloud on
     * and a Wi-Fi connection, the result is {OnAPKFiles, OnApps, CloudScan}.
     */
    fun buildScanRangeFlags(): EnumSet<ScanResultModel.ScanRange> {
        val scanRangeFlags = EnumSet.noneOf(ScanResultModel.ScanRange::class.java)

        if (ScanPreferences.searchFile) {
            if (ScanPreferences.scanFileExtensionValue == 1) {
                scanRangeFlags.add(ScanResultModel.ScanRange.OnAPKFiles)
            } else {
                scanRangeFlags.add(ScanResultModel.ScanRange.OnFiles)
            }

            val scanFileSDCard = ScanPreferences.scanFileSDCard
            val extValue = ScanPreferences.scanFileExtensionValue
            // 0 means no extension filtering
            val extensionFilter: ScanFileExtensionFilter? = if (extValue == 0) null else ScanFileExtensionFilter(extValue)

            // When scanFileSDCard is set, no extra directory is passed. Otherwise the SD card
            // directory is passed as a one-element list, but only if it exists. A missing
            // directory yields an empty list.
            val sdCard: File? = if (scanFileSDCard) null else StorageUtils.getSDCardDirectory(context, false)
            val scanFileList = sdCard?.takeIf { it.exists() }?.let { listOf(it) } ?: emptyList()
            antiVirusScanner.setScanFileOption(extensionFilter, scanFileList)
        }

        if (ScanPreferences.searchApp) {
            scanRangeFlags.add(ScanResultModel.ScanRange.OnApps)
        }

        // Cloud scanning is added on Wi-Fi, or on mobile data only when the Wi-Fi-only preference
        // is off. Any other network state leaves CloudScan out.
        if (CommonPreferences.useBitCloud) {
            val networkState = NetworkUtils.getConnectivityStatus(antiVirusScanner.context)
            if (networkState == NetworkUtils.NetworkType2.WIFI
                    || (networkState == NetworkUtils.NetworkType2.MOBILE && !CommonPreferences.useBitCloudWifiOnly)) {
                scanRangeFlags.add(ScanResultModel.ScanRange.CloudScan)
            }
        }
        return scanRangeFlags
    }

    /**
     * Posts the initial progress notification at 0 percent and records on the public board whether
     * this run is reserved (true) or normal (false). For any other scanning type, the notification
     * is still posted, but without a content type.
     */
    fun postScanStartNotification() {
        val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
        if (scanningType == ScanningType.NormalScanning) {
            reqParamMap.put(ParamKey.NotificationContentType, ScanStage.ScanPrepare)
            PublicBoard.write(lazyValue.value, false)
        } else if (scanningType == ScanningType.ReservedScanning) {
            reqParamMap.put(ParamKey.NotificationContentType, ScanStage.ReservedScanPrepare)
            PublicBoard.write(lazyValue.value, true)
        }
        reqParamMap.put(ParamKey.Percent, 0)

        PromotedIssueNotifier.requestNotifyNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS, reqParamMap)
    }

    /**
     * The canceler flag is set before requesting cancellation, so the scanner and every later
     * callback that reports IsCancel already see the cancelled state.
     */
    override fun cancel() {
        antiVirusScanner.canceler.isCancelled = true
        antiVirusScanner.requestCancel()
        super.cancel()
    }

    /**
     * Receives the final detection list, replaces the progress notification with a result
     * notification, and forwards the list with the cancel flag. Example: cancelled with nothing
     * dangerous gives no result notification, and cancelled with a dangerous item still gives
     * ScanFinishedDangerous.
     */
    override fun notifyDetectedItemInfo(detectedItemList: List<AntiVirusOnAccessScanDetectedItem>?) {
        detectedItems = detectedItemList

        PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS)

        if (antiVirusScanner.canceler.isCancelled && !dangerousDetected) {
            // do nothing
        } else {
            val contentType: ScanStage = if (dangerousDetected) {
                ScanStage.ScanFinishedDangerous
            } else {
                ScanStage.ScanFinishedSafe
            }
            val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
            reqParamMap.put(ParamKey.NotificationContentType, contentType)
            PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS)
            PromotedIssueNotifier.requestNotifyNotification(NotificationType.ANTIVIRUS_SCAN_RESULT, reqParamMap)
        }

        // A null list posts no converted-detection event. A non-null list, even an empty one, is
        // posted.
        if(detectedItems != null) {
            val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
            reqParamMap.put(ParamKey.AntiVirusConvertDetectedModelItemList, detectedItems)
            reqParamMap.put(ParamKey.IsCancel, antiVirusScanner.canceler.isCancelled)
            EventTaxiHub.postTo(EventType.AntiVirusConvertedDetected, reqParamMap, SenderItemType.ScanVirus)
        }

        // The scan analytics action fires only for runs that were not cancelled.
        if (!antiVirusScanner.canceler.isCancelled) {
            ScanAnalyticsAction().startAction(Event(EventType.OnBtnClicked))
        }
    }

    /**
     * Forwards the whitelisted package list together with the current cancel flag, so receivers
     * can tell whether it came from a cancelled run.
     */
    override fun notifyWhiteListItemInfo(whiteListInfo: WhiteListInfo) {
        val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
        reqParamMap.put(ParamKey.VirusScanResultWhitePackageNameList, whiteListInfo.whiteListInfoList)
        reqParamMap.put(ParamKey.IsCancel, antiVirusScanner.canceler.isCancelled)
        EventTaxiHub.postTo(EventType.AntiVirusWhiteListInfo, reqParamMap, SenderItemType.ScanVirus)
    }

    override fun onCanceled() {
        super.onCanceled()
    }

    /**
     * Receives events only while registered, that is, between onStarted and onFinished. Each cloud
     * timeout is reported under the fixed analytics name "Cloud_Timeout".
     */
    @Subscribe
    fun onEvent(cloudTimeout: BitCloudTimeoutEvent?) {
        Event(EventType.SendAnalytics).also {
            it.params.put(ParamKey.AnalyticsName, "Cloud_Timeout")
            CloudFailAnalyticsAction().startAction(it)
        }
    }

    /**
     * For reserved scans, the manager is told to show the reserved scan result card. Then EventBus
     * delivery stops, the foreground binding and progress notification are removed, and the wake
     * lock is dropped.
     */
    override fun onFinished() {
        super.onFinished()
        if(scanningType == ScanningType.ReservedScanning)
            AntiVirusManager.INSTANCE.setReservedScanResultCard(true)
        eventBus.unregister(this)

        ForegroundNotificationManager.INSTANCE.unbindForeground(context, NotificationType.ANTIVIRUS_SCAN_PROGRESS)
        PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS)

        // Release is wrapped because it can throw if the timed lock has already expired. The field
        // is cleared either way, so a later onFinished does nothing.
        wakeLock?.let {
            try {
                it.release()
            } catch (e: Exception) {}
            wakeLock = null
        }
    }

    /**
     * The order here prepares per-run state before any scanner callback arrives: the danger flag
     * and cancel flag are reset, the task subscribes to cloud error events, and the task is bound
     * to the foreground with the progress notification.
     */
    override fun onStarted() {
        super.onStarted()
        dangerousDetected = false
        EventBusUtils.registerIfNot(eventBus, this)
        antiVirusScanner.canceler.isCancelled = false

        ForegroundNotificationManager.INSTANCE.bindForeground(context, NotificationType.ANTIVIRUS_SCAN_PROGRESS)
        PromotedIssueNotifier.requestCancelNotification(NotificationType.ANTIVIRUS_SCAN_RESULT)

        // Any previous lock is released before a new partial wake lock is created. The acquire
        // call uses a timeout, so the CPU is held at most 10 minutes even if onFinished never
        // runs.
        wakeLock?.release()
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let {
            wakeLock = it.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.example.antivirus:ANTIVIRUS_SCAN_TASK_WAKELOCK")
        }
        wakeLock?.acquire(10 * DateUtils.MINUTE_IN_MILLIS) // 10분 요청

        SenderItemType.ScanVirus.item
    }

    fun resetTask() {
        detectedItems = null
    }

    /**
     * The scan runs only when the parameters contain AntivirusScanningType. Flags passed under
     * AntiVirusScanFlags take precedence over buildScanRangeFlags. Without a type, no scan runs,
     * but the board entries below are still invalidated.
     */
    override suspend fun runTask(paramMap: ParamMap?) {
        try {
            detectedItems = null
            paramMap?.takeIf { it.containsKey(ParamKey.AntivirusScanningType) }?.let {
                scanningType = it.get(ParamKey.AntivirusScanningType) as ScanningType

                postScanStartNotification()

                // Passes true when the Wi-Fi-only cloud preference is off.
                val useWifi = !CommonPreferences.useBitCloudWifiOnly

                if (it.containsKey(ParamKey.AntiVirusScanFlags)) {
                    val prefScanRangeFlags = it.get(ParamKey.AntiVirusScanFlags) as EnumSet<ScanResultModel.ScanRange>
                    antiVirusScanner.syncScanning(prefScanRangeFlags, scanningType, useWifi)
                } else {
                    val savedScanRangeFlags = buildScanRangeFlags()
                    antiVirusScanner.syncScanning(savedScanRangeFlags, scanningType, useWifi)
                }
            }
            // Marks these cached package lists as stale after every run so the next reader
            // recomputes them. Any exception in the run is logged and swallowed.
            PublicBoard.invalidate(BoardKey.TodayInstalledPackages)
            PublicBoard.invalidate(BoardKey.TodayUpdatedPackages)
            PublicBoard.invalidate(BoardKey.AntiVirusScanTargetPackages)

        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    /**
     * Callbacks are ignored unless the task is between start and completion. Any engine score
     * other than -1 marks the run as dangerous, and every accepted item, including null, is
     * forwarded as a detection event.
     */
    override fun sendDetectInfo(item: EngineScanResult?) {
        if (state != TaskState.Done && state != TaskState.NotStarted) {
            item?.also {
                if (it.Score != -1) {
                    dangerousDetected = true
                }
            }
            val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
            reqParamMap.put(ParamKey.AntiVirusDetectedItem,item)
            EventTaxiHub.postTo(EventType.AntiVirusDetected, reqParamMap, SenderItemType.ScanVirus)
        }
    }

    /**
     * UNKNOWN groups are dropped. A start notice is checked before a finish notice, so only the
     * start event is posted if both are set. TOTAL maps to the whole-scan Begin/Finish events, and
     * any other group maps to the group events.
     */
    override fun sendScanNotifyInfo(notifyEvent: ScanNotifyInfo) {
        if (state != TaskState.Done && state != TaskState.NotStarted) {
            val scanGroup = notifyEvent.groupType
            if (scanGroup != ScanNotifyInfo.GroupType.UNKNOWN) {
                if (notifyEvent.isStart) {
                    val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
                    if (scanGroup == ScanNotifyInfo.GroupType.TOTAL) {
                        reqParamMap.put(ParamKey.AntiVirusScanFlags, antiVirusScanner.scanRangeFlags)
                        reqParamMap.put(ParamKey.AntiVirusScanningType, scanningType)
                        reqParamMap.put(ParamKey.AntiVirusScanAppItemList, notifyEvent.appItemList)
                        EventTaxiHub.postTo(EventType.AntiVirusBegin, reqParamMap, SenderItemType.ScanVirus)
                    } else  {
                        reqParamMap.put(ParamKey.AntiVirusScanGroup, scanGroup)
                        reqParamMap.put(ParamKey.AntiVirusScanGroupItemCount, notifyEvent.groupItemSize)
                        reqParamMap.put(ParamKey.AntiVirusScanCurrentItemPosition, notifyEvent.currentItemPosition)
                        EventTaxiHub.postTo(EventType.AntiVirusGroupBegin, reqParamMap, SenderItemType.ScanVirus)
                    }

                } else if (notifyEvent.isFinish) {
                    val reqParamMap = ParamMap(AntiVirusScanTask::class.java)
                    if (scanGroup == ScanNotifyInfo.GroupType.TOTAL) {
                        reqParamMap.put(ParamKey.AntiVirusScanResult, notifyEvent.scanResultList)
                        reqParamMap.put(ParamKey.IsCancel, antiVirusScanner.canceler.isCancelled)
                        reqParamMap.put(ParamKey.IsVirusClouldScanForceStop, notifyEvent.isForceStop)
                        EventTaxiHub.postTo(EventType.AntiVirusFinish, reqParamMap, SenderItemType.ScanVirus)
                    } else {
                        reqParamMap.put(ParamKey.AntiVirusScanGroup, scanGroup)
                        reqParamMap.put(ParamKey.IsCancel, antiVirusScanner.canceler.isCancelled)
                        reqParamMap.put(ParamKey.IsVirusClouldScanForceStop, notifyEvent.isForceStop)
                        EventTaxiHub.postTo(EventType.AntiVirusGroupFinish, reqParamMap, SenderItemType.ScanVirus)
                        // After each group finishes, the virus scan settings page is asked to
                        // refresh.
                        EventTaxiHub.postRefresh(PageFragmentType.SettingVirusScanPageFragment)
                    }
                }
            }
        }
    }

    /**
     * Each accepted progress callback posts a progress event. The summary is the package name for
     * installed apps and the file path otherwise.
     */
    override fun sendScanProgressInfo(scanProgressEvent: ScanProgressInfo) {
        if (state != TaskState.Done && state != TaskState.NotStarted) {
            val reqParamMap = ParamMap()
            scanProgressEvent.item?.let {
                reqParamMap.put(ParamKey.Summary, if(it.isInstalledApp) it.packName else it.path)
            }
            reqParamMap.put(ParamKey.Percent, scanProgressEvent.percentage)
            reqParamMap.put(ParamKey.AntiVirusScanGroupOffset, scanProgressEvent.progressedCountInGroup)
            reqParamMap.put(ParamKey.AntiVirusScanGroup, scanProgressEvent.groupType)
            EventTaxiHub.postTo(EventType.AntiVirusProgress, reqParamMap, SenderItemType.ScanVirus)

            val scanGroup = scanProgressEvent.groupType
            if (scanGroup != ScanNotifyInfo.GroupType.UNKNOWN) {
                val reqParamMapForStartIssueNotify = ParamMap(AntiVirusScanTask::class.java)
                // This local value shadows the task field. The notification stage follows the
                // scanner's own scanning type, not the type given to runTask.
                val scanningType = antiVirusScanner.scanningType
                if (scanningType == ScanningType.NormalScanning) {
                    // Any group other than APP_LOCAL or FILE_LOCAL counts as cloud progress.
                    when (scanGroup) {
                        ScanNotifyInfo.GroupType.APP_LOCAL ->
                            reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.AppScanProgressing)
                        ScanNotifyInfo.GroupType.FILE_LOCAL ->
                            if (antiVirusScanner.scanRangeFlags.contains(ScanResultModel.ScanRange.OnAPKFiles)) {
                                reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.APKFileScanProgressing)
                            } else {
                                reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.FileScanProgressing)
                            }
                        else ->
                            reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.CloudScanProgressing)
                    }
                } else if (antiVirusScanner.scanningType == ScanningType.ReservedScanning) {
                    when (scanGroup) {
                        ScanNotifyInfo.GroupType.APP_LOCAL ->
                            reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.ReservedAppScanProgressing)
                        ScanNotifyInfo.GroupType.FILE_LOCAL ->
                            if (antiVirusScanner.scanRangeFlags.contains(ScanResultModel.ScanRange.OnAPKFiles)) {
                                reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.ReservedAPKFileScanProgressing)
                            } else {
                                reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.ReservedFileScanProgressing)
                            }
                        else ->
                            reqParamMapForStartIssueNotify.put(ParamKey.NotificationContentType, ScanStage.ReservedCloudScanProgressing)
                    }
                }
                // If the scanner's type is neither normal nor reserved, the progress notification
                // carries only the percent, with no content type.
                reqParamMapForStartIssueNotify.put(ParamKey.Percent, scanProgressEvent.percentage)
                PromotedIssueNotifier.requestNotifyNotification(NotificationType.ANTIVIRUS_SCAN_PROGRESS, reqParamMapForStartIssueNotify)
            }

        }
    }

    /**
     * Errors of type ETC are not reported. Every other error type is sent to analytics under its
     * error string.
     */
    @Subscribe
    fun onEvent(errorDetected: BitCloudErrorEvent) {
        if (errorDetected.type != BitCloudErrorEvent.ErrorType.ETC) {
            Event(EventType.SendAnalytics).also {
                it.params.put(ParamKey.AnalyticsName, errorDetected.errorString)
                CloudFailAnalyticsAction().startAction(it)
            }
        }
    }

    /**
     * Supplies the cloud-failure analytics parameters from the name stored under AnalyticsName. It
     * returns null when that name is absent or null.
     */
    @FirebaseEvent(label = "V08_Cloud_fail")
    class CloudFailAnalyticsAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            return if (!event.params.containsKey(ParamKey.AnalyticsName)
                    || event.params.getString(ParamKey.AnalyticsName) == null) {
                null
            } else {
                AnalyticsEvents.INSTANCE.getParam(event.params.getString(ParamKey.AnalyticsName))
            }
        }
    }

    /**
     * Reports a completed scan with a fixed label and fixed parameters, whatever the event
     * contents are.
     */
    @FirebaseEvent(label = "EX01_Scan")
    @ActionAnnotation
    class ScanAnalyticsAction : ActionItem() {
        override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
            return "EX01_Scan"
        }

        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("EX_Scan")
        }
    }
}
