/*
 * Runs a security database update as a coroutine task and posts begin and finish events around it.
 * onStarted clears the cancel flag and the previous result. runTask chooses an update server
 * config and stores the updater's result code, and onFinished broadcasts that code.
 */
package antivirus.scan2

import com.dorvira.alyac.event.event_bus.EventTaxiHub
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.action.SenderItemType
import app.task3.AbstractCoroutineTask
import app.update.DbUpdater
import url.ScanDBUrlProviderFinder
import app.scandb.ScanDBUrlProviderType
import app.update.UpdateConfig
import app.util4.getOrDefaultLolipop

class AntiVirusUpdateTask(
    private val antiVirusUpdater: DbUpdater,
    private val scanDBUrlProvider: List<UpdateConfig>
) : AbstractCoroutineTask() {

    /**
     * Reset to 0 on start. It stays 0 when no config matches or an exception cancels the run.
     */
    var updateResult = 0

    override fun cancel() {
        antiVirusUpdater.canceler.isCancelled = true
        super.cancel()
    }

    override fun onFinished() {
        super.onFinished()
        val reqParamMap = ParamMap(AntiVirusUpdateTask::class.java)
        reqParamMap.put(ParamKey.AntiVirusUpdateResult, updateResult)
        EventTaxiHub.postTo(EventType.AntiVirusIsNewUpdateFinish, reqParamMap, SenderItemType.UpdateSecurityDatabase)
    }

    override fun onStarted() {
        super.onStarted()
        antiVirusUpdater.canceler.isCancelled = false
        updateResult = 0
        val reqParamMap = ParamMap(AntiVirusUpdateTask::class.java)
        EventTaxiHub.postTo(EventType.AntiVirusIsNewUpdateBegin, reqParamMap, SenderItemType.UpdateSecurityDatabase)
    }

    override suspend fun runTask(paramMap: ParamMap?) {
        try {
            // Falls back to DEFAULT when there are no parameters or no server key. If no config
            // matches the chosen type, the method returns and the update is skipped.
            val updateWhichServer = (paramMap?.getOrDefaultLolipop(ParamKey.SecurityUpdateWhichServer, ScanDBUrlProviderType.DEFAULT) ?: ScanDBUrlProviderType.DEFAULT) as ScanDBUrlProviderType
            val config = ScanDBUrlProviderFinder.findType(scanDBUrlProvider, updateWhichServer) ?: return
            updateResult = antiVirusUpdater.syncIsNewUpdating(config)
        } catch (e: Exception) {
            // Any failure cancels the task, which also raises the updater's cancel flag.
            cancel(true)
        }
    }
}
