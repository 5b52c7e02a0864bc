/*
 * Follows an antivirus scan through its events. onEvent keeps the current group, its item count
 * and offset, per-group and total detection counts, finished-group results and converted
 * detections. It forwards each step over the event buses to progress fragments, the floating view,
 * page fragments and the main activity. A first switch handles scan events and a second answers
 * Request events, so a view that attaches mid-scan can rebuild its progress from the stored state.
 * The Running UI state gates those replies: AntiVirusBegin adds it, and removing it or calling
 * reset clears the scan state.
 */
package app.action;

import android.content.Context;

import app.actions.ItemProvider;
import app.actions.MutableUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.management.task.InstalledAppManager;
import app.notification3.PromotedIssueNotifier;
import safety.issue.Resettable;
import app.scan.data.EngineScanResult;
import scan2.ScanNotifyInfo;
import app.scan3.ScanStage;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ScanResultModel.ScanRange;
import antivirus.scan2.AntiVirusManager;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import com.dorvira.alyac.security.virus.BaseVirusScanner.ScanState;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public class VirusScanHandler extends SuggestionItem implements MutableUiState, Resettable {
    /**
     * Apps passed with AntiVirusBegin, replayed to recovering progress views. resetScanState sets
     * it to null, and Begin replaces it only when the params carry a list.
     */
    public List appItemList = new ArrayList<>();
    /**
     * Converted detections from the last AntiVirusConvertedDetected event, with entries of score
     * -1 removed.
     */
    public List convertedDetectedItems = new ArrayList<>();
    public final Permit cloudStopPermit;
    public final Permit detectedCountPermit;
    public final EnumSet uiStates = EnumSet.noneOf(UiState.class);
    public EnumSet scanFlags = EnumSet.noneOf(ScanRange.class);
    public ScanNotifyInfo.GroupType scanGroup;
    /**
     * Item count of the current group, copied into progress and step-finished events.
     */
    public long scanGroupItemCount = 0;
    /**
     * Position within the current group, taken from the latest AntiVirusProgress event.
     */
    public long scanGroupOffset = 0;
    /**
     * Detections in the current group; zeroed at each group begin and recorded at group finish.
     */
    public long detectedGroupCount = 0;
    /**
     * Detections over the whole scan, also written to the board's detected-count key.
     */
    public long detectedTotalCount = 0;
    /**
     * One DetectedCategoryCount per finished group, in finish order, replayed by
     * sendScanProgressInfo.
     */
    public final ArrayList groupFinishList = new ArrayList();
    public boolean isCanceled = false;
    /**
     * Scan kind from AntiVirusBegin; only NormalScanning can lead to the result notification.
     */
    public ScanState scanningType = ScanState.Idle;

    /**
     * Registers 0 as the reset value for the detected count and false for the cloud-stop flag.
     */
    public VirusScanHandler() {
        this.detectedCountPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.AntiVirusDetectedItemCount);
        PublicBoard.INSTANCE.putInvalidator(this.detectedCountPermit, Integer.valueOf(0));
        this.cloudStopPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.IsAntiVirusCloudStop);
        PublicBoard.INSTANCE.putInvalidator(this.cloudStopPermit, Boolean.FALSE);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.ScanVirus;
    }

    @Override
    public final void doStartAction(Event event) {
        // A scan that is already running is not started again, so a second request during a scan
        // does nothing.
        BackgroundTask task = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN");
        if (task.getState() != TaskState.Running) {
            task.start(event.params);
        }
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return this.uiStates;
    }

    @Override
    public void removeUiState(UiState state) {
        this.uiStates.remove(state);
        // Dropping the Running state also clears all stored progress and detections.
        if (UiState.Running == state) {
            resetScanState();
        }
    }

    @Override
    public void addUiState(UiState state) {
        this.uiStates.add(state);
    }

    @Override
    public void reset(Context context) {
        resetScanState();
    }

    /**
     * Returns every counter, the group, the flags and the scan kind to their idle values, and
     * empties the finished-group and detection lists in place.
     */
    public final void resetScanState() {
        this.scanGroup = ScanNotifyInfo.GroupType.UNKNOWN;
        this.scanGroupItemCount = 0L;
        this.scanGroupOffset = 0L;
        this.detectedGroupCount = 0L;
        this.detectedTotalCount = 0L;
        this.scanFlags = EnumSet.noneOf(ScanRange.class);
        this.scanningType = ScanState.Idle;
        this.isCanceled = false;
        this.groupFinishList.clear();
        this.convertedDetectedItems.clear();
        this.appItemList = null;
    }

    @Override
    public void onEvent(Event event) {
        EventType eventType = event.type;
        // Only scan events and recovery-request events are processed; all other events are
        // ignored.
        if (eventType == EventType.AntiVirusBegin || eventType == EventType.AntiVirusProgress || eventType == EventType.AntiVirusFinish || eventType == EventType.AntiVirusGroupBegin || eventType == EventType.AntiVirusGroupFinish || eventType == EventType.AntiVirusDetected || eventType == EventType.AntiVirusConvertedDetected || eventType == EventType.AntiVirusWhiteListInfo || eventType == EventType.RequestStartedScanVirusInfo || eventType == EventType.RequestDetectedScanVirusInfo || eventType == EventType.RequestFinishedScanVirusInfo) {
            switch (event.type) {
                // Running is added before the reset, since resetScanState leaves the UI states
                // alone. The scan flags, kind and app list then come from the params.
                case AntiVirusBegin:
                    addUiState(UiState.Running);
                    resetScanState();
                    this.scanFlags = (EnumSet) event.params.get(ParamKey.AntiVirusScanFlags);
                    this.scanningType = (ScanState) event.params.get(ParamKey.AntiVirusScanningType);
                    if (event.params.get(ParamKey.AntiVirusScanAppItemList) != null) {
                        this.appItemList = (List) event.params.get(ParamKey.AntiVirusScanAppItemList);
                    }
                    // Each forwarded event is stamped with this class as sender. ProgressBegin is
                    // followed by a ProgressUpdate at 0 percent for page fragments.
                    event.params.setSender(getClass());
                    EventBuses.postTo(EventType.ProgressBegin, event.params, EventTarget.toProgressFragments, EventTarget.toFloatingView, EventTarget.toMainActivity);
                    EventTaxiHub.postTo(EventType.RefreshPageFragment, event.params, PageFragmentType.AntiVirusPageFragment);
                    event.params.put(ParamKey.Percent, 0);
                    EventBuses.postTo(EventType.ProgressUpdate, event.params, EventTarget.toPageFragments);
                    break;
                case AntiVirusGroupBegin:
                    // A new group zeroes its detection count and offset, and stores the group type
                    // and item count used by later progress and finish events.
                    this.detectedGroupCount = 0L;
                    this.scanGroup = (ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup);
                    this.scanGroupItemCount = event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L);
                    this.scanGroupOffset = 0L;
                    event.params.setSender(getClass());
                    EventBuses.postTo(EventType.StepIncreased, event.params, EventTarget.toProgressFragments, EventTarget.toFloatingView);
                    break;
                case AntiVirusProgress:
                    // Progress events get the group and item count stored at group begin added
                    // before they are forwarded.
                    this.scanGroupOffset = event.params.getLong(ParamKey.AntiVirusScanGroupOffset);
                    event.params.setSender(getClass());
                    event.params.put(ParamKey.AntiVirusScanGroup, this.scanGroup);
                    event.params.put(ParamKey.AntiVirusScanGroupItemCount, Long.valueOf(this.scanGroupItemCount));
                    EventBuses.postTo(EventType.ProgressUpdate, event.params, EventTarget.toProgressFragments, EventTarget.toFloatingView, EventTarget.toPageFragments);
                    break;
                case AntiVirusGroupFinish:
                    // Records this group's detection count, so 3 detections in a group add that
                    // group with 3. It then forwards the count with the group item count as
                    // StepFinished.
                    this.groupFinishList.add(new DetectedCategoryCount((ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup), this.detectedGroupCount));
                    event.params.getBoolean(ParamKey.IsVirusClouldScanForceStop, false);
                    event.params.setSender(getClass());
                    event.params.put(ParamKey.AntiVirusDetectedItemGroupCount, Long.valueOf(this.detectedGroupCount));
                    event.params.put(ParamKey.AntiVirusScanGroupItemCount, Long.valueOf(this.scanGroupItemCount));
                    EventBuses.postTo(EventType.StepFinished, event.params, EventTarget.toProgressFragments, EventTarget.toFloatingView);
                    break;
                case AntiVirusWhiteListInfo:
                    // Without the white package list the event is dropped. With it, IsCancel true
                    // calls setInstalledAppInfoIsWhite and false calls
                    // clearAndSetInstalledAppInfoIsWhite, and then app-management listeners are
                    // notified.
                    if (event.params.containsKey(ParamKey.VirusScanResultWhitePackageNameList)) {
                        boolean isStartScan = event.params.getBoolean(ParamKey.IsCancel, false);
                        List<String> whitePackageNameList = (List) event.params.get(ParamKey.VirusScanResultWhitePackageNameList);
                        if (isStartScan) {
                            InstalledAppManager.INSTANCE.setInstalledAppInfoIsWhite(whitePackageNameList);
                        } else {
                            InstalledAppManager.INSTANCE.clearAndSetInstalledAppInfoIsWhite(whitePackageNameList);
                        }
                        InstalledAppManager.INSTANCE.notifyAppManagementInfoChanged();
                        break;
                    } else {
                        return;
                    }
                case AntiVirusDetected:
                    EngineScanResult item = (EngineScanResult) event.params.get(ParamKey.AntiVirusDetectedItem);
                    // Items with a score of -1 are neither counted nor forwarded, while a null
                    // item is still counted. Both counters rise together: a total of 4 and a group
                    // count of 1 become 5 and 2.
                    if (item == null || item.Score != -1) {
                        this.detectedTotalCount++;
                        this.detectedGroupCount++;
                        PublicBoard.INSTANCE.write(this.detectedCountPermit, Long.valueOf(this.detectedTotalCount));
                        event.params.setSender(getClass());
                        event.params.put(ParamKey.AntiVirusDetectedItemTotalCount, Long.valueOf(this.detectedTotalCount));
                        EventBuses.postTo(EventType.ProgressIssueDetected, event.params, EventTarget.toProgressFragments, EventTarget.toFloatingView);
                        break;
                    } else {
                        return;
                    }
                case AntiVirusFinish:
                    // The cloud-stop flag is written only for a scan that was not canceled.
                    if (!event.params.getBoolean(ParamKey.IsCancel, false)) {
                        boolean isForceStop = event.params.getBoolean(ParamKey.IsVirusClouldScanForceStop, false);
                        PublicBoard.INSTANCE.write(this.cloudStopPermit, Boolean.valueOf(isForceStop));
                        break;
                    }
                    break;
                case AntiVirusConvertedDetected:
                    // The canceled flag is kept for recovery replies and chooses between
                    // ProgressCanceled and ProgressFinished below.
                    this.isCanceled = event.params.getBoolean(ParamKey.IsCancel, false);
                    List<AntiVirusOnAccessScanDetectedItem> list = (List) event.params.get(ParamKey.AntiVirusConvertDetectedModelItemList);
                    this.convertedDetectedItems = list != null ? list : new ArrayList<>();
                    // Entries scoring -1 are removed in place through the iterator, matching the
                    // filter applied to single detections.
                    if (list != null && !list.isEmpty()) {
                        Iterator<AntiVirusOnAccessScanDetectedItem> itr = this.convertedDetectedItems.iterator();
                        while (itr.hasNext()) {
                            AntiVirusOnAccessScanDetectedItem convertedItem = itr.next();
                            if (convertedItem != null && convertedItem.score.intValue() == -1) {
                                itr.remove();
                            }
                        }
                    }
                    boolean isStartScan2 = this.isCanceled;
                    List<AntiVirusOnAccessScanDetectedItem> detectedItems = this.convertedDetectedItems;
                    List<String> detectedPackageNameList = new ArrayList<>();
                    // Installed packages among the detections are marked black. IsCancel true uses
                    // setInstalledAppInfoIsBlack and false uses
                    // clearAndSetInstalledAppInfoIsBlack; neither is called when no installed
                    // package was found.
                    for (AntiVirusOnAccessScanDetectedItem item2 : detectedItems) {
                        if (item2 != null && item2.isInstalledPackage) {
                            detectedPackageNameList.add(item2.packName);
                        }
                    }
                    if (!detectedPackageNameList.isEmpty()) {
                        if (isStartScan2) {
                            InstalledAppManager.INSTANCE.setInstalledAppInfoIsBlack(detectedPackageNameList);
                        } else {
                            InstalledAppManager.INSTANCE.clearAndSetInstalledAppInfoIsBlack(detectedPackageNameList);
                        }
                        InstalledAppManager.INSTANCE.notifyAppManagementInfoChanged();
                    }
                    // A copy is sent, so the later in-place clear in resetScanState does not empty
                    // the list handed to the manager.
                    AntiVirusManager.INSTANCE.asyncSendVirusDetectedInfo(new ArrayList(this.convertedDetectedItems));
                    event.params.setSender(getClass());
                    event.params.put(ParamKey.AntiVirusDetectedItemTotalCount, Long.valueOf(this.detectedTotalCount));
                    EventBuses.postTo(this.isCanceled ? EventType.ProgressCanceled : EventType.ProgressFinished, event.params, EventTarget.toProgressFragments, EventTarget.toCardViews, EventTarget.toFloatingView, EventTarget.toMainActivity);
                    EventTaxiHub.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), PageFragmentType.AntiVirusPageFragment);
                    // The result notification is requested only for an uncanceled normal scan
                    // while the activity is not on top. Any detection makes it the dangerous
                    // variant.
                    boolean isActivityOnTop = PublicBoard.INSTANCE.read(BoardKey.IsActivityOnTop, Boolean.FALSE).booleanValue();
                    if (!this.isCanceled && !isActivityOnTop && this.scanningType == ScanState.NormalScanning) {
                        ParamMap sendParams = new ParamMap(getClass());
                        sendParams.put(ParamKey.NotificationContentType, this.detectedTotalCount > 0 ? ScanStage.ScanFinishedDangerous : ScanStage.ScanFinishedSafe);
                        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.FLOATING_ANTIVIRUS_SCAN_RESULT, sendParams);
                        break;
                    }
                    break;
                default:
                    break;
            }
            // Recovery requests are answered from the stored state; scan events fall through to
            // the default case here.
            switch (event.type) {
                case RequestStartedScanVirusInfo:
                    // A view that reattaches during a scan first gets the scan flags and app list,
                    // and then the progress snapshot.
                    if (getUiState().contains(UiState.Running)) {
                        ParamMap sendParams2 = new ParamMap(getClass());
                        sendParams2.put(ParamKey.AntiVirusScanFlags, this.scanFlags);
                        sendParams2.put(ParamKey.AntiVirusScanAppItemList, this.appItemList);
                        EventBuses.postTo(EventType.RecoveredProgressBegin, sendParams2, EventTarget.toProgressFragments);
                    }
                    sendScanProgressInfo();
                    return;
                case RequestDetectedScanVirusInfo:
                    sendScanProgressInfo();
                    return;
                case RequestFinishedScanVirusInfo:
                    // Replays the final outcome only while Running is still set, choosing the
                    // canceled or finished variant from the stored flag.
                    if (getUiState().contains(UiState.Running)) {
                        ParamMap sendParams3 = new ParamMap(getClass());
                        sendParams3.put(ParamKey.IsCancel, Boolean.valueOf(this.isCanceled));
                        sendParams3.put(ParamKey.AntiVirusConvertDetectedModelItemList, this.convertedDetectedItems);
                        sendParams3.put(ParamKey.AntiVirusDetectedItemTotalCount, Long.valueOf(this.detectedTotalCount));
                        EventBuses.postTo(this.isCanceled ? EventType.RecoveredProgressCanceled : EventType.RecoveredProgressFinished, sendParams3, EventTarget.toProgressFragments, EventTarget.toFloatingView);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sends a snapshot of the finished groups, total detections and the current group's position,
     * or nothing when no scan is running.
     */
    public final void sendScanProgressInfo() {
        if (!getUiState().contains(UiState.Running)) {
            return;
        }
        ParamMap sendParams = new ParamMap(getClass());
        sendParams.put(ParamKey.AntiVirusFinishScanGroupInfoList, this.groupFinishList);
        sendParams.put(ParamKey.AntiVirusDetectedItemTotalCount, Long.valueOf(this.detectedTotalCount));
        sendParams.put(ParamKey.AntiVirusScanGroup, this.scanGroup);
        sendParams.put(ParamKey.AntiVirusScanGroupItemCount, Long.valueOf(this.scanGroupItemCount));
        sendParams.put(ParamKey.AntiVirusScanGroupOffset, Long.valueOf(this.scanGroupOffset));
        EventBuses.postTo(EventType.RecoveredProgressIssueDetected, sendParams, EventTarget.toProgressFragments);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    public void wantFinishFloatingNotify(boolean force) {
    }
}
