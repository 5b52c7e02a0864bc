/*
 * doStartAction decides whether a request may launch the is-new check task and then starts it.
 * onEvent receives the events of that task and of the later update task. It keeps the per-database
 * check and update results in fields and relays each step as new events to the dialog, progress
 * fragments, page fragments and card views. When the combined check finishes, the item either
 * stops because of the skip flag, starts the update task with flags for the databases that need
 * it, or posts the finish right away. recordCheckResult and recordUpdateDb write outcomes to the
 * public board through the permits taken in the constructor. startUpdate adds the Running UI
 * state, and it is removed when a skipped check or the update finishes.
 */
package app.action;

import android.text.TextUtils;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.event.type.UpdateNotifyEvent.NotifyType;

import app.actions.ItemProvider;
import app.actions.MutableUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.safety.AntiVirusDbStatus;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import app.util4.MapExtensions;
import app.scandb.ScanDBUrlProviderType;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import safety.issue.IssueStatus;

import java.util.EnumSet;

/**
 * Drives a two-phase security database update. An "is new" check for the virus and selveza
 * databases runs first. An actual update follows only when that check reports 2. Progress and
 * results are relayed to the dialog, progress fragments and card views.
 */
public class SecurityDbUpdateItem extends SuggestionItem implements MutableUiState {
    /**
     * These values are put under SecurityIsNewUpdateType. 0 is used when the combined check
     * finishes, and 1 when any update group finishes, total groups included.
     */
    public static final int UPDATE_TYPE_IS_NEW_UPDATING = 0;
    public static final int UPDATE_TYPE_DO_UPDATING = 1;

    /**
     * Set when a start request really starts a check, and read later when the check finishes.
     */
    public boolean useDataNetwork;
    /**
     * Taken only from the manual flag of the start request. When it is set and a check needs no
     * update, recordCheckResult also stores the manual update time in the app settings.
     */
    public boolean manualUpdate;
    /**
     * When set, the combined check ends the run without starting the update task. If an update is
     * needed, it requests a notification instead.
     */
    public boolean skipUpdate;

    /**
     * Per-database check results. 0 means not reported yet, and they are reset when a check starts
     * and on each begin event. 2 means the database needs an update, and any other nonzero value
     * counts as up to date.
     */
    public int virusIsNewResult;
    public int selvezaIsNewResult;

    /**
     * Holds -1 when the finish event carries no result. Selveza is stored as 1 for success and 0
     * otherwise.
     */
    public int antiVirusUpdateResult;
    public int selvezaUpdateResult;

    /**
     * Board permits for the last update time, count and info text, and for the last check time and
     * result.
     */
    public final Permit lastUpdateDbTime;
    public final Permit lastUpdateDbCount;
    public final Permit lastUpdateDbList;
    public final Permit lastCheckIsNewDbTime;
    public final Permit lastCheckIsNewDbResult;

    /**
     * Holds the item's UI states. Running is added by startUpdate and removed on a skipped check
     * or on the update finish.
     */
    public final EnumSet uiStates = EnumSet.noneOf(UiState.class);

