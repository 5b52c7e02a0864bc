package app.dispatch5

import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.compose.material.ripple.RippleHostView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.selection.CustomGestureSelectionHelper
import androidx.room.InvalidationTracker
import com.applovin.impl.sdk.network.b_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.extentions.controller.smshing.notification.NotiSelvezaScanService
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.internal.Utility
import com.kakao.adfit.e.j
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mmc.man.view.AdManView
import com.vungle.ads.internal.VungleInitializer
import app.scan3.EventType
import kotlin.UninitializedPropertyAccessException
import kotlin.math.min
import app.settings.mapping.AnalyticsAction
import app.settings.mapping.AdPrefs
import org.json.JSONArray
import org.json.JSONObject
import app.codeless.e_2
import app.progress.BaseProgressFragment
import app.progress.ReportFragment
import app.progress.SolvingFragment
import app.notification3.PromotedIssueNotifier
import app.toast.ToastUtils
import crashguard.CrashGuard
import adcontroller.AdControl
import intents.IntentHandler

/**
 * Runs one action chosen by kind, casting target to the type that kind expects. A target of the
 * wrong type throws ClassCastException when run() executes.
 */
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
            0 -> j.a(target as j)
            1 -> StyleCpt.g(target as StyleCpt)
            2 -> {
                // CAPITransformerWebRequests logic
                val req = target as GraphRequest
                // Only a path that splits into exactly two parts is sent. For example,
                // "123/events" gives ["123", "events"], but "/123/events" gives three parts
                // because of the empty leading segment, so it takes the error branch.
                val graphPathComponents = req.graphPath?.split("/")

                if (graphPathComponents != null && graphPathComponents.size == 2) {
                    var events: List<Map<String, Any>>? = null
                    val cloudBridgeURL: String
                    try {
                        cloudBridgeURL =
                            AdPrefs.credentials.cloudBridgeURL + "/capi/" + AdPrefs.credentials.datasetID + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        com.facebook.internal.Logger.log(
                            LoggingBehavior.DEVELOPER_ERRORS,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            e
                        )
                        return
                    }

                    req.graphObject?.let { jsonObject ->
                        val body = Utility.convertJSONObjectToHashMap(jsonObject).toMutableMap()
                        // tag must be non-null here, because the cast to Any throws on null.
                        body["custom_events"] = req.tag as Any

                        val requestDataBuilder = StringBuilder()
                        for (key in body.keys) {
                            requestDataBuilder.append(key)
                                .append(" : ")
                                .append(body[key])
                                .append(System.getProperty("line.separator"))
                        }

                        com.facebook.internal.Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n",
                            requestDataBuilder
                        )
                        // events stays null when graphObject is null, and then nothing is queued
                        // or posted.
                        events = AnalyticsAction.conversionsAPICompatibleEvent(body)
                    }

                    events?.let {
                        // New events go to the end of the shared queue, so a batch can start with
                        // older events that were left over.
                        AdPrefs.appendEvents(it)

                        val BATCH_LIMIT = 10
                        // At most 10 events leave the queue per run. With 23 queued, 10 are posted
                        // and 13 remain. With 0 queued, the range 0..-1 is empty and an empty
                        // array is posted.
                        val batchSize = min(AdPrefs.transformedEvents.size, BATCH_LIMIT)
                        // slice makes a separate list, so it must run before the clear below.
                        // Otherwise the batch would be emptied along with the queue.
                        val eventsToWrite = AdPrefs.transformedEvents.slice(0..batchSize - 1)
                        AdPrefs.transformedEvents.subList(0, batchSize).clear()
                        val eventsData = JSONArray(eventsToWrite)

                        val requestBody = mapOf(
                            "data" to eventsData,
                            "accessKey" to AdPrefs.credentials.accessKey
                        )

                        AdPrefs.makeHttpRequest(
                            url = cloudBridgeURL,
                            requestMethod = "POST",
                            requestBody = JSONObject(requestBody).toString(),
                            requestHeaders = mapOf("Content-Type" to "application/json"),
                            timeout = 60000,
                            completion = AdPrefs.BatchCallback(eventsToWrite)
                        )
                    }
                } else {
                    com.facebook.internal.Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        req
                    )
                }
            }

            3 -> RippleHostView.a(target as RippleHostView)
            // This rethrows the violation on whichever thread runs this task.
            4 -> throw target as Violation
            5 -> {
                val gestureHelper = target as CustomGestureSelectionHelper
                // Only the first run while f is false calls e.b(). Later runs do nothing until f
                // is cleared.
                if (!gestureHelper.f) {
                    gestureHelper.f = true
                    gestureHelper.e.b()
                }
            }

            6 -> b_2.d(target as b_2)
            7 -> {
                val task = target as e_2
                // Skip the call while the class is marked as crashing; report any failure instead of throwing
                if (!CrashGuard.isObjectCrashing(e_2::class.java)) {
                    try {
                        task.a()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, e_2::class.java)
                    }
                }
            }

            8 -> {
                val carousel = target as Carousel
                carousel.q.setTransitionDuration(carousel.D)
                if (carousel.C < carousel.p) {
                    carousel.q.transitionToState(carousel.v, carousel.D)
                } else {
                    carousel.q.transitionToState(carousel.w, carousel.D)
                }
            }

            9 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop, matching the lifecycle order where ON_PAUSE
                // precedes ON_STOP.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }

            10 -> CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            11 -> (target as ImageReader).close()
            12 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            13 -> {
                val tracker = target as InvalidationTracker
                // All three updates run under the lock on tracker.o, so other code holding that
                // lock sees them together.
                synchronized(tracker.o) {
                    tracker.h = false
                    tracker.j.resetTriggerState()
                    tracker.i?.close()
                }
            }

            14 -> (target as AdManView).b()
            15 -> MaxNativeAdView.c(target as MaxNativeAdView)
            16 -> MoreOfferContainerView.b(target as MoreOfferContainerView)
            17 -> AdControl.runDeferred(target as AdControl)
            18 -> VungleInitializer.b(target as VungleInitializer)
            19 -> {
                val containerFragment = target as BaseProgressFragment
                // A next() result that is not a Fragment makes this run a no-op.
                val incomingFragment = containerFragment.next() as? Fragment

                // The swap happens only while this fragment is added and an activity is attached.
                // Otherwise nothing changes.
                if (containerFragment.isAdded && incomingFragment != null) {
                    val fragmentManager = containerFragment.activity?.supportFragmentManager
                    val transaction = fragmentManager?.beginTransaction()

                    if (transaction != null) {
                        // Animations must be set before remove and replace, because
                        // setCustomAnimations applies only to operations added after it. Other
                        // fragment types get no custom animation.
                        when (incomingFragment) {
                            is SolvingFragment -> {
                                transaction.setCustomAnimations(
                                    R.anim.slide_up_fade_in, R.anim.fade_out_interpolated
                                )
                            }

                            is ReportFragment -> {
                                containerFragment.contentArea.visibility = View.INVISIBLE
                                transaction.setCustomAnimations(
                                    android.R.anim.fade_in, android.R.anim.fade_out
                                )
                            }
                        }
                        transaction.remove(containerFragment)
                        transaction.replace(R.id.layout_body, incomingFragment)
                        // This commits synchronously and does not throw if state was already
                        // saved. The change can then be missing after the activity is restored.
                        transaction.commitNowAllowingStateLoss()
                    }
                }
            }

            20 -> (target as Camera2CameraControlImpl).j()
            21 -> (target as CameraDevice).close()
            22 -> (target as ImageCapture.ScreenFlash).clear()
            23 -> {
                // The source is signalled as stopped only on devices with this quirk, and only
                // when the encoder is an EncoderImpl.
                Logger.d(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms"
                )
                if (DeviceQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    val encoderImpl = target as Encoder
                    if (encoderImpl is EncoderImpl) {
                        encoderImpl.signalSourceStopped()
                    }
                }
            }

            24 -> (target as VideoCapture).g()
            25 -> MaxAdPlacer.c(target as MaxAdPlacer)
            26 -> {
                ToastUtils.showToast(
                    (target as NotiSelvezaScanService).applicationContext,
                    R.string.overlay_selveza_detect_toast
                )
                PromotedIssueNotifier.requestNotifyNotification(EventType.SELVEZA_DETECT_OVERLAY)
            }

            27 -> {
                val audioSource = target as AudioSource
                audioSource.start(audioSource.r)
            }

            // This always reports the stream as silent.
            28 -> (target as AudioStream.AudioStreamCallback).onSilenceStateChanged(true)
            else -> IntentHandler.handleIntent(target as Intent)
        }
    }
}
