package app.task.dispatch

import androidx.camera.core.SurfaceOutput

import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout
import com.dorvira.alyac.screenshot.ui.CaptureScreenshotCoroutine
import com.dorvira.alyac.screenshot.ui.MediaProjectionService

import app.files2.ImageViewerFragment
import app.common.util.DelayedTaskScheduler
import app.common.util.RepeatingTaskScheduler
import app.security2.SecurityPageFragment
import kotlinx.coroutines.Job

// Runs one of several deferred actions on the target; kind selects which.
class TaskDispatcher(val target: Any, val kind: Int) : Runnable {
    /**
     * Each kind casts target to one fixed type, so a mismatched kind and target throws
     * ClassCastException; any other kind throws IllegalArgumentException.
     */
    override fun run() {
        when (kind) {
            1 -> ImageViewerFragment.Companion.run { (target as ImageViewerFragment).setupWindowInsets() }
            2 -> (target as SurfaceOutput).close()
            // Cancels a job, such as a listener job that must not outlive its owner.
            12 -> (target as Job).cancel(null)
            14 -> (target as DelayedTaskScheduler).run { callback?.doAction() }
            // delayed is cleared and start() called before the callback runs.
            15 -> (target as RepeatingTaskScheduler).run { delayed.set(false).also { start() }.also { callback.doAction() } }
            16 -> BaseCircularAdLayout.advancePage(target as BaseCircularAdLayout)
            21 -> CaptureScreenshotCoroutine.showCaptureToast(target as MediaProjectionService)
            26 -> { (target as SecurityPageFragment).updateClipboardStatus() }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
