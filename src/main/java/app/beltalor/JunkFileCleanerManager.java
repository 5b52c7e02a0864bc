/*
 * Process-wide singleton holding the state of one junk-file clean-up session: detected size and
 * groups from a scan, the size still deletable, the bytes deleted and the per-group result sizes.
 * initManager resets that state and recomputes whether the last scan left unsolved junk by
 * querying the clear task. getLastJunkGroupList and getLastScanJunkSize both start that task with
 * FileCleanAction 3 and then read what it wrote back into the same ParamMap. JunkScanRunnable
 * reads groups from here and, after cleaning, writes back the remaining groups, sizes and result
 * map.
 */
package app.beltalor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.SenderItemType;
import app.actions.HasUiState;
import app.actions.UiState;
import app.cleanup.JunkGroup;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.StorageCleanPrefs;
import app.scan3.EventType;
import app.task3.BackgroundTask;
import app.task3.TaskState;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import issue.CompleteLayoutMode;
import issue.IssueCompletionState;
import issue.IssueStatus;
import issue.ProgressNotificationProvider;

public enum JunkFileCleanerManager implements IssueStatus, IssueCompletionState, ProgressNotificationProvider {
    INSTANCE;
    /**
     * The auto and manual flags are only ever set to true by the two result-map setters and are
     * cleared only by initManager.
     */
    private boolean isDeletedAutoItem = false;
    private boolean isDeletedManualItem = false;
    /**
     * Group name mapped to size; setResultGroupNameNSizeMap replaces the whole map and
     * addResultGroupNameNSizeMap merges into it.
     */
    private Map<String, Long> mResultGroupNameNSizeMap = new HashMap<>();

    private boolean mIssueDetected;
    private long mDetectedSize;
    private boolean mIsCancelProgressing;
    private List<JunkGroup> mJunkGroupList;
    private long mResultDeletedSize;
    private long mScanDeleteAbleSize;
    private boolean mIsUnsolvedLastScan;

    private CompleteLayoutMode mCompleteLayoutMode = CompleteLayoutMode.NoDetectedIssues;

    /**
     * Obtained once in the constructor and used by writeCancelAtCleanedTime to write to the board.
     */
    private Permit mCancelAtCleanedTimePermit;

    public void initManager() {
        isDeletedAutoItem = false;
        isDeletedManualItem = false;
        mResultGroupNameNSizeMap.clear();
        mIsCancelProgressing = false;
        mResultDeletedSize = 0;
        mScanDeleteAbleSize = 0;
        mDetectedSize = 0;
        mJunkGroupList = null;
        mIssueDetected = false;
        mCompleteLayoutMode = CompleteLayoutMode.NoDetectedIssues;
        // Computed last because both calls query tasks; with && the clear task is started only
        // when checkIgnoreProgress is true, and a last size of 0 gives false.
        mIsUnsolvedLastScan = checkIgnoreProgress() && getLastScanJunkSize() > 0;
    }

    /**
     * Enum constructors run once, when INSTANCE is created; the board permit is requested here and
     * 0L is registered as its invalidator.
     */
    JunkFileCleanerManager() {
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        mCancelAtCleanedTimePermit = publicBoard.requestPermit(BoardKey.JunkFileCleanedTimeAtCancel);
        publicBoard.putInvalidator(mCancelAtCleanedTimePermit, 0L);
    }

    @Override
    public boolean checkExistUnsolvedProblems() {
        return mIsUnsolvedLastScan;
    }



    @Override
    public BackgroundTask getBackgroundModuleTask() {
        return TaskRegistry.FileCleaning.getBackgroundTask("JUNK_FILE_CLEANER_FULL_SCAN");
    }

    @Override
    public boolean isIssueDetected() {
        return mIssueDetected;
    }

    @Override
    public long getUnsolvedProblemCount() {
        // The count is the last scan's total size, not a number of items, and each call starts the
        // clear task again.
        return mIsUnsolvedLastScan ? getLastScanJunkSize() : 0;
    }

    /**
     * TotalSize is read from the same ParamMap right after start returns; if the task wrote none,
     * the result is 0.
     */
    private long getLastScanJunkSize(){
        ParamMap params = new ParamMap(JunkFileCleanerManager.class);
        params.put(ParamKey.FileCleanAction, 3);
        TaskRegistry.FileCleaning.getTask("JUNK_FILE_CLEANER_CLEAR", false).start(params);
        return params.getLong(ParamKey.TotalSize, 0);
    }
    @Override
    public long getDetectedCount() {
        return mDetectedSize;
    }

    @Override
    public void setIssueDetected(boolean isDetected) {
        mIssueDetected = isDetected;
    }

