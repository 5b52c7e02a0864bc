/*
 * Runs a junk-file scan and reports its progress and results through the event bus and
 * notifications. runTask does nothing when told to reuse existing problems; otherwise it refreshes
 * the cache-file database, stops any running refresh scan and then runs a full scan over the safe
 * groups. onStarted resets the progress baseline, posts a begin event and registers this object
 * for scanner progress. onProgress sums deletable sizes, posts every update and throttles progress
 * notifications to 10-point steps. onFinished unregisters, builds the final summary, decides on
 * the result notification and posts a finish event.
 */
package app.mireria

import android.os.Bundle
import analytics.ActionAnnotation
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.action.SenderItemType
import app.actions.ActionItem
import app.cleaner.EmptyFolderGroup
import app.cleaner.InternalCacheGroup
import app.cleaner.JunkCacheGroup
import app.cleaner.LogFilesGroup
import app.cleaner.TempFilesGroup
import app.cleaner.ThumbnailGroup
import app.cleaner.UninstalledAppGroup
import app.cleanup.JunkGroup
import app.dbupdate.DailyUpdateManager
import app.di3.TaskRegistry
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.log.Logger2
import app.scan3.EventType as NotificationType
import app.scan3.ScanOutcome
import app.notification3.PromotedIssueNotifier
import app.prefs.CommonPreferences
import app.scan4.JunkScanner
import app.task3.ProgressCallback
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import kotlinx.coroutines.withTimeoutOrNull

/**
 * safeCleanGroups selects which groups are scanned and summed. A class in defaultCheckCleanGroups
 * adds to the default-checked total only when it also appears in safeCleanGroups.
 */
