/*
 * Drives the junk file full scan suggestion. doStartAction launches the full scan coroutine task.
 * onEvent turns that task's begin, group start, progress, group finish and finish events into
 * progress, step, issue-detected and refresh events for the progress and page fragments. Between
 * events the object keeps the current group name, whether an issue was already reported, and its
 * UI states. A finished, non-cancelled scan stores its finish time on the public board and may
 * request a floating junk scan result notification.
 */
package app.action;

import androidx.core.util.Pair;

import app.actions.SuggestionItem;
import app.actions.ItemProvider;
import app.actions.MutableUiState;
import app.actions.UiState;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.cleanup.JunkGroup;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.scan3.NotificationContentType;
import app.notification3.PromotedIssueNotifier;
import safety.issue.IssueCategory;
import app.scan5.ScreenUsageTracker;
import app.task3.CoroutineTask;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Junk Cleaner "Full Scan" Suggestion Item.
 */
public class JunkFileFullScanAction extends SuggestionItem implements MutableUiState {
    /**
     * Starts empty; getUiState returns this same live set, so callers see later additions and
     * removals.
     */
    public final EnumSet<UiState> uiStates = EnumSet.noneOf(UiState.class);
    public final Permit fullScanFinishTimePermit;

    /**
     * Name of the group being scanned. It is set on group start and cleared on begin, on group
     * finish and when Running is removed. It is copied into every progress event.
     */
    public String currentGroupName;
    /**
     * Set by the first progress event with a positive total size, so ProgressIssueDetected is
     * posted at most once per scan until begin or Running removal clears it.
     */
    public boolean issueDetected;
    public boolean notificationSent;