    public SecurityDbUpdateItem() {
        PublicBoard board = PublicBoard.INSTANCE;
        lastUpdateDbTime = board.requestPermit(BoardKey.LastUpdateDBTime);
        lastUpdateDbCount = board.requestPermit(BoardKey.LastUpdateDBCount);
        lastUpdateDbList = board.requestPermit(BoardKey.LastUpdateDBList);
        lastCheckIsNewDbTime = board.requestPermit(BoardKey.LastCheckIsNewDBTime);
        lastCheckIsNewDbResult = board.requestPermit(BoardKey.LastCheckIsNewDBResult);

        // Each permit gets an invalidator value of the type that is later written to it: long
        // time, int count, String text and boolean result.
        board.putInvalidator(lastUpdateDbTime,0L);
        board.putInvalidator(lastUpdateDbCount,0);
        board.putInvalidator(lastUpdateDbList,"");
        board.putInvalidator(lastCheckIsNewDbTime,0L);
        board.putInvalidator(lastCheckIsNewDbResult,false);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void addUiState(UiState state) {
        uiStates.add(state);
    }

    /**
     * Marks the item Running and announces the start with the progress reset to 0. It is reached
     * from both the update begin event and the post-update request.
     */
    public final void startUpdate(Event event) {
        addUiState(UiState.Running);
        event.params.put(ParamKey.Percent, 0);
        EventBuses.postTo(EventType.SecurityUpdateBegin, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
    }

    /**
     * Writes an update record directly, just as a reported update of updateCount entries would.
     */
    public void setTestWriteUpdateTime(int updateCount, String updateInfo) {
        recordUpdateDb(updateCount, updateInfo);
    }

    /**
     * First records a check that needs no update, which cancels the update notification and may
     * store the manual time. Then it stores the current time, count and info text on the board.
     */
    public final void recordUpdateDb(int updateCount, String updateInfo) {
        recordCheckResult(false);

        PublicBoard board = PublicBoard.INSTANCE;
        board.write(lastUpdateDbTime, Long.valueOf(System.currentTimeMillis()));
        board.write(lastUpdateDbCount,updateCount);
        board.write(lastUpdateDbList,updateInfo);
    }

    /**
     * The board always gets the check time and result. Only when no update is needed is the
     * database update notification cancelled, and, for a manual run, the manual update time saved.
     */
    public final void recordCheckResult(boolean needUpdate) {
        if (!needUpdate) {
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ANTIVIRUS_DB_UPDATE);
            if (manualUpdate) {
                AppSettings.INSTANCE.setLastManualUpdateDBTime(System.currentTimeMillis());
            }
        }
        PublicBoard board = PublicBoard.INSTANCE;
        board.write(lastCheckIsNewDbTime, Long.valueOf(System.currentTimeMillis()));
        board.write(lastCheckIsNewDbResult, needUpdate);
    }

    @Override
    public final void doStartAction(Event event) {
        // Either the manual flag or the trigger flag lets the request bypass the age check. Only
        // the manual flag is kept in manualUpdate below.
        boolean manualUpdateTrigger = event.params.getBoolean(ParamKey.SecurityUpdateManual, false)
                || event.params.getBoolean(ParamKey.SecurityUpdateTrigger, false);

        // Without a manual trigger, only check when the database is reported as too old
        if (!manualUpdateTrigger
                && AntiVirusDbStatus.LastAntiVirusDBIsTooOld.getStatus() == IssueStatus.Normal) {
            return;
        }

        // The check and update tasks come from the same registry. A request while either one runs
        // is dropped, and the fields below keep their values.
        TaskRegistry taskRegistry = TaskRegistry.DBUpdater;
        BackgroundTask isNewUpdateTask = taskRegistry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
        TaskState isNewUpdateTaskState = isNewUpdateTask.getState();

        if (isNewUpdateTaskState == TaskState.Running
                || taskRegistry.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running) {
            return;
        }

        // Earlier results are cleared, so the combined result stays 0 until both databases report
        // again.
        virusIsNewResult = 0;
        selvezaIsNewResult = 0;

        // Assigned only once a check really starts, so an ignored request cannot change the flags
        // of a run in progress.
        skipUpdate = event.params.getBoolean(ParamKey.SecurityUpdateSkipUpdate, false);
        useDataNetwork = event.params.getBoolean(ParamKey.UseDataNetwork, false);
        manualUpdate = event.params.getBoolean(ParamKey.SecurityUpdateManual, false);
        // The check task gets the request's own params. Its begin and finish events come back
        // through onEvent.
        isNewUpdateTask.start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.UpdateSecurityDatabase;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return uiStates;
    }

    @Override
    public void removeUiState(UiState state) {
        uiStates.remove(state);
    }

    /**
     * Copies an update record held in the older preferences onto the board. A time or count of -1
     * means nothing is stored, so the method returns. After copying, the count is set to -1, so a
     * later call returns at this check.
     */
    public void initFromOldPreference() {
        CommonPreferences prefs = CommonPreferences.INSTANCE;

        if (prefs.getLastDBUpdatetime() == -1 || prefs.getLastDBUpdateCount() == -1) {
            return;
        }

        PublicBoard board = PublicBoard.INSTANCE;
        board.write(lastUpdateDbTime, Long.valueOf(prefs.getLastDBUpdatetime()));
        board.write(lastUpdateDbCount,Integer.valueOf(prefs.getLastDBUpdateCount()));
        board.write(lastUpdateDbList,prefs.getLastDBUpdateStr());

        prefs.setLastDBSettingTime(-1L);
        prefs.setLastDBUpdateCount(-1);
        prefs.setLastDBUpdateStr("");
    }

    @Override
    public void onEvent(Event event) {
        EventType etype = event.type;
        // Only update-related events are handled. Any other event returns before its params are
        // touched.
        if (etype == EventType.AntiVirusIsNewUpdateBegin
                || etype == EventType.AntiVirusIsNewUpdateFinish
                || etype == EventType.SelvezaIsNewUpdateBegin
                || etype == EventType.SelvezaIsNewUpdateFinish
                || etype == EventType.SecurityIsNewUpdateBegin
                || etype == EventType.SecurityIsNewUpdateFinish
                || etype == EventType.AntiVirusUpdateBegin
                || etype == EventType.AntiVirusUpdateFinish
                || etype == EventType.AntiVirusUpdateInfo
                || etype == EventType.AntiVirusUpdateGroupBegin
                || etype == EventType.AntiVirusUpdateGroupFinish
                || etype == EventType.SelvezaUpdateBegin
                || etype == EventType.SelvezaUpdateFinish
                || etype == EventType.SecurityUpdateBegin
                || etype == EventType.SecurityUpdateFinish
                || etype == EventType.RequestPostAntiVirusSecurityUpdate) {
        } else {
            return;
        }

        // Marks this class as the sender on the params that the cases below pass on.
        event.params.setSender(this.getClass());
        // The post-update request has no case in the switch below, so it is handled here and then
        // falls to the default case.
        if (event.type == EventType.RequestPostAntiVirusSecurityUpdate) {
            this.startUpdate(event);
        }

        switch (event.type) {
            case SecurityUpdateBegin:
                this.startUpdate(event);
                break;
            case SecurityIsNewUpdateBegin:
                // The check start reaches the update suggestion card with a new ParamMap built
                // from this class, not with the event's params.
                EventTaxiHub.postTo(EventType.SecurityIsNewUpdateBegin, new ParamMap(getClass()), PageFragmentType.SuggestUpdateDBCardItem);
                break;
            case AntiVirusIsNewUpdateBegin:
                // The page refresh goes out before the virus result is cleared for the new check.
                EventBuses.postTo(EventType.RefreshPageFragment, event.params, EventTarget.toPageFragments, EventTarget.toCardViews);
                virusIsNewResult = 0;
                break;
            case SelvezaIsNewUpdateBegin:
                selvezaIsNewResult = 0;
                break;
            case AntiVirusIsNewUpdateFinish:
                // A missing result defaults to 0, which forces the combined result to 0.
                virusIsNewResult = event.params.getInt(ParamKey.AntiVirusUpdateResult, 0);
                break;
            case SelvezaIsNewUpdateFinish:
                selvezaIsNewResult = event.params.getInt(ParamKey.SelvezaUpdateResult, 0);
                break;
            case SecurityIsNewUpdateFinish: {
                // Both databases must have reported. Virus 2 with selveza 1 gives 2, virus 1 with
                // selveza 1 gives 1, and virus 2 with selveza 0 gives 0.
                int securityIsNewUpdateResult
                        = (virusIsNewResult == 0 || selvezaIsNewResult == 0)
                        ? 0
                        : ((virusIsNewResult == 2 || selvezaIsNewResult == 2)
                        ? 2
                        : 1);

                // A combined 0 means a database did not report, so no check is recorded on the
                // board.
                if (securityIsNewUpdateResult != 0) {
                    recordCheckResult(securityIsNewUpdateResult == 2);
                }

                // The combined result and type 0 are added to the finish event's own params, which
                // are also used for every post below.
                event.params.put(ParamKey.SecurityIsNewUpdateResult, securityIsNewUpdateResult);
                event.params.put(ParamKey.SecurityIsNewUpdateType, UPDATE_TYPE_IS_NEW_UPDATING);
                EventBuses.postTo(EventType.SecurityUpdateStepFinished, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);

                // With the skip flag, the run ends here: a notification only if an update is
                // needed, then a refresh and removal of Running.
                if (skipUpdate) {
                    if (securityIsNewUpdateResult == 2)
                        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_DB_UPDATE);
                    EventBuses.postTo(EventType.RefreshPageFragment, event.params, EventTarget.toPageFragments, EventTarget.toCardViews);
                    this.removeUiState(UiState.Running);
                    break;
                }

                // Each database that reported 2 gets its own flag, so the update task covers only
                // those. For example, virus 2 with selveza 1 sets only the virus flag.
                if (securityIsNewUpdateResult == 2) {
                    boolean isVirusDB = virusIsNewResult == 2;
                    boolean isSelvezaDB = selvezaIsNewResult == 2;

                    BackgroundTask dbUpdateTask = TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_DB_UPDATE");
                    // If the update task is already running, no second one starts, but the refresh
                    // and card posts below still go out.
                    if (dbUpdateTask.getState() != TaskState.Running) {
                        ParamMap params = new ParamMap();
                        if (isVirusDB) {
                            params.put(ParamKey.SecurityUpdateIsVirusDB, true);
                        }

                        if (isSelvezaDB) {
                            params.put(ParamKey.SecurityUpdateIsSelvezaDB, true);
                        }

                        // The server choice is passed on from the finish event, falling back to
                        // DEFAULT. The network flag comes from the start request that began the
                        // check.
                        params.put(ParamKey.SecurityUpdateWhichServer, MapExtensions.getOrDefaultLolipop(event.params, ParamKey.SecurityUpdateWhichServer, ScanDBUrlProviderType.DEFAULT));
                        params.put(ParamKey.UseDataNetwork, useDataNetwork);
                        dbUpdateTask.start(params);
                    }
                } else {
                    // When no update is needed, or a database did not report, the finish is posted
                    // at once with the check's params.
                    EventBuses.postTo(EventType.SecurityUpdateFinish, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                }
                EventBuses.postTo(EventType.RefreshPageFragment, event.params, EventTarget.toPageFragments, EventTarget.toCardViews);
                EventTaxiHub.postTo(EventType.SecurityIsNewUpdateFinish, new ParamMap(getClass()), PageFragmentType.SuggestUpdateDBCardItem);
                break;
            }
            case SelvezaUpdateBegin:
                // The selveza update is shown as an engine begin with the update flag set.
                event.params.put(ParamKey.DoUpdate, true);
                EventBuses.postTo(EventType.SecurityUpdateEngineBegin, event.params, EventTarget.toProgressFragments);
                break;
            case SelvezaUpdateFinish:
                // A missing success flag counts as failure and is stored as 0.
                selvezaUpdateResult = event.params.getBoolean(ParamKey.SelvezaUpdateSuccess, false) ? 1 : 0;

                EventBuses.postTo(EventType.SecurityUpdateStepIncreased, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);

                event.params.put(ParamKey.DoUpdate, true);
                // Finishing the selveza update fills the first half of the progress bar. Engine
                // group finishes fill the rest.
                event.params.put(ParamKey.Percent, 50);
                EventBuses.postTo(EventType.SecurityUpdateEngineFinish, event.params, EventTarget.toProgressFragments);
                break;
            case AntiVirusUpdateInfo: {
                // The record is written only when both an info text and a positive count came with
                // the event. The UI update is posted either way.
                String updateInfo = event.params.getString(ParamKey.AntiVirusUpdatedInfo);
                int updateCount = event.params.getInt(ParamKey.AntiVirusUpdatedCount);
                if (!TextUtils.isEmpty(updateInfo) && updateCount > 0) {
                    recordUpdateDb(updateCount, updateInfo);
                }
                EventBuses.postTo(EventType.OnUiUpdate, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                break;
            }
            case AntiVirusUpdateFinish:
                // -1 marks a finish event that has no result.
                antiVirusUpdateResult = event.params.getInt(ParamKey.AntiVirusUpdateResult, -1);
                EventBuses.postTo(EventType.SecurityUpdateStepIncreased, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                break;
            case AntiVirusUpdateGroupBegin: {
                // Total groups only advance the step count. Per-engine groups are relayed as an
                // engine begin, with flags that tell a check group from an update group.
                NotifyType type = (NotifyType) event.params.get(ParamKey.AntiVirusUpdateGroupType);
                if (type == NotifyType.IS_NEW_UPDATING_TOTAL || type == NotifyType.DO_UPDATE_TOTAL) {
                    EventBuses.postTo(EventType.SecurityUpdateStepIncreased, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                    break;
                }

                event.params.put(ParamKey.IsNewUpdate, type == NotifyType.IS_NEW_UPDATING);
                event.params.put(ParamKey.DoUpdate, type == NotifyType.DO_UPDATE);
                event.params.put(ParamKey.UpdateEngineName, event.params.getString(ParamKey.AntiVirusUpdateGroupName));
                EventBuses.postTo(EventType.SecurityUpdateEngineBegin, event.params, EventTarget.toProgressFragments);
                break;
            }
            case AntiVirusUpdateGroupFinish: {
                // Total groups only report a finished step. Per-engine groups are relayed as an
                // engine finish, with progress when counts are present.
                NotifyType type = (NotifyType) event.params.get(ParamKey.AntiVirusUpdateGroupType);
                event.params.put(ParamKey.SecurityIsNewUpdateType, UPDATE_TYPE_DO_UPDATING);

                if (type == NotifyType.IS_NEW_UPDATING_TOTAL || type == NotifyType.DO_UPDATE_TOTAL) {
                    EventBuses.postTo(EventType.SecurityUpdateStepFinished, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                    break;
                }

                event.params.put(ParamKey.IsNewUpdate, type == NotifyType.IS_NEW_UPDATING);
                event.params.put(ParamKey.DoUpdate, type == NotifyType.DO_UPDATE);
                event.params.put(ParamKey.UpdateEngineName, event.params.getString(ParamKey.AntiVirusUpdateGroupName));

                // Engine updates fill the second half of the progress bar
                if (event.params.containsKey(ParamKey.AntiVirusUpdateTotalCount) && event.params.containsKey(ParamKey.AntiVirusUpdateCompletedCount)) {
                    // The multiplication comes before the integer division. So 2 of 4 completed
                    // gives 50 + 100 / 4 = 75, and 1 of 3 gives 50 + 50 / 3 = 66.
                    int totalCount = event.params.getInt(ParamKey.AntiVirusUpdateTotalCount);
                    int percent = 50 + 50 * event.params.getInt(ParamKey.AntiVirusUpdateCompletedCount) / totalCount;
                    event.params.put(ParamKey.Percent, percent);
                }
                // Without both counts, the event keeps whatever percent its params already held.
                EventBuses.postTo(EventType.SecurityUpdateEngineFinish, event.params, EventTarget.toProgressFragments);
                break;
            }
            case SecurityUpdateFinish:
                // The stored results are put on the finish event so that listeners see both, along
                // with their sum.
                event.params.put(ParamKey.AntiVirusUpdateResult, antiVirusUpdateResult);
                event.params.put(ParamKey.SelvezaUpdateResult, selvezaUpdateResult);
                // The sum can be misleading. A missing antivirus result (-1) plus a selveza
                // success (1) gives 0, so no check is recorded.
                event.params.put(ParamKey.SecurityUpdateResult, antiVirusUpdateResult + selvezaUpdateResult);

                // A positive sum records a check that needs no update. For example, antivirus 1
                // with selveza 0 gives 1.
                if (antiVirusUpdateResult + selvezaUpdateResult > 0) {
                    recordCheckResult(false);
                }

                // Running is cleared before the finish is broadcast, so views refreshed by these
                // posts no longer see it.
                this.removeUiState(UiState.Running);
                EventBuses.postTo(EventType.RefreshPageFragment, event.params, EventTarget.toCardViews);
                EventBuses.postTo(EventType.SecurityUpdateFinish, event.params, EventTarget.toDialog, EventTarget.toProgressFragments, EventTarget.toCardViews);
                EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment);
                break;
            default:
                break;
        }
    }
}
