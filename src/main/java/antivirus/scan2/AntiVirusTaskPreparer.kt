/*
 * Builds the ordered task list for an antivirus scan: an optional security database update, then
 * the virus scan. For scans that are not reserved, it either waits for a running DB check or
 * update to finish, or adds an update task when the caller asked for one and the network allows
 * it. The scan task is always added last.
 */
package antivirus.scan2

import android.content.Context
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.di3.TaskRegistry
import app.action.SenderItemType
import com.dorvira.alyac.security.virus.BaseVirusScanner.ScanState as ScanningType
import app.util4.NetworkUtils
import app.task3.AbstractCoroutineTaskGroup
import app.task3.CoroutineTask
import app.task3.ProgressCallback
import app.task3.TaskState
import app.prefs.CommonPreferences

/**
 * Anti Virus 검사 작업을 생성하는 클래스
 */
class AntiVirusTaskPreparer(context: Context) : AbstractCoroutineTaskGroup(), ProgressCallback {
    private val context: Context = context
    
    override suspend fun prepareTaskGroup(paramMap: ParamMap?): List<CoroutineTask> {
        val list = ArrayList<CoroutineTask>()

        // A null paramMap skips all database handling, so the list holds only the scan task.
        if (paramMap != null) {
            // 예약 검사일 때는 DB 업데이트를 확인하지 않는다
            val isReservedScan = paramMap.containsKey(ParamKey.AntivirusScanningType) && paramMap.get(ParamKey.AntivirusScanningType) as? ScanningType == ScanningType.ReservedScanning
            
            if (!isReservedScan) {
                val taskRegistryType = TaskRegistry.DBUpdater

                val isNewDBTask = taskRegistryType.getCoroutineTask("SECURITY_IS_NEW_DB_UPDATE")
                val dbUpdateTask = taskRegistryType.getCoroutineTask("SECURITY_DB_UPDATE")

                val isNewDBTaskState = isNewDBTask.state

                // If either DB task is already running, an event is posted, then this waits for
                // both to end; no update task is added in that case.
                if (isNewDBTaskState == TaskState.Running || dbUpdateTask.state == TaskState.Running) {
                    EventTaxiHub.postTo(EventType.RequestPostAntiVirusSecurityUpdate, ParamMap(AntiVirusTaskPreparer::class.java), SenderItemType.UpdateSecurityDatabase)

                    waitUntilNotRunning(isNewDBTask, dbUpdateTask)
                } else {
                    val isNeedDBUpdate = paramMap.getBoolean(ParamKey.SecurityUpdateIfNeed, false)
                    if (isNeedDBUpdate) {
                        val networkType = NetworkUtils.getConnectivityStatus(context)
                        // Updates run on Wi-Fi, or on mobile data only when
                        // CommonPreferences.use3g is set; with no connection the scan proceeds
                        // without an update.
                        if (networkType == NetworkUtils.NetworkType2.WIFI || (networkType == NetworkUtils.NetworkType2.MOBILE && CommonPreferences.use3g)) {
                            // Both the selveza and the virus DB are requested for this update.
                            paramMap.put(ParamKey.SecurityUpdateIsSelvezaDB, true)
                            paramMap.put(ParamKey.SecurityUpdateIsVirusDB, true)
                            // This is the same registry entry already read into dbUpdateTask.
                            list.add(taskRegistryType.getCoroutineTask("SECURITY_DB_UPDATE"))
                        }
                    }
                }
            }
        }
        
        val scanTask = TaskRegistry.AntiVirus.getCoroutineTask("VIRUS_SCAN")
        // A cancelled earlier run is joined first, so its job has finished before the same task is
        // returned for a new run.
        if(scanTask.isCancelled) {
            scanTask.job?.join()
        }
        list.add(scanTask)
        
        return list
    }
    
    fun resetPostLastDetectedItemModelList() {
        // The cast throws if the registered background task is not an AntiVirusScanTask.
        val backgroungTask = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN") as AntiVirusScanTask
        backgroungTask.resetTask()
    }

    /**
     * 실행중이면 실행중이 아닐 때 까지 기다린다
     */
    suspend fun waitUntilNotRunning(isNewDBTask: CoroutineTask, dbUpdateTask: CoroutineTask) {
        // Both tasks are joined in turn; a null job means there is nothing to wait for.
        if (isNewDBTask.isRunning) isNewDBTask.job?.join()
        if (dbUpdateTask.isRunning) dbUpdateTask.job?.join()
    }
}
