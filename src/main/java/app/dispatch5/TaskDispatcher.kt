/*
 * Runs one of several small deferred tasks, chosen by the integer kind and applied to the target
 * object passed at construction. Each branch of run casts target to the type that kind expects, so
 * a mismatched kind and target fail with ClassCastException when run executes, not when the
 * dispatcher is built. Kinds without a branch throw IllegalArgumentException. Both constructors
 * set the same two fields, and the three-argument form does not keep its middle argument.
 */
package app.dispatch5

import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.selection.CustomGestureSelectionHelper
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.extentions.controller.smshing.notification.NotiSelvezaScanService
import app.scan3.EventType
import app.progress.BaseProgressFragment
import app.progress.ReportFragment
import app.progress.SolvingFragment
import app.notification3.PromotedIssueNotifier
import app.toast.ToastUtils

class TaskDispatcher : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int, ignored: Any?, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            // Rethrows the stored Violation, so it propagates out of run() to whatever thread or
            // executor runs this task.
            4 -> throw target as Violation
            5 -> {
                val gestureHelper = target as CustomGestureSelectionHelper
                // Only the first run while selectionActive is false starts the operation monitor.
                // Later runs do nothing until selectionActive is cleared.
                if (!gestureHelper.selectionActive) {
                    gestureHelper.selectionActive = true
                    gestureHelper.operationMonitor.start()
                }
            }
            11 -> (target as ImageReader).close()
            19 -> {
                val containerFragment = target as BaseProgressFragment
                // The safe cast turns a null or non-Fragment result of next() into null, which
                // skips the swap.
                val incomingFragment = containerFragment.next() as? Fragment

                // A container that is not added cannot take part in the transaction, and without a
                // next fragment there is nothing to show.
                if (containerFragment.isAdded && incomingFragment != null) {
                    // Without a host activity the manager and the transaction are null, and the
                    // swap is skipped without any error.
                    val fragmentManager = containerFragment.activity?.supportFragmentManager
                    val transaction = fragmentManager?.beginTransaction()

                    if (transaction != null) {
                        // Only SolvingFragment and ReportFragment get custom animations; any other
                        // fragment is swapped with the default transition.
                        when (incomingFragment) {
                            is SolvingFragment -> {
                                transaction.setCustomAnimations(
                                    R.anim.slide_up_fade_in, R.anim.fade_out_interpolated
                                )
                            }

                            is ReportFragment -> {
                                // Hides the container's content area before the fade to the report
                                // begins.
                                containerFragment.contentArea.visibility = View.INVISIBLE
                                transaction.setCustomAnimations(
                                    android.R.anim.fade_in, android.R.anim.fade_out
                                )
                            }
                        }
                        transaction.remove(containerFragment)
                        transaction.replace(R.id.layout_body, incomingFragment)
                        // Commits synchronously and allows state loss, so the swap still runs
                        // after the activity's state is saved, though it may not be restored
                        // later.
                        transaction.commitNowAllowingStateLoss()
                    }
                }
            }
            21 -> (target as CameraDevice).close()
            22 -> (target as ImageCapture.ScreenFlash).clear()
            23 -> {
                Logger.d(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms"
                )
                // The encoder is signalled only on devices that report this quirk; on other
                // devices the timeout only logs.
                if (DeviceQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    val encoderImpl = target as Encoder
                    // Other Encoder implementations are not signalled.
                    if (encoderImpl is EncoderImpl) {
                        encoderImpl.signalSourceStopped()
                    }
                }
            }
            26 -> {
                ToastUtils.showToast(
                    (target as NotiSelvezaScanService).applicationContext,
                    R.string.overlay_selveza_detect_toast
                )
                // After the toast, a promoted notification is requested for the same overlay
                // detection event.
                PromotedIssueNotifier.requestNotifyNotification(EventType.SELVEZA_DETECT_OVERLAY)
            }

            // Reports to the callback that the audio stream is now silent.
            28 -> (target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true)
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
