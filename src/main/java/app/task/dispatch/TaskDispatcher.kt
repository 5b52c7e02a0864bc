package app.task.dispatch

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.a
import androidx.work.impl.workers.setFailed
import androidx.work.impl.workers.setRetry
import androidx.work.multiprocess.RemoteCoroutineWorker

import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.sdk.g_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout
import com.dorvira.alyac.screenshot.ui.CaptureScreenshotCoroutine
import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.kakao.adfit.ads.media.MediaAdView
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.b.e_2
import com.mbridge.msdk.config.component.info.provider.subprovider.b_2

import app.animation.LottieViewSupport
import app.files2.ImageViewerFragment
import app.surface.tasks.MultiTaskRunnable
import app.notification2.ForegroundNotificationManager
import app.common.util.DelayedTaskScheduler
import app.common.util.DelayedTaskScheduler2
import applocker2.AppLockManager
import jalrilix.VallaVikController
import jalrilix.VallaVikScanTask
import app.security2.SecurityPageFragment
import crash.report.CrashActionCallback
import kotlinx.coroutines.Job

// Runs one of several deferred actions on the target; kind selects which.
class TaskDispatcher(val target: Any, val kind: Int) : Runnable {
    /**
     * Each kind casts target to one fixed type, so a mismatched kind and target throws
     * ClassCastException; any kind outside 0..28 takes the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> b_2.a(target as b_2)
            1 -> ImageViewerFragment.Companion.run { (target as ImageViewerFragment).setupWindowInsets() }
            2 -> (target as SurfaceOutput).close()
            // j is set before a() runs; kind 9 keeps the same order for f.
            3 -> (target as DefaultSurfaceProcessor).run { j = true; a() }
            4 -> (target as SurfaceProcessorNode).c?.run { values.forEach { it.close() } }
            // c makes this run once: the first run releases a through b when b is present, removes
            // this entry from preacquiredSessionReferences and sets c, so later runs do nothing.
            5 -> (target as DefaultDrmSessionManager.b_2).run {
                if (!c) {
                    b?.release(a)
                    `this$0`.preacquiredSessionReferences.remove(this)
                    c = true
                }
            }
            6 -> (target as DefaultDrmSession).release(null)
            7 -> MediaAdView.b(target as MediaAdView)
            8 -> ForegroundNotificationManager.clearSafeWindow(target as ForegroundNotificationManager)
            9 -> (target as DualSurfaceProcessor).run { f = true; a() }
            10 -> (target as DualSurfaceProcessorNode).d?.run { values.forEach { it.close() } }
            11 -> {
                (target as ConstraintTrackingWorker).run {
                    // A cancelled i ends the run before any delegate is created or any result is
                    // set.
                    if (i.isCancelled) return@run
                    val className = inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger  = Logger.get()
                    // failed is true only when nothing can be delegated: a blank class name, a
                    // factory returning null, or no stored work spec; each of these ends in
                    // setFailed below.
                    val failed = if (className.isNullOrEmpty()) {
                        logger.error(a, "No worker to delegate to.")
                        true
                    } else {
                        j = workerFactory
                            .createWorkerWithDefaultFallback(applicationContext, className, f)
                        if (j == null) {
                            logger.debug(a, "No worker to delegate to.")
                            true
                        } else {
                            val workManagerImpl = WorkManagerImpl.getInstance(applicationContext)
                            val workDatabase = workManagerImpl.workDatabase
                            val workSpec = workDatabase.workSpecDao().getWorkSpec(id.toString())
                            if (workSpec == null) {
                                true
                            } else {
                                val trackers = WorkConstraintsTracker(
                                    workManagerImpl.trackers
                                )
                                val d = workManagerImpl
                                    .workTaskExecutor
                                    .taskCoroutineDispatcher
                                // The listener job is cancelled through kind 12 once i completes,
                                // so it does not outlive this worker; SynchronousExecutor runs
                                // that cancel on the completing thread.
                                val job = trackers.listen(workSpec, d, this)
                                i.addListener(
                                    TaskDispatcher(job, 12),
                                    SynchronousExecutor()
                                )

                                // Unmet constraints at this point request a retry; the created
                                // delegate is never started.
                                if (!trackers.areAllConstraintsMet(workSpec)) {
                                    logger.debug(
                                        a,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    i.setRetry()
                                    false
                                } else {
                                    logger.debug(a, "Constraints met for delegate $className")
                                    try {
                                        // Completion of the delegate's future is handled by
                                        // MultiTaskRunnable kind 17 on backgroundExecutor.
                                        val future = j!!.startWork()
                                        future.addListener(
                                            MultiTaskRunnable(17, this, future),
                                            backgroundExecutor
                                        )
                                        false
                                    } catch (e: Throwable) {
                                        logger.debug(
                                            a, "Delegated worker $className threw exception in startWork.", e
                                        )
                                        // h is read under the lock on g; when it is set a throwing
                                        // delegate is retried, otherwise the work fails.
                                        synchronized(g) {
                                            if (h) {
                                                logger.debug(a, "Constraints were unmet, Retrying.")
                                                i.setRetry()
                                            } else i.setFailed()
                                        }
                                        false
                                    }
                                }

                            }
                        }
                    }
                    if (failed)  i.setFailed()
                }
            }
            // Cancel hook that kind 11 registers for the constraint listener job.
            12 -> (target as Job).cancel(null)
            13 -> com.kakao.adfit.ads.na.a_2.b.b(target as AdFitNativeAdLoader.AdLoadListener)
            14 -> (target as DelayedTaskScheduler).run { action?.doAction() }
            // delayed is cleared and start() called before the action runs; action must be a
            // CrashActionCallback or the cast throws.
            15 -> (target as DelayedTaskScheduler2).run { delayed.set(false).also { start() }.also { (action as CrashActionCallback).doAction() } }
            16 -> BaseCircularAdLayout.advancePage(target as BaseCircularAdLayout)
            17 -> AppLockManager.runLockerToastTask(target as AppLockManager)
            18 -> LottieViewSupport.Runner.runWith(target as LottieAnimationView)
            19 -> {
                (target as RemoteCoroutineWorker).run {
                    // j is cancelled only if k is already cancelled; otherwise nothing happens.
                    if (k.isCancelled) j.cancel()
                }
            }
            20 -> e_2.d(target as e_2)
            21 -> CaptureScreenshotCoroutine.showCaptureToast(target as MediaProjectionService)
            22 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            23 -> g_2.a(target as g_2)
            24 -> VallaVikController.runInitialize(target as VallaVikController)
            // A null callback makes this a no-op.
            25 -> (target as VallaVikScanTask).scanCompleteCallback?.invoke()
            26 -> { (target as SecurityPageFragment).updateClipboardStatus() }
            27 -> com.mbridge.msdk.config.component.status.b_2.a(target as com.mbridge.msdk.config.component.status.b_2)
            28 -> (target as com.google.firebase.installations.a_2).a(false)
            else -> AppLovinNativeAdImpl.t(target as AppLovinNativeAdImpl)
        }
    }
}
