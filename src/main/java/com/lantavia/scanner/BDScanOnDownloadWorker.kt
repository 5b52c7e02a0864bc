/*
 * Scans one downloaded file as a WorkManager job and keeps the job running until the scan reports
 * back. doWork starts the scan and then blocks an IO thread on a one-count latch. The ScanResponse
 * callback releases that latch in three cases: the result is empty, the cache update needs no
 * rescan, or a finished result has been broadcast. If the cache reports that the file changed
 * size, a timer restarts the scan after rescanTime without releasing the latch, so the worker
 * waits for the later scan.
 */
package com.lantavia.scanner

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.bd.android.shared.BDUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

class BDScanOnDownloadWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val tag = BDScanOnDownloadWorker::class.java.simpleName
    private val filePath = inputData.getString("filePath")
    /**
     * Created in doWork before the scan starts; the safe calls let a callback that runs with no
     * latch set do nothing instead of throwing.
     */
    private var countDownLatch: CountDownLatch? = null

    /**
     * The broadcast is sent before the latch is released, so the result intent goes out before
     * doWork can return; listeners are notified afterwards.
     */
    private fun handleScanFinished(resultScan: ResultInfo) {
        sendBroadcast(resultScan)
        countDownLatch?.countDown()
        BackgroundScans.notifyListeners(arrayListOf(resultScan))
    }

    private fun sendBroadcast(resultScan: ResultInfo) {
        BDUtils.logDebugDebug(tag, "Scan result for $filePath is $resultScan")

        val scanProgressIntent = Intent("com.lantavia.scanner.ON_DOWNLOAD_SCAN_RESULT")
        scanProgressIntent.setPackage(context.packageName)
        scanProgressIntent.putExtra("RESULT", resultScan)
        context.sendBroadcast(scanProgressIntent)
    }

    /**
     * A one-shot Timer whose task cancels its own timer, so its thread ends after the single
     * rescan. The latch is left untouched, so doWork keeps waiting for the new result.
     */
    private fun startDelayedPathScan() {
        BDUtils.logDebugDebug(tag, "Worker will redo the scan for $filePath after $rescanTime milliseconds")

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                startPathScan()
            }
        }, rescanTime)
    }

    private fun startPathScan() {
        if (filePath != null) {
            BDUtils.logDebugDebug(tag, "Worker will start the scan for $filePath")
            Scanner.initialize(context)
            val scanner = Scanner.getInstance()
            val iResponseScan = ScanResponse()

            // Marks the cache entry as in progress before the scan is requested;
            // ResponseScanFinished later moves the same entry to SCAN_FINISHED.
            handleCacheOperation(context, filePath, CacheOperation.UPDATE_ELEMENT_STATE, CacheElementState.SCAN_IN_PROGRESS)
            scanner.scanDownloadedPackage(filePath, iResponseScan)
        }
    }

    override suspend fun doWork(): Result {
        BDUtils.logDebugDebug(tag, "doWork started for filePath: $filePath")
        if (filePath == null) {
            return Result.failure()
        }
        // The latch must exist before startPathScan, so that a callback that arrives quickly finds
        // it to count down.
        countDownLatch = CountDownLatch(1)
        startPathScan()

        try {
            // Wait until the scan callback releases the latch
            withContext(Dispatchers.IO) { countDownLatch?.await() }
        } catch (ignored: InterruptedException) {
            // An interrupted wait is reported as success, the same as a normal release.
            return Result.success()
        }
        return Result.success()
    }

    inner class ScanResponse : IResponseScan {
        override fun ResponseScanInProgress(i: Int, s: String?, j: Int) {}

        override fun ResponseScanFinished(arrayList: ArrayList<ResultInfo>?) {
            if (filePath != null) {
                // A null or empty result releases the latch here, and the checks below then skip
                // everything else. For example, with null the isNullOrEmpty check counts down, and
                // the next check is false.
                if (arrayList.isNullOrEmpty()) countDownLatch?.countDown()
                if (arrayList != null) {
                    if (!arrayList.isEmpty()) {
                        // The cache call returns the state it ends in. SCAN_FINISHED broadcasts
                        // only the first result. NEW_EVENT_DIFFERENT_SIZE schedules a rescan and
                        // keeps the latch held. Any other state just releases the latch.
                        when (handleCacheOperation(context, filePath, CacheOperation.UPDATE_ELEMENT_STATE, CacheElementState.SCAN_FINISHED)) {
                            CacheElementState.SCAN_FINISHED -> {
                                val resultInfo = arrayList[0]
                                handleScanFinished(resultInfo)
                            }
                            CacheElementState.NEW_EVENT_DIFFERENT_SIZE -> {
                                startDelayedPathScan()
                            }
                            else -> countDownLatch?.countDown()
                        }
                    }
                }
            }
        }
    }

    /**
     * Notification id 9999 is the same one BDScanOnInstallWorker uses for its foreground info.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationBuilder = Utils.getPermanentNotificationBuilder(context)
        return ForegroundInfo(9999, notificationBuilder.build())
    }
}
