/*
 * Checks and updates the databases of a set of named engines looked up in EngineRegistry, and
 * reports each phase as UpdateNotifyEvent posts on the default EventBus. init() must run first: it
 * fills engineNames, which always includes the whitelist engine, and initializes the registry.
 * isNewUpdating asks engines whether they need an update, updateDB updates every engine, and
 * updateDBIfNeed checks first and then updates only the engines that need it. Each phase is
 * bracketed by a start and a finish event. The shared Canceler is checked before each engine.
 * fetchDbInfo reads a notice line, stores its URL in AppSettings and posts an
 * UpdateDBInfoNotifyEvent.
 */
package app.scan;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.event.type.UpdateDBInfoNotifyEvent;
import com.dorvira.alyac.event.type.UpdateNotifyEvent;
import com.raizlabs.android.dbflow.config.AppScanGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.log.Logger2;
import app.prefs.AppSettings;
import net.rentarex.BaseHttpClient;
import app.update.UpdateConfig;
import task.Canceler;
import org.greenrobot.eventbus.EventBus;

public class UpdateManager {
    public final Context context;
    public final EngineRegistry engineRegistry;
    /**
     * A set, so duplicate names passed to init collapse into one entry, and the order of iteration
     * is not defined.
     */
    public final HashSet<String> engineNames;
    public final EventBus eventBus;
    /**
     * Checked before each engine is processed, and its state is copied into every finish event as
     * the cancelled flag.
     */
    public final Canceler threadCanceler;

    public UpdateManager(Context context) {
        this.context = context;
        this.engineNames = new HashSet();
        FlowManager.initModule(AppScanGeneratedDatabaseHolder.class);
        this.engineRegistry = EngineRegistry.getInstance();
        this.eventBus = EventBus.getDefault();
        this.threadCanceler = new Canceler();
    }

    /**
     * Exceptions from the check are collected here and then dropped. The finish count is the
     * number of engines that need an update.
     */
    public int isNewUpdating(BaseHttpClient httpClient, UpdateConfig config) {
        int result;
        postStart(UpdateNotifyEvent.NotifyType.TOTAL, "");
        ArrayList<String> newUpdatingEngineNames = new ArrayList();
        ArrayList exceptions = new ArrayList();
        result = collectNewUpdating(httpClient, config, newUpdatingEngineNames, exceptions);
        postFinish(UpdateNotifyEvent.NotifyType.TOTAL, "", result, newUpdatingEngineNames.size());
        return result;
    }

    /**
     * Returns 2 if any engine needs an update, even when other engines threw. With no such engine,
     * it returns 0 if any check threw. Otherwise it returns 1 when the stored popup info is
     * non-empty or fetchDbInfo succeeds, and 0 when fetchDbInfo fails. Example: no engine needs an
     * update, nothing threw, and the stored info is empty, so the result is 1 or 0 depending on
     * the fetch.
     */
    public final int collectNewUpdating(BaseHttpClient httpClient, UpdateConfig config, ArrayList<String> newUpdatingEngineNames, ArrayList<Exception> exceptions) {
        boolean result;
        int returnValue;
        postStart(UpdateNotifyEvent.NotifyType.IS_NEW_UPDATING_TOTAL, "");
        for (String engineName : this.engineNames) {
            // On cancel, the remaining engines are not checked, and the return value is worked out
            // from those already checked.
            if (this.threadCanceler.isCancelled()) {
                break;
            }
            UpdatableEngine engine = this.engineRegistry.getUpdateEngine(engineName);
            // A name with no engine in the registry is skipped and posts no events.
            if (engine != null) {
                postStart(UpdateNotifyEvent.NotifyType.IS_NEW_UPDATING, engineName);
                result = false;
                try {
                    // 갱신이 필요한 지 확인합니다.
                    result = engine.isNewUpdating(httpClient, config);
                } catch (Exception e) {
                    // 오류가 발생한 경우 해당 오류를 저장합니다.
                    exceptions.add(e);
                }
                // 갱신이 필요하면 목록에 엔진 이름을 추가합니다.
                if (result) {
                    newUpdatingEngineNames.add(engineName);
                }
                // An engine that threw is reported as 0, the same as one that needs no update.
                postFinish(UpdateNotifyEvent.NotifyType.IS_NEW_UPDATING, engineName, result ? 2 : 0, 0);
            }
        }
        // 갱신할 엔진이 있으면 2를 반환합니다.
        returnValue = 2;
        if (newUpdatingEngineNames.isEmpty()) {
            // Short-circuit: the network fetch runs only when nothing threw and no popup info is
            // stored yet.
            if (!exceptions.isEmpty() || (
                    TextUtils.isEmpty(AppSettings.INSTANCE.getDbPopupInfo()) && !fetchDbInfo(httpClient, config.getDBUpdateInformationURL()))) {
                result = false;
            } else {
                result = true;
            }
            // 오류가 없고, 공지문이 있거나 가져 왔으면 1을 반환합니다.
            returnValue = result ? 1 : 0;
        }
        postFinish(UpdateNotifyEvent.NotifyType.IS_NEW_UPDATING_TOTAL, "", returnValue, newUpdatingEngineNames.size());
        return returnValue;
    }