    @Override
    public void setDetectedCount(long count) {
        mDetectedSize = count;
    }

    @Override
    public boolean checkIgnoreProgress() {
        // The cast requires the full-scan item to implement HasUiState, or a ClassCastException is
        // thrown; auto start means its UI state contains Running.
        boolean autoStart = ((HasUiState) SenderItemType.FullScanJunkFile.getItem()).getUiState().contains(UiState.Running);
        // With auto start, only the Done and NotStarted task states give true; every other state
        // gives false.
        return autoStart && (getBackgroundModuleTask().getState() == TaskState.Done || getBackgroundModuleTask().getState() == TaskState.NotStarted);
    }

    @Override
    public EventType getProgressCancelingNotificationId() {
        return EventType.FILE_CLEANING_STOPPED;
    }

    @Override
    public CompleteLayoutMode getCompleteLayoutMode() {
        return mCompleteLayoutMode;
    }

    @Override
    public void setCompleteLayoutMode(CompleteLayoutMode layoutMode) {
        mCompleteLayoutMode = layoutMode;
    }


    public List<JunkGroup> getJunkGroupList() {
        return mJunkGroupList;
    }

    /**
     * Groups, the deletable size and the issue flag change only when the task writes a group list;
     * otherwise the earlier list is returned, which is null after initManager.
     */
    public List<JunkGroup> getLastJunkGroupList() {
        ParamMap params = new ParamMap(JunkFileCleanerManager.class);
        params.put(ParamKey.FileCleanAction, 3);
        TaskRegistry.FileCleaning.getTask("JUNK_FILE_CLEANER_CLEAR", false).start(params);

        if (params.containsKey(ParamKey.FileCleanGroupList)) {
            // Unchecked cast: the task is expected to store a List of JunkGroup under this key.
            setJunkGroupList((List<JunkGroup>) params.get(ParamKey.FileCleanGroupList));
            setScanDeleteAbleSize(params.getLong(ParamKey.TotalSize, 0));
            setIssueDetected(true);
        }

        return getJunkGroupList();
    }

    public void setJunkGroupList(List<JunkGroup> junkGroupList) {
        mJunkGroupList = junkGroupList;
    }

    public long getResultDeletedSize() {
        return mResultDeletedSize;
    }

    public void setResultDeletedSize(long resultDeletedSize) {
        this.mResultDeletedSize = resultDeletedSize;
        // The deleted size is also persisted to StorageCleanPrefs, so it outlives this session's
        // state.
        StorageCleanPrefs.INSTANCE.setLastFileCleanDeletedSize(resultDeletedSize);
    }

    public long getScanDeleteAbleSize() {
        return mScanDeleteAbleSize;
    }

    public void setScanDeleteAbleSize(long scanDeleteAbleSize) {
        this.mScanDeleteAbleSize = scanDeleteAbleSize;
    }

    public void setCancelProgressing(boolean isCancelProgressing) {
        mIsCancelProgressing = isCancelProgressing;
    }

    public boolean isCancelProgressing() {
        return mIsCancelProgressing;
    }

    public void writeCancelAtCleanedTime() {
        // Writes the current wall-clock millis through the permit obtained in the constructor.
        PublicBoard.INSTANCE.write(mCancelAtCleanedTimePermit, System.currentTimeMillis());
    }

    // 자동 청소 결과로 표시
    public void setResultGroupNameNSizeMap(Map<String, Long> resultGroupNameNSizeMap) {
        // Holds the caller's map by reference; JunkScanRunnable passes the fragment's extraData,
        // so later changes to it show here. A null or empty map leaves the auto flag unchanged.
        mResultGroupNameNSizeMap = resultGroupNameNSizeMap;
        if (resultGroupNameNSizeMap != null && resultGroupNameNSizeMap.size() > 0) {
            isDeletedAutoItem = true;
        }
    }

    // 사용자 청소 결과로 표시
    public void addResultGroupNameNSizeMap(Map<String, Long> resultGroupNameNSizeMap) {
        // Entries merge into the current map and the same group name overwrites: {A=10} followed
        // by an add of {A=5} leaves A=5.
        mResultGroupNameNSizeMap.putAll(resultGroupNameNSizeMap);
        if (resultGroupNameNSizeMap != null && resultGroupNameNSizeMap.size() > 0) {
            isDeletedManualItem = true;
        }
    }

    public boolean isDeletedAutoItem() {
        return isDeletedAutoItem;
    }

    public boolean isDeletedManualItem() {
        return isDeletedManualItem;
    }

    public Map<String, Long> getResultGroupNameNSizeMap() {
        return mResultGroupNameNSizeMap;
    }


}
