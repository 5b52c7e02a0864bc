/*
 * Starts the fishing-app scan task and relays its begin, progress and finish events to progress
 * and page fragments. onEvent accepts only the three scan event types, stamps this class as their
 * sender and routes each to its handler. Begin marks the item Running and clears the issue flag.
 * Progress posts a single issue-detected event per run before each update. Finish posts canceled
 * or finished and, for a completed scan while the activity is not on top, requests a floating
 * result notification.
 */
package app.action

import app.actions.ItemProvider
import app.actions.MutableUiState
import app.actions.SuggestionItem
import app.actions.UiState
import app.di3.TaskRegistry
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.notification3.PromotedIssueNotifier
import app.scan3.EventType as NotificationType
import app.scan3.ScanState
import board.BoardKey
import board.PublicBoard
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import java.util.EnumSet

class DraleNoScanItem : SuggestionItem(), MutableUiState {

    /**
     * Starts empty. getUiState returns this same set rather than a copy, so a caller's changes
     * alter the item's state.
     */
    private val uiStateFlags: EnumSet<UiState> = EnumSet.noneOf(UiState::class.java)

    override fun getItemType(): ItemProvider = SenderItemType.ScanDraleNo

    override fun getUiState(): EnumSet<UiState> = uiStateFlags

    override fun addUiState(uiStateFlag: UiState) {
        this.uiStateFlags.add(uiStateFlag)
    }

    override fun removeUiState(uiStateFlag: UiState) {
        this.uiStateFlags.remove(uiStateFlag)

        // Leaving Running clears the flag so the next run can post its issue-detected event again.
        if (UiState.Running == uiStateFlag) {
            issueDetected = false
        }
    }

    override fun isSpecialItem(): Boolean = true

    private var issueDetected = false
    private var notifyPending = false

    override fun doStartAction(eventData: Event?) {
        // The task is looked up by name; while it is already running, a second start is ignored
        // and its params are dropped.
        val task = TaskRegistry.DraleNo.getCoroutineTask("FISHING_APP_SCAN")
        if (task.isRunning) {
            return
        }
        task.start(eventData?.params)
    }

    // region Event

    override fun onEvent(event: Event) {
        // The first when filters and stamps the sender; any other event type returns here
        // unchanged.
        when(event.type) {
            EventType.DraleNoScanFinish,
            EventType.DraleNoScanBegin,
            EventType.DraleNoScanProgress,
            -> {
                event.params.sender = DraleNoScanItem::class.java
            }
            else -> return
        }
        when(event.type) {
            EventType.DraleNoScanBegin -> onScanDraleNoBegin(event)
            EventType.DraleNoScanProgress -> onScanDraleNoProgress(event)
            EventType.DraleNoScanFinish -> onScanDraleNoFinish(event)
            else -> {
            }
        }
    }

    fun onScanDraleNoBegin(event: Event) {
        addUiState(UiState.Running)
        issueDetected = false

        // Begin goes only to progress fragments; finish and progress updates also reach page
        // fragments.
        EventBuses.postTo(EventType.ProgressUpdate, event.params, EventTarget.toProgressFragments)
    }

    fun onScanDraleNoFinish(event: Event) {
        val isCancel = event.params.getBoolean(ParamKey.IsCancel, false)

        EventBuses.postTo(
            when (isCancel) {
                true -> EventType.ProgressCanceled
                else -> EventType.ProgressFinished
            },
            event.params,
            EventTarget.toProgressFragments,
            EventTarget.toPageFragments,
        )

        // With no value on the board the activity counts as not on top, so a notification is
        // requested.
        notifyPending = !PublicBoard.INSTANCE.read(BoardKey.IsActivityOnTop, false)

        // A missing count reads as 0, which yields the no-detection state.
        val detectedItemCount = event.params.getLong(ParamKey.DraleNoDetectedItemCount, 0)

        if (!isCancel && notifyPending) {
            notifyPending = false

            var scanState = ScanState.ScanFinishedNoDetected
            if (detectedItemCount > 0) {
                scanState = ScanState.ScanFinishedDetected
            }

            val params = ParamMap(DraleNoScanItem::class.java)
            params.put(ParamKey.NotificationContentType, scanState)
            PromotedIssueNotifier.requestNotifyNotification(NotificationType.FLOATING_FISHING_APP_SCAN_RESULT, params)
        }
    }

    fun onScanDraleNoProgress(event: Event) {
        val totalSize = event.params.getLong(ParamKey.TotalSize, 0L)
        // The issue event fires on the first progress with a positive total, for example 5, and
        // not again until Begin or removal of Running clears issueDetected.
        if (issueDetected.not() && totalSize > 0L) {
            issueDetected = true
            EventBuses.postTo(EventType.ProgressIssueDetected, event.params, EventTarget.toProgressFragments)
        }

        EventBuses.postTo(
            EventType.ProgressUpdate,
            event.params,
            EventTarget.toProgressFragments,
            EventTarget.toPageFragments,
        )
    }

    // endregion
}
