/*
 * Holds the DraleNo scan's shared result state in one enum instance used by the progress fragment.
 * The fragment calls initManager in onCreate, writes counts and detection flags when the scan
 * finishes, and reads them in next() to choose the result screen. TaskRegistry.DraleNo provides
 * both the background task and the result provider under the key FISHING_APP_SCAN. Reading
 * lastScanDetectedSize refreshes counts and flags from that task.
 */
package draleno

import app.action.SenderItemType
import app.actions.HasUiState
import app.actions.UiState
import app.di3.TaskRegistry
import app.event.ParamKey
import app.event.ParamMap
import app.fishing.DraleNoDetectedIssueProvider
import app.task3.BackgroundTask
import app.task3.TaskState
import issue.CompleteLayoutMode
import issue.IssueCompletionState
import issue.IssueStatus

/**
 * As a single-constant enum, INSTANCE is created once per process, so its fields outlive any one
 * fragment instance.
 */
enum class DraleNoProgressManager : IssueCompletionState, IssueStatus {
    INSTANCE;

    /**
     * 취소 요청 수행 여부
     */
    var isCancelProgressing = false

    /**
     * 문제 발견 여부
     */
    private var issueDetected = false

    override fun isIssueDetected(): Boolean = issueDetected

    override fun setIssueDetected(isDetected: Boolean) {
        issueDetected = isDetected
    }

    /**
     * 마지막 검사에서 문제가 발견되었는지 여부
     */
    private var isDetectedLastScan = false

    /**
     * 문제가 발견된 App 개수
     */
    private var detectedAppCount: Long = 0

    override fun getDetectedCount(): Long = detectedAppCount

    override fun setDetectedCount(count: Long) {
        detectedAppCount = count
    }

    /**
     * 전체 App 개수
     */
    var totalAppCount: Long = 0

    private var layoutMode: CompleteLayoutMode = CompleteLayoutMode.NoDetectedIssues

    override fun getCompleteLayoutMode(): CompleteLayoutMode = layoutMode

    override fun setCompleteLayoutMode(mode: CompleteLayoutMode) {
        layoutMode = mode
    }

    override fun checkExistUnsolvedProblems(): Boolean {
        // Returns the cached flag without reloading, unlike getUnsolvedProblemCount.
        return isDetectedLastScan
    }

    override fun checkIgnoreProgress(): Boolean {
        // True only when the item is still marked Running while the task is Done or NotStarted;
        // after stopScan removes Running, it is false.
        return (SenderItemType.ScanDraleNo.item as HasUiState).uiState.contains(UiState.Running)
                && (getBackgroundModuleTask().state == TaskState.Done || getBackgroundModuleTask().state == TaskState.NotStarted)
    }

    override fun getBackgroundModuleTask(): BackgroundTask {
        return TaskRegistry.DraleNo.getBackgroundTask("FISHING_APP_SCAN")
    }

    override fun getUnsolvedProblemCount(): Long {
        // Reading the getter reloads the counts and can itself clear isDetectedLastScan when the
        // task now reports 0.
        if (isDetectedLastScan) {
            return lastScanDetectedSize
        }
        return 0
    }

    /**
     * This getter has side effects. Each read reloads detectedCount and totalAppCount from the
     * scan task and resets both detection flags. If the task is not a
     * DraleNoDetectedIssueProvider, the keys stay missing, so counts become 0 and both flags
     * false.
     */
    private val lastScanDetectedSize: Long
        get() {
            val eventData = ParamMap(DraleNoProgressManager::class.java)
            val coroutineTask =
                TaskRegistry.DraleNo.getCoroutineTask("FISHING_APP_SCAN")
            if (coroutineTask is DraleNoDetectedIssueProvider) {
                coroutineTask.getDetectedIssue(eventData)
            }
            detectedAppCount =
                eventData.getLong(ParamKey.DraleNoDetectedItemCount, 0)
            totalAppCount = eventData.getLong(ParamKey.TotalCount, 0)
            isDetectedLastScan = (detectedAppCount > 0)
            issueDetected = (detectedAppCount > 0)
            return detectedAppCount
        }

    fun initManager() {
        isCancelProgressing = false
        issueDetected = false
        detectedAppCount = 0
        totalAppCount = 0
        layoutMode = CompleteLayoutMode.NoDetectedIssues
        // Because of short-circuiting, the getter and its reload run only when checkIgnoreProgress
        // is true; for example, Running with the task Done and 2 detected gives detectedAppCount
        // 2, with issueDetected and isDetectedLastScan both true.
        isDetectedLastScan = (checkIgnoreProgress() && lastScanDetectedSize > 0)
    }
}
