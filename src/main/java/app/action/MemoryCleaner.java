/*
 * Special suggestion item that runs the DEVICE_OPTIMIZE coroutine task and turns its scan-clean
 * events into progress-screen and page updates. It records results on the public board through
 * permits taken in the constructor, with invalidators that reset the time slots to 0 and notify
 * the screen-usage tracker. Per-run state lives in groupName, issueDetected and uiStates: a begin
 * event resets the first two and adds Running, group events set or clear the current group, and
 * removeUiState(Running) clears them again. Each time setter writes a board value, then
 * invalidates the tracker entry of the same key.
 */
package app.action;

import android.content.Context;

import androidx.core.util.Pair;

import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.EnumSet;

import app.actions.AppInjector;
import app.actions.ItemProvider;
import app.actions.MutableUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.cleanup.JunkGroup;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.notification3.PromotedIssueNotifier;
import app.scan5.ScreenUsageTracker;
import app.security3.PackageUtils;
import app.task3.CoroutineTask;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import safety.issue.IssueCategory;

public class MemoryCleaner
        extends SuggestionItem
        implements MutableUiState
{
    public Context context;

    /**
     * getUiState returns this same set, not a copy, so changes made by callers show up here.
     */
    public final EnumSet<UiState> uiStates = EnumSet.noneOf(UiState.class);

    public final Permit fullScanTime;
    public final Permit memoryOptimizedTime;

    public final Permit memoryCleanSize;
    public final Permit memoryCleanCount;
    public final Permit memoryCleanBenefit;

    /**
     * Name of the group being cleaned; it is attached to each progress update and is empty between
     * groups.
     */
    public String groupName;
    /**
     * Set on the first progress update of a run with a positive TotalSize, so
     * ProgressIssueDetected is posted at most once per run.
     */
    public boolean issueDetected;

    public MemoryCleaner() {
        super();

        PublicBoard board = PublicBoard.INSTANCE;

        this.fullScanTime = board.requestPermit(BoardKey.FullScanFinishTime);
        board.putInvalidator(this.fullScanTime, new FullScanInvalidator());

        AppInjector.Companion.getComponent().inject(this);

        this.memoryOptimizedTime = board.requestPermit(BoardKey.MemoryCleanOptimizedTime);

        this.memoryCleanSize = board.requestPermit(BoardKey.LastMemoryCleanSize);
        this.memoryCleanCount = board.requestPermit(BoardKey.LastMemoryCleanCount);
        this.memoryCleanBenefit = board.requestPermit(BoardKey.LastMemoryCleanBenefitPercent);

        board.putInvalidator(this.memoryOptimizedTime, new MemoryCleanInvalidator());

        board.putInvalidator(this.memoryCleanSize, (Long)(-1L));
        board.putInvalidator(this.memoryCleanCount, (Integer)(-1));
        board.putInvalidator(this.memoryCleanBenefit, (Integer)(0));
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
    public final void doStartAction(final Event event) {
        CoroutineTask optimizeTask = TaskRegistry.FileCleaning
                .getCoroutineTask("DEVICE_OPTIMIZE");

        // A second start while optimizing is ignored, and the notifier reset below is skipped as
        // well.
        if (optimizeTask.isRunning()) {
            return;
        }

        optimizeTask.start(event.params);

        // 메모리 특수 아이템은 Progress 이슈 NotiCategory 가 파일 카테고리이다.
        PromotedIssueNotifier.INSTANCE.resetOnGoingAccumulated(IssueCategory.File);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.MemoryCleaning;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return this.uiStates;
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;

        switch (type) {
        case ScanFileCleanBegin:
        case ScanFileCleanProgress:
        case ScanFileCleanFinish:
        case ScanFileCleanStartGroup:
        case ScanFileCleanFinishGroup:
            event.params.setSender(this.getClass());

            switch (type) {
            case ScanFileCleanBegin:
                // 정리하기 시작한다.
                this.addUiState(UiState.Running);

                // Reset here so state left from an earlier run cannot suppress the issue notice or
                // show a stale group name.
                this.issueDetected = false;
                this.groupName = "";

                // The optimize time is stamped right after this, at begin, so a run that is later
                // cancelled still updates it.
                EventBuses.postTo(EventType.ProgressUpdate, event.params, EventTarget.toProgressFragments);

                // 최적화 시간을 기록한다.
                this.setOptimizeTime();
                break;

            case ScanFileCleanProgress:
                // 파일을 정리하고 있다.
                ArrayList<JunkGroup> groups = (ArrayList)event.params.get(ParamKey.FileCleanGroupList);
                ArrayList<Pair<String, Long>> groupInfoList = null;

                // Builds (class name, deletable size) pairs, skipping groups without a positive
                // size, so sizes 0 and 4096 give one pair. FileCleanGroupInfoList is put only when
                // the list is non-empty.
                if (groups != null && !groups.isEmpty()) {
                    groupInfoList = new ArrayList<>();

                    for (JunkGroup group : groups) {
                        long totalSize = group.getDeleteAbleSize();

                        if (totalSize <= 0) {
                            // 사이즈가 없는 경우 건너뛴다.
                            continue;
                        }

                        String itemType = group.getClass().getName();

                        groupInfoList.add(new Pair<>(itemType, totalSize));
                    }
                }

                if (groupInfoList != null && !groupInfoList.isEmpty()) {
                    event.params.put(ParamKey.FileCleanGroupInfoList, groupInfoList);
                }

                long size = event.params.getLong(ParamKey.TotalSize, 0L);

                if (!this.issueDetected && size > 0L) {
                    this.issueDetected = true;

                    EventBuses.postTo(EventType.ProgressIssueDetected, event.params, EventTarget.toProgressFragments);
                }

                // An empty string is sent when no group is active.
                event.params.put(ParamKey.FileCleanGroup, this.groupName);

                EventBuses.postTo(
                        EventType.ProgressUpdate,
                        event.params,
                        EventTarget.toProgressFragments,
                        EventTarget.toPageFragments
                );
                break;

            case ScanFileCleanFinish:
                // 정리를 완료했다.
                boolean isCanceled = event.params.getBoolean(ParamKey.IsCancel, false);
                // Running is not removed on finish; only removeUiState clears it.
                EventType finishedEvent = isCanceled ? EventType.ProgressCanceled : EventType.ProgressFinished;

                EventBuses.postTo(
                        finishedEvent,
                        event.params,
                        EventTarget.toProgressFragments,
                        EventTarget.toPageFragments
                );

                // Cancelled runs keep the previous full-scan time and today's deleted-package
                // list.
                if (!isCanceled) {
                    // 취소되지 않은 경우에만 삭제 패키지 목록을 초기화하고 정리 시간을 기록한다.
                    PublicBoard.INSTANCE.invalidate(BoardKey.TodayDeletedPackages);

                    setJunkFileCleanedTime(System.currentTimeMillis());
                }

                // Posted after the outcome event, for both cancel and finish.
                EventBuses.postTo(EventType.RefreshPageFragment, event.params, EventTarget.toPageFragments);
                break;

            case ScanFileCleanStartGroup:
                this.groupName = event.params.getString(ParamKey.FileCleanGroup, "");

                EventBuses.postTo(EventType.StepIncreased, event.params, EventTarget.toProgressFragments);
                break;

            case ScanFileCleanFinishGroup:
                this.groupName = "";

                EventBuses.postTo(EventType.StepFinished, event.params, EventTarget.toProgressFragments);
                break;
            }
            break;
        }
    }

    /**
     * UI 상태를 제거한다.
     *
     * @param state UI 상태
     */
    @Override
    public void removeUiState(UiState state) {
        this.uiStates.remove(state);

        // Removing Running also clears the per-run fields, matching the reset done on
        // ScanFileCleanBegin.
        if (UiState.Running == state) {
            this.issueDetected = false;
            this.groupName = "";
        }
    }

    /**
     * Stamps the optimize time and stores a clean count of 0, leaving size and benefit as they
     * were.
     */
    public void setEmptyCleanableApp() {
        this.setOptimizeTime();

        PublicBoard.INSTANCE.write(this.memoryCleanCount, 0);
    }

    /**
     * Writes the given time as the full-scan finish time, then invalidates the tracker entry of
     * the same key, as FullScanInvalidator does when the board invalidates it.
     */
    public void setJunkFileCleanedTime(long time) {
        PublicBoard board = PublicBoard.INSTANCE;

        board.write(this.fullScanTime, time);

        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.FullScanFinishTime.name());
    }

    /**
     * Stamps the current time; called on every scan-clean begin and from setEmptyCleanableApp.
     */
    public void setOptimizeTime() {
        PublicBoard board = PublicBoard.INSTANCE;

        board.write(this.memoryOptimizedTime, System.currentTimeMillis());

        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MemoryCleanOptimizedTime.name());
    }

    /**
     * debug only
     *
     * @param context 디버그용 context
     * @param addMilli 조정할 시간(밀리초)
     */
    public void testSetMemoryCleanOptimizedScreeningTime(Context context, long addMilli) {
        // Does nothing outside debug mode.
        if (PackageUtils.isDebugMode(context)) {
            ScreenUsageTracker.INSTANCE.modifyScreeningTimeForTest(context, addMilli, BoardKey.MemoryCleanOptimizedTime);
        }
    }

    /**
     * debug only
     *
     * @param context 디버그용 context
     * @param milliseconds 기록할 시간(밀리초)
     */
    public void testSetMemoryCleanOptimizedTime(Context context, long milliseconds) {
        // Outside debug mode nothing is written. In debug mode it sets the optimize time,
        // invalidates both the tracker entry and the app request time, and fills size, count and
        // benefit with fixed values.
        if (PackageUtils.isDebugMode(context)) {
            PublicBoard board = PublicBoard.INSTANCE;

            board.write(this.memoryOptimizedTime, milliseconds);

            ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MemoryCleanOptimizedTime.name());
            board.invalidate(BoardKey.MemoryCleanAppRequestTime);

            board.write(this.memoryCleanSize, 1263616L);
            board.write(this.memoryCleanCount, 123);
            board.write(this.memoryCleanBenefit, 12);
        }
    }
}
