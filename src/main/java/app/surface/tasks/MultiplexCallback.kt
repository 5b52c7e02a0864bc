package app.surface.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.ImageProcessor
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Config
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.extensions.internal.RequestOptionConfig
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.work.PeriodicWorkRequest
import androidx.work.multiprocess.IWorkManagerImpl
import androidx.work.multiprocess.IWorkManagerImplCallback
import androidx.work.multiprocess.RemoteDispatcher
import androidx.work.multiprocess.parcelable.ParcelConverters
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest
import billing.ProductListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.mmc.man.view.AdManView
import nativead.NativeAdPresenter
import app.encoding.i1
import ruleengine.RuleModel
import ruleengine.RuleWorker
import rules.RuleFileListener
import tasks.TaskFailureHandler
import tasks.TaskRunner
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * One callback object serving several listener interfaces; [type] selects the behaviour
 * and [obj1] / [obj2] carry the captured values for it.
 */
class MultiplexCallback(val type : Int, val obj1 : Any?, val obj2 : Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    com.mbridge.msdk.config.component.load.downloader.database.c_2.a_2,
    oz.h_2,
    RemoteDispatcher<IWorkManagerImpl>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    Continuation<Any?, Any?>,
    Config.OptionMatcher,
    ox.k_2,
    OnUserEarnedRewardListener,
    ld0.d_2,
    NativeAd.OnNativeAdLoadedListener,
    OnCompleteListener<Any?>,
    com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    z7.h1,
    z7.k1_2,
    m70.a_2,
    FirebaseInAppMessagingDisplay,
    RuleFileListener,
    OnFailureListener,
    b00.a_2 {

    override fun a(record : com.mbridge.msdk.config.component.load.downloader.database.b_2) {
        com.mbridge.msdk.config.component.load.downloader.core.g_2.a(
            obj1 as com.mbridge.msdk.config.component.load.downloader.core.g_2,
            obj2 as CountDownLatch,
            record
        )
    }

    /**
     * The returned string only labels the future. The work is queued on an executor and resolves
     * the future through the completer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when(type) {
            0 -> {
                val processor = obj1 as InternalImageProcessor
                val request = obj2 as ImageProcessor.Request
                processor.a.execute(h8.g_2(processor, 5, request, completer))
                return "InternalImageProcessor#process " + request.hashCode()
            }
            24 -> {
                val cameraX = obj1 as CameraX
                // The time is read on the calling thread before the task is queued.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = obj2 as Context
                val executor = cameraX.d
                executor.execute(androidx.camera.core.b_2(1, elapsedRealtime, context, cameraX, completer, executor))
                return "CameraX initInternal"
            }
            else -> {
                // Any type other than 0 and 24 lands here. The completer is only stored, so the
                // future stays pending until something completes it through the reference.
                val request = obj1 as SurfaceRequest
                (obj2 as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex : Int, group : TrackGroup, formatSupport : IntArray) : List<Nothing> {
        // Type 4 expects an int array in obj2. Every other type expects a String.
        if(type == 4) {
            return DefaultTrackSelector.d((obj1 as DefaultTrackSelector.Parameters), (obj2 as IntArray), rendererIndex, group, formatSupport) as List<Nothing>
        } else {
            return DefaultTrackSelector.b((obj1 as DefaultTrackSelector.Parameters), (obj2 as String), rendererIndex, group, formatSupport) as List<Nothing>
        }
    }

    override fun displayMessage(inAppMessage : l70.o, displayCallbacks : v60.y0) {
        val display = (obj1 as y60.j)
        // Only one in-app message is shown at a time. While k is set, or while messages are
        // suppressed, the trigger is dropped.
        if (display.k != null || display.a.areMessagesSuppressed()) {
            b70.w.logd("Active FIAM exists. Skipping trigger")
            return
        }
        // The message and callbacks are stored before display, so a trigger arriving meanwhile
        // sees k as non-null.
        display.k = inAppMessage
        display.l = displayCallbacks
        display.b(obj2 as Activity)
    }

    override fun execute(impl : IWorkManagerImpl, callback : IWorkManagerImplCallback) {
        // The request is marshalled to bytes because it is handed to the remote WorkManager
        // interface.
        val request = ParcelConverters.marshall(ParcelableWorkRequest(obj1 as PeriodicWorkRequest))
        impl.updateUniquePeriodicWorkRequest(obj2 as String, request, callback)
    }

    /**
     * Each event reaches both handlers, obj1 first.
     */
    override fun handle(event : m70.c_2) {
        (obj1 as m70.a_2).handle(event)
        (obj2 as m70.a_2).handle(event)
    }

    override fun onComplete(file : File) {
        val slave = obj1 as RuleWorker
        // The model is set before the rule file. readyCallback runs last, and only if one is set.
        slave.setModel(obj2 as RuleModel)
        slave.setRuleFile(file)
        slave.readyCallback?.run()
    }

    override fun onFailure(e: Exception) {
        TaskFailureHandler.onFailure(obj1 as TaskRunner, obj2 as em0.z_2, e)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        (obj1 as NativeAdPresenter).let { nativeAdPresenter->
            if (nativeAdPresenter.adListener != null) {
                val nativeAdLayout = nativeAdPresenter.getNativeAdLayout()
                val inflate = View.inflate(obj2 as Context, nativeAdLayout, null)
                val nativeAdView = inflate as NativeAdView
                nativeAdPresenter.nativeAdView = nativeAdView
                val nativeAdType: NativeAdType = nativeAdPresenter.getNativeAdType()
                if (nativeAdType.isContain(NativeAdType.Element.Icon)) {
                    val nativeAdImageView =
                        nativeAdView.findViewById<ImageView>(R.id.admanager_native_ad_icon_image)
                    // With no icon, the image view is still registered as the icon view and then
                    // hidden.
                    if (nativeAd.getIcon() != null) {
                        val nativeAdIcon = nativeAd.getIcon()
                        nativeAdImageView.setImageDrawable(nativeAdIcon!!.getDrawable())
                        nativeAdView.setIconView(nativeAdImageView)
                    } else {
                        nativeAdView.setIconView(nativeAdImageView)
                        val iconView = nativeAdView.getIconView()
                        iconView?.setVisibility(View.GONE)
                    }
                }
                if (nativeAdType.isContain(NativeAdType.Element.Title)) {
                    val nativeAdtextView =
                        nativeAdView.findViewById<TextView>(R.id.admanager_native_ad_title)
                    nativeAdtextView.setText(nativeAd.getHeadline())
                    nativeAdView.setHeadlineView(nativeAdtextView)
                    nativeAdPresenter.applyTitleMaxLine(nativeAdtextView)
                }
                if (nativeAdType.isContain(NativeAdType.Element.Text)) {
                    val nativeAdtextView =
                        nativeAdView.findViewById<TextView>(R.id.admanager_native_ad_desc)
                    nativeAdtextView.setText(nativeAd.getBody())
                    nativeAdView.setBodyView(nativeAdtextView)
                    nativeAdPresenter.applyDescMaxLine(nativeAdtextView)
                }
                if (nativeAdType.isContain(NativeAdType.Element.Button)) {
                    val nativeAdtextView =
                        nativeAdView.findViewById<TextView>(R.id.admanager_native_ad_ctatext)
                    nativeAdtextView.setText(nativeAd.getCallToAction())
                    nativeAdView.setCallToActionView(nativeAdtextView)
                }
                if (nativeAdType.isContain(NativeAdType.Element.Image)) {
                    val nativeAdImageView =
                        nativeAdView.findViewById<ImageView>(R.id.admanager_native_ad_main_image)
                    // Only the first image is shown. An empty list leaves the main image view
                    // unregistered.
                    if (nativeAd.getImages() != null) {
                        val images: Collection<*> = nativeAd.getImages()
                        if (!images.isEmpty()) {
                            val nativeAdImage = nativeAd.getImages().get(0)
                            if (nativeAdImage != null) {
                                nativeAdImageView.setVisibility(View.VISIBLE)
                                nativeAdImageView.setImageDrawable(nativeAdImage.drawable)
                            }
                            nativeAdView.setImageView(nativeAdImageView)
                        }
                    }
                }
                // setNativeAd comes after every asset view is registered, so the ad binds to the
                // complete set of views.
                nativeAdView.setNativeAd(nativeAd)
            } else {
                nativeAd.destroy()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onOptionMatched(option : Config.Option<*>) : Boolean {
        val anyOption = option as Config.Option<Any?>
        // Each option is copied with the priority it has in obj2. Type 7 copies into the builder's
        // bundle a, and every other type copies into the CaptureRequestOptions mutable config.
        // Returning true keeps the matching going over the remaining options.
        when(type) {
            7 -> {
                val bundle = (obj1 as RequestOptionConfig.Builder).a
                val config = obj2 as Config
                bundle.insertOption(anyOption, config.getOptionPriority(anyOption), config.retrieveOption(anyOption))
                return true
            }
            else -> {
                val mutableConfig = (obj1 as CaptureRequestOptions.Builder).getMutableConfig()
                val config = obj2 as Config
                mutableConfig.insertOption(anyOption, config.getOptionPriority(anyOption), config.retrieveOption(anyOption))
                return true
            }
        }
    }

    override fun onProductDetailsResponse(billingResult : z7.w, queryResult : z7.q1) {
        // The listener gets the product list whatever the billing response code is.
        val productDetailsList : List<z7.g1> = queryResult.productDetailsList
        (obj2 as ProductListener).onProductListed(productDetailsList)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(billingResult : z7.w, purchasesList : MutableList<Any?>) {
        val responseCode = billingResult.responseCode
        val callback = obj2 as (List<*>) -> Unit
        // Response code 0 passes the purchases through. Any other code passes an empty list.
        if (responseCode == 0) {
            callback(purchasesList)
            return
        }
        callback(emptyList<Any?>())
    }

    /**
     * The trySet calls do nothing on an already completed source, so a repeated callback does not
     * throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSchedule(e: Exception?) {
        (obj1 as TaskCompletionSource<d60.h0>).let {
            if (e != null) {
                it.trySetException(e)
            } else {
                it.trySetResult(obj2 as d60.h0)
            }
        }
    }

    override fun onShake() {
        val appId = obj2 as String
        // Each stage is skipped once its target is marked as crashing. Throwables are caught and
        // handed to handleThrowable rather than thrown from here.
        if (!hy.b_2.isObjectCrashing(ox.d_2::class.java)) {
            val appSettings = obj1 as FetchedAppSettings?
            try {
                // A null settings object counts as disabled. Both the app settings and the SDK
                // must enable codeless setup.
                val codelessEventsEnabled = appSettings != null && appSettings.codelessEventsEnabled
                val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    val manager = ox.d_2
                    if (hy.b_2.isObjectCrashing(manager)) {
                        return
                    }
                    try {
                        // g is set before the task is queued, so later shakes return early instead
                        // of queueing again.
                        if (ox.d_2.g) {
                            return
                        }
                        ox.d_2.g = true
                        FacebookSdk.getExecutor().execute(bc0.a_2(appId, 2))
                    } catch (inner : Throwable) {
                        hy.b_2.handleThrowable(inner, manager)
                    }
                }
            } catch (th : Throwable) {
                hy.b_2.handleThrowable(th, ox.d_2::class.java)
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Type 9 goes to the Ad Manager adapter. Every other type goes to the Google mediation
        // adapter.
        if (type != 9) {
            GoogleMediationAdapter.a(obj1 as GoogleMediationAdapter, obj2 as String, rewardItem)
        } else {
            GoogleAdManagerMediationAdapter.a(obj1 as GoogleAdManagerMediationAdapter, obj2 as String, rewardItem)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>) : Any? {
        when(type) {
            6 -> {
                val fetchHandler = obj1 as m80.g_2
                val fetchTime = obj2 as Date
                // Success stores status -1 together with the fetch time. A throttled failure
                // stores 2 and any other failure stores 1. A failed task with no exception stores
                // nothing. Every write holds the lock on metadata.b, and the same task is always
                // returned.
                if (task.isSuccessful) {
                    val metadata = fetchHandler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = fetchHandler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetchHandler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            14 -> {
                // On Android O or later, a result of 402 returns a follow-up task built from obj1
                // and obj2. Every other case passes the task through unchanged.
                return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402)
                    t70.m.a(obj1 as Context, obj2 as Intent).continueWith(e8.d0(1), i1(11))
                else task
            }
            else -> {
                val deduplicator = obj1 as ci0.s7_2
                val key = obj2 as String
                // The key is removed while holding the deduplicator's monitor, and the task is
                // passed through unchanged.
                synchronized(deduplicator) {
                    (deduplicator.b as ArrayMap<Any?, Any?>).remove(key)
                    return task
                }
            }
        }
    }

    override fun a(value : String, flag : Boolean) {
        (obj1 as AdManView).a(obj2 as ed0.a_2, value, flag)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex : Int, group : com.google.android.exoplayer2.source.TrackGroup, formatSupport : IntArray) : List<Nothing> {
        // This has the same split as the media3 create: type 16 takes an int array, and other
        // types take a String.
        if(type == 16) {
            return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.b((obj1 as com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters), (obj2 as IntArray), rendererIndex, group, formatSupport) as List<Nothing>
        } else {
            return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.e((obj1 as com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters), (obj2 as String), rendererIndex, group, formatSupport) as List<Nothing>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any?
    {
        // Type 27 records one success for the items in obj2. Every other type records one dropped
        // count per key. For example, {"k": 3} records 3 drops for "k" as INVALID_PAYLOD.
        if (type == 27) {
            ((obj1 as zz.g_2).c as a00.u).recordSuccess(obj2 as Iterable<Nothing>)
        } else {
            val uploader = obj1 as zz.g_2
            for ((key, value) in obj2 as HashMap<*, *>) {
                // Counts arrive as Int and are widened to Long for the recorder.
                val count = (value as Int).toLong()
                val reason = vz.f_2.INVALID_PAYLOD
                (uploader.i as a00.u).recordLogEventDropped(count, reason, key as String)
            }
        }
        return null
    }

    /**
     * The task's outcome is never read. The intent is handed on when the task completes, whether
     * it succeeded or failed.
     */
    override fun onComplete(task : Task<Any?>) {
        (obj1 as EnhancedIntentService).a(obj2 as Intent)
    }
}
