/*
 * Runs a storage scan inside WorkManager when the scanner reports on-mount scanning as enabled,
 * then waits until the scan's completion callback fires. While the scan runs, the callback sends
 * progress and result broadcasts to the app's own package and hands the final results to
 * BackgroundScans listeners. doWork sets the scanner, latch and callback in order; the finish
 * callback releases the latch, and cleanup then stops the scan through the same callback. The
 * companion schedules one-time tagged requests, skipping this when a tagged worker is already
 * enqueued or running.
 */
package com.lantavia.scanner

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import com.bd.android.shared.BDUtils
import com.bd.android.shared.getSafeWMInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import clock.WallClock

class BDScanOnMountWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Elapsed-realtime timestamp taken just before ScanStorage; the result broadcast subtracts it
     * to get the scan duration.
     */
    private var startTime: Long = 0
    private var scanner: Scanner? = null
    /**
     * Created fresh with count 1 in each doWork; counted down only when the scan finishes.
     */
    private var countDownLatch: CountDownLatch? = null
    private var scanResponse: ScanResponseCallback? = null

    /**
     * Does nothing unless both a scanner and an active callback exist; clearing scanResponse stops
     * a second call from stopping the scan again.
     */
    private fun cleanup() {
        scanner?.let {
            scanResponse?.let {
                scanner?.StopScan(it)
                scanResponse = null
            }
        }
    }

    inner class ScanResponseCallback : IResponseScan {
        override fun ResponseScanFinished(resultScan: ArrayList<ResultInfo>) {
            sendBroadcast(resultScan)
            // The results are broadcast before the latch is released, so they go out before doWork
            // resumes and calls cleanup.
            countDownLatch?.countDown()
            BackgroundScans.notifyListeners(resultScan)
        }

        override fun ResponseScanInProgress(progressType: Int, packageName: String?, progress: Int) {
            sendBroadcast(progressType, packageName, progress)
        }
    }

    @Synchronized
    private fun sendBroadcast(a_iProgressType: Int, a_packageAnalyzed: String?, iProgress: Int) {
        val bdScanOnMountProgressIntent = Intent("com.lantavia.scanner.ON_MOUNT_SCAN_PROGRESS")
        // Restricting the intent to this package means only receivers inside the app get it.
        bdScanOnMountProgressIntent.setPackage(context.packageName)
        bdScanOnMountProgressIntent.putExtra("PROGRESS_TYPE", a_iProgressType)
        bdScanOnMountProgressIntent.putExtra("PACKAGE_ANALYZED", a_packageAnalyzed)
        bdScanOnMountProgressIntent.putExtra("PROGRESS", iProgress)

        BDUtils.logToFirebase(Scanner.getInstance().crashReporter, "BDScanOnMountService." + a_iProgressType + a_packageAnalyzed + iProgress)
        context.sendBroadcast(bdScanOnMountProgressIntent)
    }

    @Synchronized
    private fun sendBroadcast(a_listRisks: ArrayList<ResultInfo>) {
        // Results are sent in chunks of at most 300, with one reused list. For example, 650
        // results give three intents of 300, 300 and 50. An empty result list sends nothing.
        val list = ArrayList<ResultInfo>()
        val duration = SystemClock.elapsedRealtime() - startTime
        var index = 0
        while (index < a_listRisks.size) {
            list.clear()
            var i = 0
            while (i < 300 && index < a_listRisks.size) {
                list.add(a_listRisks[index])
                index++
                i++
            }

            val bdScanOnMountResultIntent = Intent("com.lantavia.scanner.ON_MOUNT_SCAN_RESULT")
            bdScanOnMountResultIntent.setPackage(context.packageName)
            bdScanOnMountResultIntent.putExtra("RESULT_LIST", list)

            // Only the last chunk carries DURATION, which marks the end of the result stream.
            if (index >= a_listRisks.size) {
                bdScanOnMountResultIntent.putExtra("DURATION", duration)
            }

            BDUtils.logToFirebase(Scanner.getInstance().crashReporter, "BDScanOnMountService.listSize=" + a_listRisks.size)
            context.sendBroadcast(bdScanOnMountResultIntent)
        }
    }

    override suspend fun doWork(): Result {
        BDUtils.logDebugDebug(TAG, "doWork started")
        Scanner.initialize(context)
        scanner = Scanner.getInstance()
        countDownLatch = CountDownLatch(1)
        // Stays failure unless on-mount scanning is enabled and the scan was started.
        var workerResult = Result.failure()

        scanner?.let { scanner ->
            if (scanner.GetOnMountScanStatus()) {
                startTime = SystemClock.elapsedRealtime()
                scanResponse = ScanResponseCallback()
                scanner.ScanStorage(scanResponse)
                workerResult = Result.success()
            }
        }

        // A null callback means no scan was started, so there is nothing to wait for.
        if (scanResponse == null) {
            return workerResult
        }

        try {
            withContext(Dispatchers.IO) {
                // The blocking await runs on the IO dispatcher so it does not occupy the worker's
                // default dispatcher.
                countDownLatch?.await()
            }
        } catch (e: InterruptedException) {
            // When interrupted, the scan is stopped and the earlier result, already success here,
            // is returned.
            cleanup()
            return workerResult
        }

        cleanup()
        return workerResult
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(9999, Utils.getPermanentNotificationBuilder(context).build())
    }

    companion object {
        private val TAG = "BDScanOnMountWorker"
        private const val NO_SCAN_INTERVAL = 180000.toLong()
        private const val SCAN_ON_MOUNT_WORKER_TAG = "scan_on_mount_worker_tag"
        private const val AFTER_BOOT_SCAN_DELAY = 180000.toLong()
        private const val REGULAR_SCAN_DELAY = 60000.toLong()

        /**
         * Blocks on the WorkInfo future. Any error is treated as "no worker", so scheduling goes
         * ahead.
         */
        fun checkForRunningWorkers(context: Context): Boolean {
            try {
                val instance = getSafeWMInstance(context)
                val workInfos = instance.getWorkInfosByTag(SCAN_ON_MOUNT_WORKER_TAG).get()
                for (workInfo in workInfos) {
                    if (workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED) {
                        BDUtils.logDebugDebug(TAG, "There is an on mount scan worker in progress")
                        return true
                    }
                }
                return false
            } catch (ex: Exception) {
                return false
            }
        }

        /**
         * Schedules the on mount scan worker after a delay, unless one is already queued or running
         */
        fun startDelayedOnMountScan(context: Context) {
            if(checkForRunningWorkers(context)) return

            // If the device booted 5 minutes ago (300000 ms > 180000), the delay is 60000 ms. If
            // it booted 2 minutes ago, or no boot time is stored, the delay is 180000 ms.
            val delay: Long = if (isEnoughTimeFromBoot(context)) {
                REGULAR_SCAN_DELAY
            } else {
                AFTER_BOOT_SCAN_DELAY
            }
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(BDScanOnMountWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .addTag(SCAN_ON_MOUNT_WORKER_TAG)
                    .build()
            getSafeWMInstance(context).enqueue(request)
        }

        private fun isEnoughTimeFromBoot(context: Context): Boolean {
            val bootTime = ScanSettings.getInstance(context).prefs.getLong("LAST_BOOT_TIMESTAMP", 0)
            if (bootTime <= 0) {
                return false
            }

            val scanStartTime = WallClock.currentTimeMillis()
            return scanStartTime - bootTime > AFTER_BOOT_SCAN_DELAY
        }

    }

}
