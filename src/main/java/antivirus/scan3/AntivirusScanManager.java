/*
 * Holds scan-wide state in a singleton enum: scan range, cancel flag, scanned totals, per-category
 * threat counters, pending items, completion layout mode and database-check info. initManager
 * resets these fields; scan code fills them, and the completion screen and clean flow read them.
 * The status overrides delegate to AntiVirusDbStatus.UncleanedVirusExist and TaskRegistry. A
 * PublicBoard permit obtained at construction lets writeCancelAtSolvedTime record when a scan was
 * cancelled.
 */
package antivirus.scan3;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ScanResultModel;
import app.actions.HasUiState;
import app.actions.UiState;
import app.action.SenderItemType;
import app.di3.TaskRegistry;
import app.safety.AntiVirusDbStatus;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import issue.CompleteLayoutMode;
import issue.IssueCompletionState;
import issue.IssueStatus;
import safety.issue.CountIssue;

public enum AntivirusScanManager implements IssueCompletionState, IssueStatus {
	INSTANCE,
	/**
	 * A second constant with its own independent fields and permit; every use in the shown files
	 * goes through INSTANCE.
	 */
	ScanRangeFlag;

	private boolean mIssueDetected = false; // 이슈가 등한 경우 true
	/**
	 * Null until initManager or the setter runs, so the getter can return null before then.
	 */
	private EnumSet<ScanResultModel.ScanRange> mScanRangeFlagSet; // 검사 Range 설정값
	private boolean mIsCancelProgressing = false; // 검사 중 Cancel한경우

	private long mTotalLocalAppCount = 0;
	private long mTotalLocalFileCount = 0;
	// 위협 요약 Information
	private long mDetectedCount = 0;
	private long mDeletedAppCount = 0;
	private long mExcludedAppCount = 0;
	private long mFailedAppCount = 0;
	private long mFailedFileCount = 0;
	private long mDeletedFileCount = 0;
	private long mExcludedFileCount = 0;

	/**
	 * -1 means no position is set; initManager restores it.
	 */
	private int mCheckUninstalledPosition = -1; // File에서 삭제된 App Package 설치 여부 확인 Index

	// App별 제거를 위해 잠시 보류해둔 Item List
	private List<AntiVirusOnAccessScanDetectedItem> mAntiVirusInfoItemList;
	// 완료화면용 정보
	private CompleteLayoutMode mCompleteLayoutMode = CompleteLayoutMode.NoDetectedIssues;

	private boolean mDbChecked = false; // DB 업데이트 체크
	private long mDbCheckStartTime = 0L; // DB 체크 시점
	private Permit mCancelAtSolvedTimePermit; // 사용자가 검사를 취소한경우 쓰는 퍼미트