    /**
     * Only empties the name set and leaves the registry alone. Later checks and updates iterate
     * over nothing until init runs again.
     */
    public void clearEngine() {
        this.engineNames.clear();
    }

    public final void postStart(UpdateNotifyEvent.NotifyType notifyType, String engineName) {
        UpdateNotifyEvent event = new UpdateNotifyEvent();
        event.setStart(true);
        event.setNotifyType(notifyType);
        event.setUpdateEngineName(engineName);
        this.eventBus.post(event);
    }

    /**
     * The cancelled flag is read when the event is posted, not when the phase began.
     */
    public final void postFinish(UpdateNotifyEvent.NotifyType notifyType, String engineName, int result, int engineCount) {
        UpdateNotifyEvent event = new UpdateNotifyEvent();
        event.setFinish(true, this.threadCanceler.isCancelled());
        event.setNotifyType(notifyType);
        event.setUpdateEngineName(engineName);
        event.setResult(result);
        event.setCount(engineCount);
        this.eventBus.post(event);
    }

    /**
     * Passes a copied list of the current names. The finish count is the number of engines that
     * updated successfully.
     */
    public int updateDB(BaseHttpClient httpClient, UpdateConfig config) {
        int updateResult;
        postStart(UpdateNotifyEvent.NotifyType.TOTAL, "");
        ArrayList<String> result = new ArrayList();
        ArrayList<Exception> newUpdatingEngineNames = new ArrayList();
        updateResult = doUpdateEngines(new ArrayList(this.engineNames), httpClient, config, result, newUpdatingEngineNames);
        postFinish(UpdateNotifyEvent.NotifyType.TOTAL, "", updateResult, result.size());
        return updateResult;
    }

