/*
 * Scans a newly installed package as a WorkManager job and reports progress and results through
 * broadcasts limited to this app's package. doWork records when the scan started in installedApps
 * and hands the scan to the Scanner with an InstallScanResponse callback. It returns success right
 * away without waiting for the scan. The callback turns each progress step into a broadcast. When
 * the scan finishes, it sends the result list with the scan duration and the replacing flag, then
 * notifies BackgroundScans listeners.
 */
package com.lantavia.scanner

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.bd.android.shared.BDUtils

class BDScanOnInstallWorker(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val tag = BDScanOnInstallWorker::class.java.simpleName
    /**
     * Maps a package name to its elapsedRealtime at scan start. An entry is removed when the
     * result broadcast is built, so each start time is used once.
     */
    private val installedApps: MutableMap<String, Long> = mutableMapOf()

    /**
     * Both sendBroadcast overloads are synchronized on the worker, so a progress broadcast and a
     * result broadcast never run their logging and sending at the same time.
     */
    @Synchronized
    private fun sendBroadcast(progressType: Int, packageAnalyzed: String?, progress: Int) {
        val scanProgressIntent = Intent("com.lantavia.scanner.ON_INSTALL_SCAN_PROGRESS")
        scanProgressIntent.setPackage(context.packageName)
        scanProgressIntent.putExtra("PROGRESS_TYPE", progressType)
        scanProgressIntent.putExtra("PACKAGE_ANALYZED", packageAnalyzed)
        scanProgressIntent.putExtra("PROGRESS", progress)
        BDUtils.logToFirebase(Scanner.getInstance().crashReporter, "BDScanOnInstallService." + progressType + "/" + packageAnalyzed + "/" + progress)
        context.sendBroadcast(scanProgressIntent)
    }

    override suspend fun doWork(): Result {
        BDUtils.logDebugDebug(tag, "doWork started")

        val packageName = inputData.getString("packageName") ?: return Result.failure()

        Scanner.initialize(context)
        val scanner = Scanner.getInstance()
        // When on-install scanning is switched off, the job fails without scanning.
        if (scanner.GetOnInstallScanStatus()) {
            synchronized(installedApps) { installedApps.put(packageName, SystemClock.elapsedRealtime()) }
            // The EXTRA_REPLACING flag from the input data travels with the callback and reaches
            // the result intent as isUpdated.
            scanner.ScanInstalledPackage(packageName, InstallScanResponse(inputData.getBoolean(Intent.EXTRA_REPLACING, false)))
        } else {
            return Result.failure()
        }

        // Success only means the scan was handed off; results arrive later through
        // InstallScanResponse.
        return Result.success()
    }

    inner class InstallScanResponse(val replacing: Boolean) : IResponseScan {
        override fun ResponseScanInProgress(progressType: Int, packageResolved: String?, progress: Int) {
            sendBroadcast(progressType, packageResolved, progress)
        }

        override fun ResponseScanFinished(resultScan: ArrayList<ResultInfo>) {
            sendBroadcast(resultScan, replacing)
            BackgroundScans.notifyListeners(resultScan)
        }
    }

    @Synchronized
    private fun sendBroadcast(lastResults: ArrayList<ResultInfo>, isUpdated: Boolean) {
        val scanResultIntent = Intent("com.lantavia.scanner.ON_INSTALL_SCAN_RESULT")
        scanResultIntent.setPackage(context.packageName)
        synchronized(installedApps) {
            // The duration is looked up by the first result's package. For example, a start at
            // 1000 ms and a result at 4500 ms give DURATION 3500. With no recorded start time, no
            // DURATION extra is added.
            if (installedApps.containsKey(lastResults[0].sPackage)) {
                val beginTime = installedApps.remove(lastResults[0].sPackage)
                beginTime?.let {
                    scanResultIntent.putExtra("DURATION", SystemClock.elapsedRealtime() - it)
                }
            }
        }
        scanResultIntent.putExtra("RESULT_LIST", lastResults)
        scanResultIntent.putExtra(Intent.EXTRA_REPLACING, isUpdated)
        BDUtils.logToFirebase(Scanner.getInstance().crashReporter, "BDScanOnInstallService.listSize=" + lastResults.size + "/" + isUpdated)
        context.sendBroadcast(scanResultIntent)
    }

    /**
     * Uses the same notification id, 9999, as the download worker.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationBuilder = Utils.getPermanentNotificationBuilder(context)
        return ForegroundInfo(9999, notificationBuilder.build())
    }
}
