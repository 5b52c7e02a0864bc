/*
 * Runs a junk file scan over the safe-clean groups and broadcasts begin, progress and finish
 * events through EventTaxiHub. runTask may return early. Otherwise it refreshes the cache file DB,
 * stops any running refresh scan, then runs fullScan. onStarted registers this task as the
 * scanner's progress callback and onFinished removes it, so the two must pair. onProgress and
 * onFinished each rebuild the list of groups with deletable data and total their sizes.
 */
package junk.scan

import analytics.ActionAnnotation
import analytics.FirebaseEvent
import app.action.SenderItemType
import app.actions.ActionItem
import app.cleanup.JunkGroup
import app.dbupdate.DailyUpdateManager
import app.di3.TaskRegistry
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.log.Logger2
import app.mireria.BaseFileCleanScanTask
import app.prefs.CommonPreferences
import app.scan4.JunkScanner
import app.task3.ProgressCallback
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import kotlinx.coroutines.withTimeoutOrNull

class JunkScanTask(
        scanner: JunkScanner,
        private val safeCleanGroups: List<Class<out JunkGroup>>,
        private val defaultCheckCleanGroups: List<Class<out JunkGroup>>) : BaseFileCleanScanTask(scanner), ProgressCallback {

    override suspend fun runTask(params: ParamMap?) {
        // A null map or a missing key counts as false, so the scan goes ahead.
        if (params?.getBoolean(ParamKey.UseExistUnsolvedProblems, false) == true) return
        DailyUpdateManager.INSTANCE.updateCacheFileDB(CommonPreferences.use3g)

        waitForScanningTask()
        // Any exception from the scan is logged and swallowed, so runTask still returns normally.
        try {
            scanner.fullScan(safeCleanGroups)
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    /**
     * 겹치는 스케줄링이 있는지를 검사한다.
     */
    private suspend fun waitForScanningTask() {
        val refreshScanTask = TaskRegistry.FileCleaning.getCoroutineTask("JUNK_FILE_CLEANER_REFRESH_SCAN")
        if (refreshScanTask.isRunning) {
            refreshScanTask.cancel()
            // After cancelling, waits at most 5 s for the refresh scan to end; the full scan
            // starts anyway once the wait times out, and a null job skips the wait.
            withTimeoutOrNull(refreshTimeoutMillis) {
                refreshScanTask.job?.join()
            }
        }
    }

    override fun onProgress(value: Int, summary: String?, progressInfo: String?) {
        val bundle = ParamMap(JunkScanTask::class.java)
        bundle.put(ParamKey.Summary, summary)
        bundle.put(ParamKey.Percent, value)
        bundle.put(ParamKey.FileCleanerProgressInfo, progressInfo)

        val fileCleanGroupList = ArrayList<JunkGroup>()
        var totalSize: Long = 0
        // Groups the scanner does not find, or with size 0 or less, are left out; sizes 300, 0 and
        // 200 give a list of two groups and a total of 500.
        for (type in safeCleanGroups) {
            val group = scanner.findAbsGroup(type) ?: continue
            val deleteAbleSize = group.getDeleteAbleSize()
            if (deleteAbleSize <= 0) {
                continue
            }
            totalSize += deleteAbleSize
            fileCleanGroupList.add(group)
        }
        bundle.put(ParamKey.FileCleanGroupList, fileCleanGroupList)
        bundle.put(ParamKey.TotalSize, totalSize)

        EventTaxiHub.postTo(EventType.ScanFileCleanProgress, bundle, SenderItemType.MemoryCleaning)
    }

    override fun onStarted() {
        super.onStarted()

        val bundle = ParamMap(JunkScanTask::class.java)
        EventTaxiHub.postTo(EventType.ScanFileCleanBegin, bundle, SenderItemType.MemoryCleaning)

        scanner.addProgressCallback(this)
    }

    override fun onFinished() {
        super.onFinished()
        scanner.removeProgressCallback(this)

        val bundle = ParamMap()

        val fileCleanGroupList = ArrayList<JunkGroup>()
        var totalSize: Long = 0
        var totalDefaultCheckSize: Long = 0
        for (type in safeCleanGroups) {
            val group = scanner.findAbsGroup(type) ?: continue

            val deleteAbleSize = group.getDeleteAbleSize()
            if (deleteAbleSize <= 0) {
                continue
            }

            totalSize += deleteAbleSize
            fileCleanGroupList.add(group)
            // Counts only the default-check groups that are also safe-clean and have a positive
            // size; with 300 and 200 above, a default-check group of 200 yields 200 here against a
            // total of 500.
            if (defaultCheckCleanGroups.contains(type)) {
                totalDefaultCheckSize += deleteAbleSize
            }
        }

        bundle.put(ParamKey.FileCleanGroupList, fileCleanGroupList)
        bundle.put(ParamKey.TotalSize, totalSize)
        bundle.put(ParamKey.FileCleanDefaultCheckDeleteAbleSize, totalDefaultCheckSize)
        // IsCancel comes from the scanner's canceler, while the log below depends on the task's
        // own isCancelled flag.
        bundle.put(ParamKey.IsCancel, scanner.canceler.isCancelled())

        EventTaxiHub.postTo(EventType.ScanFileCleanFinish, bundle, SenderItemType.MemoryCleaning, SenderItemType.CleanJunkFile)

        if (!isCancelled) {
            // The failure log action fires only for a scan that was not cancelled.
            MemoryFailureLog().startAction(Event(EventType.OnBtnClicked))
        }
    }

    /**
     * Bounds how long waitForScanningTask blocks on the refresh scan.
     */
    private val refreshTimeoutMillis = 1000L * 5

    @ActionAnnotation
    @FirebaseEvent(label = "EX03_Memory")
    class MemoryFailureLog : ActionItem()

}