    /**
     * Registering FullScanInvalidator2 means invalidating FullScanFinishTime writes 0 and also
     * notifies the screen usage tracker.
     */
    public JunkFileFullScanAction() {
        PublicBoard pb = PublicBoard.INSTANCE;
        fullScanFinishTimePermit = pb.requestPermit(BoardKey.FullScanFinishTime);
        pb.putInvalidator(fullScanFinishTimePermit, new FullScanInvalidator2());
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void addUiState(UiState state) {
        this.uiStates.add(state);
    }

    @Override
    public void removeUiState(UiState state) {
        this.uiStates.remove(state);
        // Removing Running clears the per-scan state, so the next scan starts with no group name
        // and no reported issue.
        if (UiState.Running == state) {
            this.issueDetected = false;
            this.currentGroupName = "";
        }
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return this.uiStates;
    }

    @Override
    public void onEvent(Event ev) {
        EventType evType = ev.type;
        // Only the five ScanFileClean event types are handled; any other event returns before its
        // sender is overwritten.
        if (evType != EventType.ScanFileCleanBegin && evType != EventType.ScanFileCleanProgress
                && evType != EventType.ScanFileCleanFinish && evType != EventType.ScanFileCleanStartGroup
                && evType != EventType.ScanFileCleanFinishGroup) {
            return;
        }

        // Marks this class as the sender on the shared params before they are forwarded to
        // fragments.
        ev.params.setSender(getClass());
        switch (ev.type) {
            case ScanFileCleanBegin: {
                this.addUiState(UiState.Running);
                this.issueDetected = false;
                this.currentGroupName = "";

                EventBuses.postTo(EventType.ProgressUpdate, ev.params, EventTarget.toProgressFragments);
                break;
            }
            case ScanFileCleanStartGroup:
                this.currentGroupName = ev.params.getString(ParamKey.FileCleanGroup, "");
                EventBuses.postTo(EventType.StepIncreased, ev.params, EventTarget.toProgressFragments);
                break;
            case ScanFileCleanProgress: {
                // The value under FileCleanGroupList is cast to ArrayList, so a list of another
                // class under this key would throw ClassCastException.
                final List<JunkGroup> fileCleanGroupList = (ArrayList<JunkGroup>) ev.params.get(ParamKey.FileCleanGroupList);
                List<Pair<String, Long>> fileCleanGroupInfoList = null;
                // Builds (group class name, deletable size) pairs and skips groups whose size is
                // zero or negative. For example, groups sized 0 and 2048 yield one pair holding
                // 2048.
                if (fileCleanGroupList != null && !fileCleanGroupList.isEmpty()) {
                    fileCleanGroupInfoList = new ArrayList<>();
                    long deleteAbleSize;
                    String className;
                    for (JunkGroup junkGroup : fileCleanGroupList) {
                        deleteAbleSize = junkGroup.getDeleteAbleSize();
                        if (deleteAbleSize <= 0) continue;
                        className = junkGroup.getClass().getName();
                        fileCleanGroupInfoList.add(new Pair<>(className, deleteAbleSize));
                    }
                }

                // The info list is put only when it has at least one pair, so receivers may find
                // FileCleanGroupInfoList absent.
                if (fileCleanGroupInfoList != null && !fileCleanGroupInfoList.isEmpty()) {
                    ev.params.put(ParamKey.FileCleanGroupInfoList, fileCleanGroupInfoList);
                }

                final long totalSize = ev.params.getLong(ParamKey.TotalSize, 0L);
                // Example: a first progress event with TotalSize 0 posts nothing. A later one with
                // 5000 posts ProgressIssueDetected, and further positive sizes post nothing more.
                if (!this.issueDetected && totalSize > 0L) {
                    this.issueDetected = true;
                    EventBuses.postTo(EventType.ProgressIssueDetected, ev.params, EventTarget.toProgressFragments);
                }

                // Overwrites any FileCleanGroup the event carried with the tracked name before
                // progress goes to both fragment targets.
                ev.params.put(ParamKey.FileCleanGroup, this.currentGroupName);
                EventBuses.postTo(EventType.ProgressUpdate, ev.params, EventTarget.toProgressFragments, EventTarget.toPageFragments);
                break;
            }
            case ScanFileCleanFinishGroup:
                this.currentGroupName = "";
                EventBuses.postTo(EventType.StepFinished, ev.params, EventTarget.toProgressFragments);
                break;
            case ScanFileCleanFinish: {
                final boolean isCancel = ev.params.getBoolean(ParamKey.IsCancel, false);
                // The cancel flag chooses ProgressCanceled over ProgressFinished. Only
                // non-cancelled runs invalidate today's deleted packages and record the finish
                // time.
                EventBuses.postTo(isCancel ? EventType.ProgressCanceled : EventType.ProgressFinished, ev.params, EventTarget.toProgressFragments, EventTarget.toPageFragments);
                if (!isCancel) {
                    PublicBoard.INSTANCE.invalidate(BoardKey.TodayDeletedPackages);
                    this.setJunkFileCleanedTime(System.currentTimeMillis());
                }

                boolean foundSafeIssue = this.notificationSent;
                PublicBoard pb = PublicBoard.INSTANCE;
                // z is true when the activity is not on top, with a missing value read as false,
                // or when notificationSent was already true. A cancelled run stores z without
                // clearing it, so the next non-cancelled finish notifies even if the activity is
                // then on top.
                boolean z = !pb.read(BoardKey.IsActivityOnTop, Boolean.FALSE).booleanValue() | foundSafeIssue;
                this.notificationSent = z;
                if (!isCancel && z) {
                    this.notificationSent = false;
                    final List<JunkGroup> fileCleanGroupList2 = (ArrayList<JunkGroup>) ev.params.get(ParamKey.FileCleanGroupList);
                    for (int i = 0; i < fileCleanGroupList2.size(); i++) {
                        JunkGroup junkGroup = fileCleanGroupList2.get(i);
                        if (!(junkGroup instanceof EmptyFolderGroup) && !(junkGroup instanceof JunkCacheGroup)
                                && !(junkGroup instanceof InternalCacheGroup) && !(junkGroup instanceof ThumbnailGroup)
                                && !(junkGroup instanceof UninstalledAppGroup) && !(junkGroup instanceof LogFilesGroup)) {
                            boolean isTempFilesGroup = junkGroup instanceof TempFilesGroup;
                        }
                    }
                    // The notification gets a fresh ParamMap sent as this class, carrying the
                    // scan's content type and total size. A missing size becomes 0.
                    final NotificationContentType contentType = (NotificationContentType) ev.params.get(ParamKey.NotificationContentType);
                    final long size = ev.params.getLong(ParamKey.TotalSize, 0L);
                    final ParamMap paramMap = new ParamMap(this.getClass());
                    paramMap.put(ParamKey.NotificationContentType, contentType);
                    paramMap.put(ParamKey.FileCleanDeleteAbleSize, size);
                    PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.FLOATING_JUNK_FILE_SCAN_RESULT, paramMap);
                }

                // Sent on every finish, cancelled or not.
                EventBuses.postTo(EventType.RefreshPageFragment, ev.params, EventTarget.toPageFragments);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void doStartAction(Event event) {
        final CoroutineTask coroutineTask = TaskRegistry.FileCleaning.getCoroutineTask("JUNK_FILE_CLEANER_FULL_SCAN");
        // A running task makes this a no-op, and the file issue accumulation is not reset.
        if (coroutineTask.isRunning()) return;
        coroutineTask.start(event.params);
        PromotedIssueNotifier.INSTANCE.resetOnGoingAccumulated(IssueCategory.File);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.FullScanJunkFile;
    }

    /**
     * Writes the given timestamp through the permit and then notifies the screen usage tracker,
     * the same pair of steps the invalidator performs with 0.
     */
    public void setJunkFileCleanedTime(long ts) {
        PublicBoard pb = PublicBoard.INSTANCE;
        pb.write(fullScanFinishTimePermit, ts);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.FullScanFinishTime.name());
    }
}
