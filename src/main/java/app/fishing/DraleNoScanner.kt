package app.fishing

import android.content.Context
import android.content.pm.PackageInfo
import app.action.SenderItemType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.fishing3.DraleNoManager
import app.task3.AbstractCoroutineTask
import com.dorvira.alyac.event.event_bus.EventTaxiHub

/**
 * The fishing-app scan: checks every app from an unknown source against the detection engines
 * and posts begin and finish events with the counts to the fishing scan item.
 */
class DraleNoScanner(
    private val context: Context,
    private val scanner: UnknownAppScanner
) : AbstractCoroutineTask(), DraleNoDetectedIssueProvider {

    private var totalCount: Long = 0
    private var detectedApps: List<PackageInfo> = emptyList()

    override fun getDetectedIssue(params: ParamMap) {
        params.put(ParamKey.DraleNoDetectedItemCount, detectedApps.size.toLong())
        params.put(ParamKey.TotalCount, totalCount)
    }

    override fun onStarted() {
        super.onStarted()
        EventTaxiHub.postTo(EventType.DraleNoScanBegin, ParamMap(DraleNoScanner::class.java), SenderItemType.ScanDraleNo)
    }

    override fun onFinished() {
        super.onFinished()
        postFinish(false)
    }

    override fun onCanceled() {
        super.onCanceled()
        postFinish(true)
    }

    private fun postFinish(isCancel: Boolean) {
        val params = ParamMap(DraleNoScanner::class.java)
        params.put(ParamKey.IsCancel, isCancel)
        getDetectedIssue(params)
        EventTaxiHub.postTo(EventType.DraleNoScanFinish, params, SenderItemType.ScanDraleNo)
    }

    override suspend fun runTask(paramMap: ParamMap?) {
        val installed = scanner.getNotSystemAppList()
        val unknownApps = scanner.getUnknownAppList()
        // An app counts as detected when an engine matches it at the engine's own ratio and the
        // user has not excluded it.
        detectedApps = unknownApps.filter {
            !DraleNoManager.INSTANCE.isDraleNoExcluded(it.packageName) && scanner.getDetectedMaxEngine(it, true) != null
        }
        totalCount = installed.size.toLong()
    }
}
