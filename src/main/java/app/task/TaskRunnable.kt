package app.task

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import app.callbacks2.LayoutListener
import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.mmc.man.data.AdData
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import ad.mraid2.MraidWebView
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

// Runs one of several deferred tasks, chosen by kind, with the captured arguments.
class TaskRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val kind: Int) :
    Runnable {
    /**
     * Each kind casts the five arguments to fixed types, so a mismatch fails with
     * ClassCastException here, not when the task is built.
     */
    override fun run() {
        when (kind) {
            0 -> {
                DefaultAudioSink.a(
                    first as AudioTrack,
                    second as AudioSink.Listener,
                    third as Handler,
                    fourth as AudioSink.AudioTrackConfig,
                    fifth as ConditionVariable
                )
            }

            1 -> {
                VungleWebClient.e(
                    first as WebViewAPI.MraidDelegate,
                    second as String,
                    third as JsonObject,
                    fourth as VungleWebClient,
                    fifth as WebView
                )
            }

            2 -> {
                // Applies an update to the unique work called name. Checks run in order: a chain
                // fails, no match enqueues new work, a missing or non-periodic spec fails, and a
                // cancelled one is replaced.
                val workManagerImpl = first as WorkManagerImpl
                val name = second as String
                val operationImpl = third as OperationImpl
                val enqueueNew = fourth as () -> Unit
                val workRequest = fifth as WorkRequest

                val workDatabase = workManagerImpl.workDatabase
                val dao = workDatabase.workSpecDao()

                val uniqueWorkSpecIds = dao.getWorkSpecIdAndStatesForName(name)
                // More than one id under the name means a chain, which this update does not
                // handle.
                if (uniqueWorkSpecIds.size > 1) {
                    operationImpl.markState(
                        Operation.State.FAILURE(
                            UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                        )
                    )
                    return
                }

                val id = uniqueWorkSpecIds.firstOrNull()
                if (id == null) {
                    enqueueNew.invoke()
                    return
                }

                // An id listed for the name whose spec cannot be loaded is reported as a failure.
                val spec = dao.getWorkSpec(id.id)
                if (spec == null) {
                    operationImpl.markState(
                        Operation.State.FAILURE(
                            IllegalStateException(
                                "WorkSpec with " + id.id + ", that matches a name \"" + name + "\", wasn't found"
                            )
                        )
                    )
                    return
                }

                // The stored spec must be periodic, and changing the worker type is rejected.
                if (!spec.isPeriodic) {
                    operationImpl.markState(
                        Operation.State.FAILURE(
                            UnsupportedOperationException(
                                "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type."
                            )
                        )
                    )
                    return
                }

                if (id.state == WorkInfo.State.CANCELLED) {
                    // Cancelled work is not updated. Its row is deleted and the request is
                    // enqueued fresh.
                    dao.delete(id.id)
                    enqueueNew.invoke()
                    return
                }

                // Reuses the stored id so the existing work is replaced in place rather than
                // duplicated.
                val copy = workRequest.workSpec.copy(id.id)

                try {
                    WorkerUpdater.a(
                        workManagerImpl.processor,
                        workManagerImpl.workDatabase,
                        workManagerImpl.configuration,
                        workManagerImpl.schedulers,
                        copy,
                        workRequest.tags
                    )
                    operationImpl.markState(Operation.SUCCESS)
                } catch (throwable: Throwable) {
                    // Any error during the update is reported through the operation instead of
                    // being thrown.
                    operationImpl.markState(Operation.State.FAILURE(throwable))
                }
            }

            3 -> {
                f1_2.a(
                    first as f1_2,
                    second as View,
                    third as FrameLayout,
                    fourth as ViewTreeObserver,
                    fifth as LayoutListener
                )
            }

            4 -> {
                i6_2.f(
                    first as i6_2,
                    second as String,
                    third as a3_2,
                    fourth as Activity,
                    fifth as MaxAdFormat
                )
            }

            5 -> {
                p2.a(
                    first as p2,
                    second as Lifecycle,
                    third as AppLovinAd,
                    fourth as ViewGroup,
                    fifth as Activity
                )
            }

            6 -> {
                MediationServiceImpl.h(
                    first as MediationServiceImpl,
                    second as e3_2,
                    third as Map<String, Any?>,
                    fourth as Map<String, Any?>,
                    fifth as Activity
                )
            }

            7 -> {
                (first as MraidWebView).postEvent(
                    second,
                    third as AdData,
                    fourth as String,
                    "",
                    fifth as String
                )
            }

            8 -> {
                // Fetches url, parses the body as JSON and stores the value for key in result. On
                // any error, result keeps its previous value.
                val latch = fifth as Condition
                val url = first as URL
                val result = second as Ref.ObjectRef<String>
                val key = third as String
                val lock = fourth as ReentrantLock
                // The connection is wrapped by Firebase Performance so the request is measured.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val text = connection.inputStream
                        .bufferedReader().readText()
                    connection.inputStream.close()
                    result.element = JSONObject(text).optString(key)
                } catch (throwable: Exception) {
                    throwable.message
                } finally {
                    connection.disconnect()
                    // The waiter is signalled even on failure. signal must be called while holding
                    // the lock, hence withLock.
                    lock.withLock { latch.signal() }
                }
            }

            else -> {
                // Acts only while the capture is still bound to camera, so a task queued for an
                // earlier camera does nothing.
                val videoCapture = first as VideoCapture<*>
                val surfaceEdge = second as SurfaceEdge
                val camera = third as CameraInternal
                val config = fourth as VideoCaptureConfig<*>
                val timebase = fifth as Timebase
                if (videoCapture.camera === camera) {
                    videoCapture.v = surfaceEdge.createSurfaceRequest(camera)
                    config.videoOutput.onSurfaceRequested(
                        videoCapture.v!!,
                        timebase
                    )
                    videoCapture.v()
                }
            }
        }
    }
}