class MireRiaTask(
    scanner: JunkScanner,
    private val safeCleanGroups: List<Class<out JunkGroup>>,
    private val defaultCheckCleanGroups: List<Class<out JunkGroup>>
) : BaseFileCleanScanTask(scanner), ProgressCallback {
    /**
     * Milliseconds that waitingScanningTask waits for a cancelled refresh scan to end before
     * continuing anyway.
     */
    private val timeout = 5000L

    /**
     * Analytics action fired on finish; it always reports the fixed label and the parameters
     * registered under EX_Quick_Clean, whatever event or annotation is passed.
     */
    @FirebaseEvent(label = "EX02_Quick_Clean")
    @ActionAnnotation
    class JunkCleannerActionItem : ActionItem() {
        override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
            return "EX02_Quick_Clean"
        }

        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("EX_Quick_Clean")
        }

    }

    override fun onFinished() {
        super.onFinished()

        JunkCleannerActionItem().startAction(Event(EventType.OnBtnClicked))

        // Unregistering here stops progress callbacks from posting after the finish summary.
        scanner.removeProgressCallback(this)

        val param = ParamMap()
        val cleanGroups = ArrayList<JunkGroup>()
        var totalDeleteAbleSize = 0L
        var defaultCheckDeleteAbleSize = 0L
        // Groups the scanner did not produce, or with a deletable size of zero or less, are left
        // out. For example, A=300, B=0 and C=200 with only C default-checked give the list [A, C],
        // a total of 500 and a default-checked size of 200.
        for (groupClz in safeCleanGroups) {
            val group = scanner.findAbsGroup(groupClz) ?: continue
            val groupDeleteAbleSize = group.getDeleteAbleSize()
            if (groupDeleteAbleSize <= 0) {
                continue
            }

            totalDeleteAbleSize += groupDeleteAbleSize
            cleanGroups.add(group)

            if (defaultCheckCleanGroups.contains(groupClz)) {
                defaultCheckDeleteAbleSize += groupDeleteAbleSize
            }
        }

        param.put(ParamKey.FileCleanGroupList, cleanGroups)
        param.put(ParamKey.TotalSize, totalDeleteAbleSize)
        param.put(ParamKey.FileCleanDefaultCheckDeleteAbleSize, defaultCheckDeleteAbleSize)
        param.put(ParamKey.IsCancel, scanner.canceler.isCancelled)

        // detected turns true as soon as any listed group is of a type outside the seven routine
        // cleaner groups. If every group is routine, or the list is empty, the outcome is
        // no-detection.
        var detected = false
        for (group in cleanGroups) {
            when (group) {
                is EmptyFolderGroup,
                is JunkCacheGroup,
                is InternalCacheGroup,
                is ThumbnailGroup,
                is UninstalledAppGroup,
                is LogFilesGroup,
                is TempFilesGroup -> continue
                else -> {
                    detected = true
                    break
                }
            }
        }
        val outCome = if(detected) ScanOutcome.ScanFinishedDetected else ScanOutcome.ScanFinishedNoDetected
        param.put(ParamKey.NotificationContentType, outCome)
        
        // The progress notification is cancelled on every finish, whether or not a result
        // notification follows.
        PromotedIssueNotifier.requestCancelNotification(
            NotificationType.FILE_CLEANING_PROGRESS
        )

        // This is the task's own cancel state, separate from the scanner canceler flag sent as
        // IsCancel. A result is shown unless the task was cancelled with nothing deletable:
        // cancelled with total 0 shows none, while cancelled with total 500 still shows it.
        val s = isCancelled()
        if (!s || totalDeleteAbleSize > 0) {
            PromotedIssueNotifier.requestNotifyNotification(
                NotificationType.FILE_CLEANING_RESULT,
                param
            )
        }

        // The finish event goes to both senders, whereas the begin and progress events go only to
        // FullScanJunkFile.
        EventTaxiHub.postTo(EventType.ScanFileCleanFinish
            , param,
                SenderItemType.FullScanJunkFile,
                SenderItemType.CleanJunkFile)
    }

    /**
     * Percent at which the last progress notification was sent; reset in onStarted.
     */
    var prePercent = 0
    /**
     * Recomputes the group list and total over all safe groups on every call; the default-checked
     * size and the outcome are not included here.
     */
    override fun onProgress(percent: Int, summary: String?, progressInfo: String?) {
        val param = ParamMap(MireRiaTask::class.java)
        param.put(ParamKey.Summary, summary)
        param.put(ParamKey.Percent, percent)
        param.put(ParamKey.FileCleanerProgressInfo, progressInfo)

        val cleanGroups = ArrayList<JunkGroup>()
        var totalDeleteAbleSize = 0L
        for (groupClz in safeCleanGroups) {
            val group = scanner.findAbsGroup(groupClz) ?: continue
            val groupDeleteAbleSize = group.getDeleteAbleSize()
            if (groupDeleteAbleSize <= 0) {
                continue
            }

            totalDeleteAbleSize += groupDeleteAbleSize
            cleanGroups.add(group)
        }
        param.put(ParamKey.FileCleanGroupList, cleanGroups)
        param.put(ParamKey.TotalSize, totalDeleteAbleSize)

        EventTaxiHub.postTo(EventType.ScanFileCleanProgress, param, SenderItemType.FullScanJunkFile)

        // Starting from prePercent 0, updates at 4 and 9 only post events. An update at 12
        // notifies and moves the baseline to 12, so the next notification needs 22. A falling
        // percent never notifies.
        if (percent - prePercent >= 10) {
            prePercent = percent
            PromotedIssueNotifier.requestNotifyNotification(
                NotificationType.FILE_CLEANING_PROGRESS, param
            )
        }
    }

    /**
     * The begin event is posted before registering for progress, so it precedes any progress
     * event.
     */
    override fun onStarted() {
        super.onStarted()
        // Init
        prePercent = 0
        val param = ParamMap(MireRiaTask::class.java)
        EventTaxiHub.postTo(EventType.ScanFileCleanBegin, param, SenderItemType.FullScanJunkFile)
        scanner.addProgressCallback(this)
    }

    /**
     * When UseExistUnsolvedProblems is true nothing is scanned; a null param or a missing key runs
     * the scan. Exceptions from fullScan are logged and not rethrown, so the task still ends
     * normally.
     */
    override suspend fun runTask(param: ParamMap?) {
        if (param?.getBoolean(ParamKey.UseExistUnsolvedProblems, false) == true) {
            return
        }

        DailyUpdateManager.INSTANCE.updateCacheFileDB(CommonPreferences.use3g)

        // Any running refresh scan is stopped before the full scan starts.
        waitingScanningTask()

        try {
            scanner.fullScan(safeCleanGroups)
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    /**
     * If the refresh task is running, it is cancelled and its job is joined for at most timeout
     * milliseconds. After a timeout, or when job is null, execution simply continues.
     */
    private suspend fun waitingScanningTask() {
        val task =
            TaskRegistry.FileCleaning.getCoroutineTask("JUNK_FILE_CLEANER_REFRESH_SCAN")
        if (task.isRunning()) {
            task.cancel()
            withTimeoutOrNull(timeout) {
                task.job?.join()
            }
        }
    }
}