    /**
     * Returns 100 or 0, as decided at the end. A failed update counts toward failedCount. An
     * exception is also counted and stored, but it skips the per-engine finish event, so that
     * engine gets only a start event.
     */
    public final int doUpdateEngines(ArrayList<String> engineNames, BaseHttpClient httpClient, UpdateConfig config, ArrayList<String> updatedEngineNames, ArrayList<Exception> exceptions) {
        boolean result;
        int index = 0;
        int failedCount = 0;
        int updateResult;
        postStart(UpdateNotifyEvent.NotifyType.DO_UPDATE_TOTAL, "");
        Iterator it = engineNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String engineName = (String) it.next();
            // index counts engines reached so far, and completedCount reports it. Example: the
            // third of five engines is posted as 3 of 5.
            index++;
            if (this.threadCanceler.isCancelled()) {
                break;
            }
            EngineRegistry engineRegistry;
            UpdatableEngine engine = this.engineRegistry.getUpdateEngine(engineName);
            try {
                UpdateNotifyEvent.NotifyType notifyType = UpdateNotifyEvent.NotifyType.DO_UPDATE;
                postStart(notifyType, engineName);
                result = engine.updating(httpClient, config);
                if (result) {
                    updatedEngineNames.add(engineName); // 갱신이 완료된 엔진은 목록을 저장합니다.
                    engineRegistry = this.engineRegistry;
                    // The scan engine is closed and re-initialized so it picks up the new data.
                    // Holding the registry's monitor keeps this pair of calls together with
                    // respect to other code synchronized on the registry.
                    synchronized (engineRegistry) { // 갱신한 엔진을 바로 reopen 합니다.
                        ScanEngine scanEngine = engineRegistry.getScanEngine(engineName);
                        if (scanEngine != null) {
                            scanEngine.close();
                            scanEngine.init();
                        }
                    }
                } else {
                    failedCount++;
                }
                // 전체 엔진 수와 진행한 엔진 수를 함께 알립니다.
                UpdateNotifyEvent event = new UpdateNotifyEvent();
                event.setFinish(true, this.threadCanceler.isCancelled());
                event.setNotifyType(notifyType);
                event.setUpdateEngineName(engineName);
                event.setResult(result ? 100 : 0);
                event.setCount(0);
                event.setTotalCount(engineNames.size());
                event.setCompletedCount(index);
                this.eventBus.post(event);
            } catch (Exception e) {
                failedCount++;
                exceptions.add(e);
            }
        }
        // If not cancelled and at least one engine updated, the result is whether fetchDbInfo
        // succeeds. Otherwise the result is 100 if any engine updated or nothing failed. Examples:
        // cancelled after one update gives 100 without a fetch. An empty list gives 100. No
        // updates with two failures gives 0.
        if ((this.threadCanceler.isCancelled() || updatedEngineNames.isEmpty()) ? !updatedEngineNames.isEmpty() || failedCount <= 0 : fetchDbInfo(httpClient, config.getDBUpdateInformationURL())) {
            updateResult = 100;
        } else {
            updateResult = 0;
        }
        postFinish(UpdateNotifyEvent.NotifyType.DO_UPDATE_TOTAL, "", updateResult, updatedEngineNames.size());
        return updateResult;
    }

    /**
     * Exceptions from both phases are dropped. With nothing to update, it returns the check's 0 or
     * 1. Otherwise it returns doUpdateEngines' 0 or 100 for only the engines that need an update.
     */
    public int updateDBIfNeed(BaseHttpClient httpClient, UpdateConfig config) {
        postStart(UpdateNotifyEvent.NotifyType.TOTAL, "");
        ArrayList<String> newUpdatingEngineNames = new ArrayList();
        int result = collectNewUpdating(httpClient, config, newUpdatingEngineNames, new ArrayList());
        if (newUpdatingEngineNames.isEmpty()) {
            postFinish(UpdateNotifyEvent.NotifyType.TOTAL, "", result, newUpdatingEngineNames.size());
            return result;
        } else {
            ArrayList<String> updatedEngineNames = new ArrayList();
            result = doUpdateEngines(newUpdatingEngineNames, httpClient, config, updatedEngineNames, new ArrayList());
            postFinish(UpdateNotifyEvent.NotifyType.TOTAL, "", result, updatedEngineNames.size());
            return result;
        }
    }

    /**
     * Expects the first response line to hold at least seven ';'-separated fields: field 6 as
     * epoch milliseconds, field 3 as the download URL and field 4 as the version. A response
     * shorter than 5 bytes returns false. Missing fields and bad numbers throw, are logged, and
     * return false.
     */
    public final boolean fetchDbInfo(BaseHttpClient httpClient, String requestUrl) {
        try {
            byte[] responseData = httpClient.request(requestUrl, true);
            if (responseData == null || responseData.length < 5) {
                return false;
            }

            String[] respone = new String(responseData).split("\n")[0].split(";");

            long validDate = Long.parseLong(respone[6].trim());
            String dbDownloadUrl = respone[3];
            int dbVersion = Integer.parseInt(respone[4]);

            long nonSuchTime = new Date(validDate).getTime();
            // Once stored, this value makes collectNewUpdating skip the fetch on later checks.
            AppSettings.INSTANCE.setDbPopupInfo(dbDownloadUrl);
            UpdateDBInfoNotifyEvent info = new UpdateDBInfoNotifyEvent(dbDownloadUrl, dbVersion, nonSuchTime);
            this.eventBus.post(info);
            return true;
        } catch (Exception e) {
            Logger2.exception(e);
            return false;
        }
    }

    public Context getContext() {
        return this.context;
    }

    public Canceler getThreadCanceler() {
        return this.threadCanceler;
    }

    /**
     * Throws whatever the registry's initialize throws, after the name set has already been
     * replaced.
     */
    public void init(List<String> engineNames) throws Exception {
        this.engineNames.clear();
        // The whitelist engine is added first, so even an empty list leaves one engine to check
        // and update.
        this.engineNames.add(WhiteListEngine.ENGINE_NAME);
        this.engineNames.addAll(engineNames);
        ArrayList<String> predefinedList = new ArrayList(this.engineNames);
        this.engineRegistry.initialize(this.context, predefinedList, false);
    }
}