	/**
	 * Runs once per constant when the enum initialises, so each constant requests its own
	 * cancel-time permit.
	 */
	AntivirusScanManager() {
		mCancelAtSolvedTimePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.AntiVirusScanCancelAtSolvedTime);
		PublicBoard.INSTANCE.putInvalidator(mCancelAtSolvedTimePermit, 0);
	}


	/**
	 * Call before a new scan; the scan range becomes an empty set rather than null, and the permit
	 * is kept.
	 */
	public void initManager() {
		mScanRangeFlagSet = EnumSet.noneOf(ScanResultModel.ScanRange.class);
		mIsCancelProgressing = false;
		mTotalLocalAppCount = 0;
		mTotalLocalFileCount = 0;
		mIssueDetected = false;
		mDetectedCount = 0;
		mDeletedAppCount = 0;
		mExcludedAppCount = 0;
		mFailedAppCount = 0;
		mFailedFileCount = 0;
		mDeletedFileCount = 0;
		mExcludedFileCount = 0;
		mCheckUninstalledPosition = -1;
		mAntiVirusInfoItemList = null;
		mCompleteLayoutMode = CompleteLayoutMode.NoDetectedIssues;
		mDbChecked = false;
		mDbCheckStartTime = 0;
	}


	public EnumSet<ScanResultModel.ScanRange> getScanRangeFlagSet() {
		return mScanRangeFlagSet;
	}


	public void setScanRangeFlagSet(EnumSet<ScanResultModel.ScanRange> mScanRangeFlagSet) {
		this.mScanRangeFlagSet = mScanRangeFlagSet;
	}


	public boolean isCancelProgressing() {
		return mIsCancelProgressing;
	}


	public void setCancelProgressing(boolean mIsCancelProgressing) {
		this.mIsCancelProgressing = mIsCancelProgressing;
	}


	public long getTotalLocalAppCount() {
		return mTotalLocalAppCount;
	}


	public void setTotalLocalAppCount(long mTotalLocalAppCount) {
		this.mTotalLocalAppCount = mTotalLocalAppCount;
	}


	public long getTotalLocalFileCount() {
		return mTotalLocalFileCount;
	}


	public void setTotalLocalFileCount(long mTotalLocalFileCount) {
		this.mTotalLocalFileCount = mTotalLocalFileCount;
	}


	public long getTotalSolvedCount() {
		// Failed counts are not included; 2 deleted apps, 3 deleted files, 1 excluded app and 0
		// excluded files give 6.
		return mDeletedAppCount + mDeletedFileCount + mExcludedAppCount + mExcludedFileCount; // 삭제된 App + 삭제된 파일 + App 제외 + 파일 제외
	}


	/******************************************************************
	 * 마지막 검사 항목의 정보로 검사 Range와 App/파일 개수를 설정한다.
	 *****************************************************************/
	public void settingFromLastScanItem(final ScanResultModel scanItem) {
		// A null item changes nothing, and counts are only taken when positive, so a zero keeps
		// the previous total.
		if (scanItem != null) {
			setScanRangeFlagSet(ScanResultModel.convertScanRangeEnumSet(scanItem.rangeFlag));
			if (scanItem.appCount > 0) {
				setTotalLocalAppCount(scanItem.appCount);
			}
			if (scanItem.fileCount > 0) {
				setTotalLocalFileCount(scanItem.fileCount);
			}
		}
	}


	public void setAntiVirusInfoItemList(List<AntiVirusOnAccessScanDetectedItem> itemList) {
		// Copies into a new list so later changes to the caller's list do not show here; a null
		// argument throws NullPointerException.
		mAntiVirusInfoItemList = new ArrayList<>(itemList.size());
		mAntiVirusInfoItemList.addAll(itemList);
	}


	public List<AntiVirusOnAccessScanDetectedItem> getAntiVirusInfoItemList() {
		return mAntiVirusInfoItemList;
	}


	public void setDetectedCount(long detectedCount) {
		mDetectedCount = detectedCount;
	}


	public long getDetectedCount() {
		return mDetectedCount;
	}


	public void increaseDeletedAppCount() {
		mDeletedAppCount++;
	}


	public void setDeletedAppCount(long deletedAppCount) {
		mDeletedAppCount = deletedAppCount;
	}


	public long getDeletedAppCount() {
		return mDeletedAppCount;
	}


	public void increaseExcludedAppCount() {
		mExcludedAppCount++;
	}


	public void setExcludedAppCount(long excludedAppCount) {
		mExcludedAppCount = excludedAppCount;
	}


	public long getExcludedAppCount() {
		return mExcludedAppCount;
	}


	public void setFailedAppCount(long failedAppCount) {
		mFailedAppCount = failedAppCount;
	}


	public long getFailedAppCount() {
		return mFailedAppCount;
	}


	public void setFailedFileCount(long failedAppCount) {
		mFailedFileCount = failedAppCount;
	}


	public long getFailedFileCount() {
		return mFailedFileCount;
	}


	public void increaseDeletedFileCount() {
		mDeletedFileCount++;
	}


	public void setDeletedFileCount(long deletedFileCount) {
		mDeletedFileCount = deletedFileCount;
	}


	public long getDeletedFileCount() {
		return mDeletedFileCount;
	}


	public void increaseExcludedFileCount() {
		mExcludedFileCount++;
	}


	public void setExcludedFileCount(long excludedFileCount) {
		mExcludedFileCount = excludedFileCount;
	}


	public long getExcludedFileCount() {
		return mExcludedFileCount;
	}


	public void setCheckUninstalledPosition(int position) {
		mCheckUninstalledPosition = position;
	}


	public int getCheckUninstalledPosition() {
		return mCheckUninstalledPosition;
	}


	public boolean isIssueDetected() {
		return mIssueDetected;
	}


	public void setIssueDetected(boolean issue) {
		mIssueDetected = issue;
	}


	/**
	 * True only if every item has lastCleanType 0 and a failCause other than -1; an empty list
	 * gives true. For example (0,2),(0,0) gives true and (0,2),(1,0) gives false. Throws if the
	 * list was never set or was cleared by initManager.
	 */
	public boolean isAllFailedItem() {
		boolean bAllFailed = true;
		for (AntiVirusOnAccessScanDetectedItem item : mAntiVirusInfoItemList) {

			int type = item.lastCleanType;
			int cause = item.failCause;
			if (type != 0 || cause == -1) {
				bAllFailed = false;
				break;
			}
		}
		return bAllFailed;
	}


	public boolean getDbChecked() {
		return mDbChecked;
	}


	public void setDbChecked(boolean updated) {
		// The timestamp is taken even when false is passed.
		mDbChecked = updated;
		setDbCheckStartTime(System.currentTimeMillis());
	}


	public long getDbCheckStartTime() {
		return mDbCheckStartTime;
	}


	private void setDbCheckStartTime(long now) {
		mDbCheckStartTime = now;
	}


	/************************************************************************
	 * 진행이 되고 있어도 무시하고 진행해야 한다면 true를 return 한다. <p/>
	 * 현재 이슈해결중인 상태(Running) + Task가 끝나거나 Start안된경우 경우만 예외처리
	 ************************************************************************/
	@Override
	public boolean checkIgnoreProgress() {
		// Ignoring applies only while the ScanVirus item's UI state contains Running and the
		// background task is Done or NotStarted.
		boolean ignore = false;

		HasUiState state = (HasUiState) SenderItemType.ScanVirus.getItem();
		if (state.getUiState().contains(UiState.Running) && (getBackgroundModuleTask().getState() == TaskState.Done || getBackgroundModuleTask()
				.getState() == TaskState.NotStarted)) {
			ignore = true;
		}

		return ignore;
	}


	/************************************************************************
	 * 남아있는 이슈가가 있는지 없는지 체킹한다.
	 *
	 * @return true - Issue Exist // False - Issue Not Exist ***********************************************************************
	 */
	@Override
	public boolean checkExistUnsolvedProblems() {
		boolean exist = false;
		safety.issue.IssueStatus target = safety.issue.IssueStatus.Critical;
		safety.issue.IssueStatus current = AntiVirusDbStatus.UncleanedVirusExist.getStatus();
		// True when the current status is Critical or more serious.
		exist = current.equalMoreSeriousThan(target);

		return exist;
	}


	/**
	 * 안 고쳐진 이슈 개수를 가져온다.
	 *
	 * @return 안 고쳐진 이슈 문제 개수
	 */
	@Override
	public long getUnsolvedProblemCount() {
		// The evaluator must be a CountIssue, or the cast throws.
		CountIssue countable = (CountIssue) AntiVirusDbStatus.UncleanedVirusExist.getEvaluator();
		return countable.getCount();
	}


	@Override
	public BackgroundTask getBackgroundModuleTask() {
		// Looks up the task by this fixed name on every call.
		return TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WITH_UPDATE");
	}


	@Override
	public void setCompleteLayoutMode(CompleteLayoutMode mode) {
		mCompleteLayoutMode = mode;
	}


	@Override
	public CompleteLayoutMode getCompleteLayoutMode() {
		return mCompleteLayoutMode;
	}


	// 검사를 취소한 경우 취소 시각을 기록한다.
	public void writeCancelAtSolvedTime() {
		// Writes the current time in milliseconds only while the cancel flag is set.
		if (mIsCancelProgressing) {
			PublicBoard.INSTANCE.write(mCancelAtSolvedTimePermit, System.currentTimeMillis());
		}
	}
}
