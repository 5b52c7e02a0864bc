package antivirus.scan2

import url.ScanDBUrlProviderFinder
import app.scandb.ScanDBUrlProviderType
import app.update.UpdateConfig
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.event.type.UpdateDBInfoNotifyEvent
import com.dorvira.alyac.event.type.UpdateNotifyEvent
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.update.DbUpdater
import app.action.SenderItemType
import app.util4.getOrDefaultLolipop
import app.task3.AbstractCoroutineTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 보안 DB 업데이트를 진행하고 진행 상황을 이벤트로 전달하는 작업이다
 */
class AntiVirusDbUpdateTask(val mAntiVirusUpdater: DbUpdater, val mScanDBUrlProvider: List<UpdateConfig>) : AbstractCoroutineTask() {
    private val eventBus: EventBus = EventBus.getDefault()
    
    /**
     * The updater flag is set before super.cancel() so a sync update already in progress can see
     * the cancellation.
     */
    override fun cancel() {
        mAntiVirusUpdater.canceler.isCancelled = true
        super.cancel()
    }
    
    @Subscribe
    fun onEvent(notifyEvent: UpdateDBInfoNotifyEvent) {
        val dbParamMap = ParamMap()
        dbParamMap.put(ParamKey.AntiVirusUpdatedInfo, notifyEvent.lastDBUpdateInfo)
        dbParamMap.put(ParamKey.AntiVirusUpdatedCount, notifyEvent.lastDBUpdateCount)
        dbParamMap.put(ParamKey.AntiVirusUpdatedDate, notifyEvent.lastDBUpdateDate)
    
        EventTaxiHub.postTo(EventType.AntiVirusUpdateInfo, dbParamMap, SenderItemType.UpdateSecurityDatabase)
    }
    
    override fun onStarted() {
        super.onStarted()
    
        // The guard prevents a second registration when the task starts again before the TOTAL
        // finish event has unregistered it.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    
        // Clears a flag left by an earlier cancel(). Without this, a new run would stop at once.
        mAntiVirusUpdater.canceler.isCancelled = false
    }

    override suspend fun runTask(paramMap: ParamMap?) {
        // SecurityUpdateIfNeed picks syncUpdateIfNeed. Without it, the update always runs through
        // syncUpdate.
        val isNewDBUpdate = paramMap?.getBoolean(ParamKey.SecurityUpdateIfNeed, false) ?: false
        val providerType = (paramMap?.getOrDefaultLolipop(ParamKey.SecurityUpdateWhichServer, ScanDBUrlProviderType.DEFAULT) ?: ScanDBUrlProviderType.DEFAULT) as ScanDBUrlProviderType

        // If no config matches the provider type, the task returns without updating.
        val updateConfig = ScanDBUrlProviderFinder.findType(mScanDBUrlProvider, providerType) ?: return eventBus.unregister(this)

        try {
            if(isNewDBUpdate) {
                mAntiVirusUpdater.syncUpdateIfNeed(updateConfig)
            } else {
                mAntiVirusUpdater.syncUpdate(updateConfig)
            }
        } catch (ignored: Exception) {
            // Any exception from the updater cancels this task instead of propagating.
            this.cancel(true)
        } finally {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this)
            }
        }
    }

    @Subscribe
    fun onEvent(notifyEvent: UpdateNotifyEvent) {
        val notifyType = notifyEvent.notifyType
        
        when {
            // UNKNOWN notifications are dropped and post no event.
            notifyType == UpdateNotifyEvent.NotifyType.UNKNOWN -> return
            
            notifyEvent.isStart -> {
                val paramMap = ParamMap()
                
                if (notifyType == UpdateNotifyEvent.NotifyType.TOTAL) {
                    EventTaxiHub.postTo(EventType.AntiVirusUpdateBegin, paramMap, SenderItemType.UpdateSecurityDatabase)
                }
                else {
                    paramMap.put(ParamKey.AntiVirusUpdateGroupType, notifyEvent.notifyType)
                    paramMap.put(ParamKey.AntiVirusUpdateGroupName, notifyEvent.updateEngineName)
                    
                    // Counts are attached only when totalCount is positive. On begin they are
                    // added only for DO_UPDATE_TOTAL; on finish, only for DO_UPDATE.
                    if(notifyEvent.totalCount > 0) {
                        when(notifyType) {
                            UpdateNotifyEvent.NotifyType.DO_UPDATE_TOTAL-> {
                                paramMap.put(ParamKey.AntiVirusUpdateTotalCount, notifyEvent.totalCount)
                                paramMap.put(ParamKey.AntiVirusUpdateCompletedCount, notifyEvent.completedCount)
                            }
                            else -> { }
                        }
                    }
                    
                    EventTaxiHub.postTo(EventType.AntiVirusUpdateGroupBegin, paramMap, SenderItemType.UpdateSecurityDatabase)
                }
            }
            
            notifyEvent.isFinish     -> when (notifyType) {
                UpdateNotifyEvent.NotifyType.TOTAL -> {
                    val paramMap = ParamMap()
                    paramMap.put(ParamKey.AntiVirusUpdateResult, notifyEvent.result)
                    
                    EventTaxiHub.postTo(EventType.AntiVirusUpdateFinish, paramMap, SenderItemType.UpdateSecurityDatabase)
                    
                    // The TOTAL finish ends the update, so the subscriber unregisters here.
                    // onStarted registers it again on the next run.
                    eventBus.unregister(this)
                }
                else -> {
                    val paramMap = ParamMap(AntiVirusDbUpdateTask::class.java)
                    paramMap.put(ParamKey.AntiVirusUpdateGroupName, notifyEvent.updateEngineName)
                    paramMap.put(ParamKey.AntiVirusUpdateGroupType, notifyEvent.notifyType)
                    paramMap.put(ParamKey.AntiVirusUpdateResult, notifyEvent.result)
                    
                    if (notifyEvent.totalCount > 0) {
                        if (notifyType == UpdateNotifyEvent.NotifyType.DO_UPDATE) {
                            paramMap.put(ParamKey.AntiVirusUpdateTotalCount, notifyEvent.totalCount)
                            paramMap.put(ParamKey.AntiVirusUpdateCompletedCount, notifyEvent.completedCount)
                        }
                    }
                    
                    EventTaxiHub.postTo(EventType.AntiVirusUpdateGroupFinish, paramMap, SenderItemType.UpdateSecurityDatabase)
                }
            }
        }
        
    }
}
