/*
 * Runs a full-screen video ad inside an activity. The constructor inflates the layout, reads the
 * resolved VAST and the request from the activity's intent, and reports READY or ERROR. pause()
 * builds a VideoAdsManager whose display container holds an end-card slot, initializes the
 * playback view, and starts the ad. Progress events update the shared position and duration
 * fields, hide the loading spinner and grant the reward. saveState loads the reward flag, finished
 * flag, position and duration from a Bundle and marks the instance restored, while restoreState
 * writes those four values back.
 */
package ad.view

import app.log.Logger2
import ads.video.AdRenderingType
import ads.video.AdViewport
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import app.video.ads.AdErrorListener
import app.video.ads.AdEventListener
import app.video.ads.AdEventType
import app.video.ads.VideoAdEvent
import app.video.ads.VideoAdsManager
import app.video.ads.VideoAdsRenderingOptions
import app.video.ads.VideoProgressUpdate
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import exposure.ViewObserver
import ad.view.ChannelState as AdState
import java.util.concurrent.atomic.AtomicBoolean
import com.dorvira.alyac.R
/**
 * FullScreen 비디오 광고의 구현
 */
class FullScreenVideoDecorator(controller: AdViewController) : DelegatingAdViewController(controller) {
    /**
     * Set from hasCompanionAds in the constructor; when true, onVideoCompleted suspends the
     * playback view and sets it to GONE.
     */
    @VisibleForTesting
    var playbackHidden: Boolean = false
    /**
     * Once true, grantReward returns without calling adView?.onAdCompleted(); saveState can also
     * set it from a Bundle.
     */
    @VisibleForTesting
    val rewardGranted = AtomicBoolean(false)
    /**
     * Becomes true only after both intent extras were read and READY was reported; until then
     * setLoadingVisible does nothing.
     */
    @VisibleForTesting
    var isReady: Boolean = false
    /**
     * Assigned in the constructor from the intent; reading it after a failed read throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var resolvedVast: ResolvedVast
    @VisibleForTesting
    lateinit var videoAdsRequest: VideoAdsRequest
    /**
     * Latest position in milliseconds, from AD_PROGRESS events or a saved Bundle; it is the upper
     * bound in isValidPosition and the elapsed time sent on close.
     */
    @VisibleForTesting
    var currentPositionMillis: Long = 0
    /**
     * Passed together with the position to playback.initialize when the instance was restored.
     */
    @VisibleForTesting
    var durationMillis: Long = 0
    /**
     * Set by onVideoCompleted; it turns resume, release and destroy into no-ops, and on a restored
     * instance it makes the first fresh progress event skip the ad.
     */
    @VisibleForTesting
    var linearFinished = false
    /**
     * Null when bindViews returned early, so every use goes through a safe call.
     */
    @VisibleForTesting
    var playback: OutStreamVideoAdPlayback? = null
    @VisibleForTesting
    lateinit var endCardContainer: RelativeLayout
    /**
     * Recreated by each createAdsManager call; an AD_PROGRESS event that finds it filled while the
     * linear ad is still running counts as completion.
     */
    var endCardSlot: AdViewport? = null
    /**
     * Created in pause() and set back to null in stop().
     */
    @VisibleForTesting
    var adsManager: VideoAdsManager? = null
    /**
     * Created only on a non-restored pause(), so a restored instance never sends the impression
     * broadcast again.
     */
    @VisibleForTesting
    var impressionObserver: ViewObserver? = null
    @VisibleForTesting
    lateinit var loadingIcon: ImageView
    /**
     * Created lazily when the spinner is shown without one; cancelled and reset when the spinner
     * is hidden.
     */
    @VisibleForTesting
    var loadingAnimation: Animation? = null
    /**
     * Set only by saveState; it selects resume-from-position initialization, skips impression
     * tracking and the show broadcast, and leaves the overlay option at its builder default.
     */
    @VisibleForTesting
    var isRestored = false

    /**
     * Views are bound before the intent is read; any exception inside runCatching, including a
     * missing extra, is reported as ERROR with its message instead of propagating.
     */
    init {
        bindViews()
        // Without an activity nothing is read, ERROR is reported and isReady stays false.
        val activity = activityRef?.get() as Activity?
        if (activity == null) {
            Logger2.w(TAG, SESSION_NOT_FOUND_MESSAGE)
            eventReporter.onStateChanged(AdState.ERROR, SESSION_NOT_FOUND_MESSAGE)
        } else {
            val result = runCatching {
                resolvedVast = Preconditions.checkNotNull(
                    activity.intent.getParcelableExtra("gfp_resolved_vast"),
                    "No video information"
                )
                videoAdsRequest = Preconditions.checkNotNull(
                    activity.intent.getParcelableExtra("gfp_vast_request"),
                    "No video information"
                )
                // The animation's duration comes from videoAdsRequest, so it can only be built
                // after the request is read.
                loadingAnimation = createLoadingAnimation()
                eventReporter.onStateChanged(AdState.READY, null)
                isReady = true
                playbackHidden = hasCompanionAds(resolvedVast)
            }
            result.exceptionOrNull() ?.let { e ->
                eventReporter.onStateChanged(AdState.ERROR, e.message)
            }
        }
    }

    /**
     * Replaces the activity's content with the reward video layout and looks up three views; if
     * the activity is gone it returns silently, leaving the lateinit views unset.
     */
    fun bindViews() {
        val activity = (activityRef ?: return).get() as Activity? ?: return
        activity.setContentView(R.layout.gfp__ad__reward_video_activity)
        playback = activity.findViewById(R.id.gfp__ad__rv_video_ad_playback)
        endCardContainer = activity.findViewById(R.id.gfp__ad__rv_end_card_ad_slot)
        loadingIcon = activity.findViewById(R.id.gfp__ad__reward_video_loading_icon)
    }

    @VisibleForTesting
    fun setLoadingVisible(visible: Boolean) {
        if (!isReady)
            return
        // Reuses the stored rotation or creates and stores a new one; hiding clears it from the
        // icon, then cancels and resets it so it can be started again.
        if (visible) {
            loadingIcon.visibility = View.VISIBLE
            (loadingAnimation ?: createLoadingAnimation().also {
                loadingAnimation = it
            }).run {
                loadingIcon.startAnimation(this)
            }
        } else {
            loadingIcon.clearAnimation()
            loadingIcon.visibility = View.GONE
            loadingAnimation?.let {
                it.cancel()
                it.reset()
            }
        }
    }

    @VisibleForTesting
    fun createLoadingAnimation(): Animation {
        // With a vastLoadTimeout of 3000 the duration is 5000 ms and the end angle is 5000 * 360 /
        // 1000 = 1800 degrees, one turn per second around the icon's center, restarting forever.
        val duration = videoAdsRequest.vastLoadTimeout + 2000L
        return RotateAnimation(0f, duration * 360f / ONE_SECOND_MILLIS, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = duration
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    override fun start() {
        // Pauses the manager if one exists; before pause() has created it, nothing happens.
        adsManager ?: return
        adsManager!!.pause()

    }

    /**
     * 애드뷰에 "리소스 자원"의 할당을 해제한다.
     */
    override fun stop() {
        // The observer and the spinner are stopped before the playback and manager are destroyed;
        // clearing adsManager makes later start and release calls do nothing.
        impressionObserver?.disconnect()
        loadingAnimation?.cancel()
        playback?.destroy()
        adsManager?.destroy()
        adsManager = null
        super.stop()
    }

    override fun pause() {
        // Any exception, for example no activity in createAdsManager, is reported as ERROR and
        // super.pause() is skipped; the show broadcast goes out only on a first, non-restored
        // success.
        val result = runCatching {
            adsManager = createAdsManager()
            if (isRestored)
                // A restored instance restarts playback from the saved position and duration.
                playback?.initialize(videoAdsRequest, VideoProgressUpdate(currentPositionMillis, -1, durationMillis))
            else {
                playback?.initialize(videoAdsRequest)
                // The observer is given 0 and one second, and observe() is called at once; its
                // callback logs and sends the impression broadcast.
                impressionObserver = playback?.let {
                    ViewObserver.addImpressionObserver(it, 0, ONE_SECOND_MILLIS) { _, _ ->
                        Logger2.d(TAG, "viewable impression")
                        broadcastAction("com.naver.gfpsdk.nda.fullscreen.imp")
                    }
                } ?.apply { observe() }
            }

            // A non-positive ratio, such as when there are no ads or no linear media, leaves the
            // view's aspect ratio untouched.
            getMaxAspectRatio(resolvedVast).takeIf { 0 < it } ?.let {
                playback?.setAspectRatio(it)
            }

            // The spinner stays visible until a progress event moves past the stored position.
            setLoadingVisible(true)
            adsManager?.start()
        }
        result.exceptionOrNull() ?.let {
            eventReporter.onStateChanged(AdState.ERROR, it.message)
        }
        if (result.isSuccess) {
            if (!isRestored)
                broadcastAction("com.naver.gfpsdk.nda.fullscreen.show")
            super.pause()
        }
    }

    override fun resume() {
        if (linearFinished)
            return
        // Stops impression observation unless the linear ad has finished.
        impressionObserver?.unobserve()
    }

    override fun release() {
        if (linearFinished)
            return
        // Resumes the manager unless the linear ad has finished.
        adsManager?.resume()
    }

    override fun destroy() {
        if (linearFinished)
            return
        // Restarts impression observation unless the linear ad has finished.
        impressionObserver?.observe()
    }

    override fun saveState(state: Bundle) {
        // Missing keys read as false or 0, so absent flags never clear true ones, and a zero
        // position or duration keeps the current value.
        if (state.getBoolean(IS_REWARDED_KEY))
            rewardGranted.set(true)
        if (state.getBoolean(IS_LINEAR_FINISHED_KEY))
            linearFinished = true
        state.getLong(CURRENT_POSITION_KEY).takeIf { 0 < it } ?.let {
            currentPositionMillis = it
        }
        state.getLong(VIDEO_DURATION_KEY).takeIf { 0 < it } ?.let {
            durationMillis = it
        }
        isRestored = true
    }

    override fun restoreState(state: Bundle) {
        // Writes under the same four keys that saveState reads, so a Bundle filled here can be
        // passed back there.
        state.putBoolean(IS_REWARDED_KEY, rewardGranted.get())
        state.putBoolean(IS_LINEAR_FINISHED_KEY, linearFinished)
        state.putLong(CURRENT_POSITION_KEY, currentPositionMillis)
        state.putLong(VIDEO_DURATION_KEY, durationMillis)
    }

    override fun onConfigChanged(newConfig: Configuration) {
        playback?.dispatchConfigurationChanged(newConfig)
        // endCardContainer must already be bound by bindViews, or this throws.
        endCardContainer.dispatchConfigurationChanged(newConfig)
    }

    // Unless the linear ad finished, the reward is granted only once playback has reached
    // the "reward_grant" time or the full duration.
    @VisibleForTesting
    fun grantReward(isLinearFinished: Boolean = false) {
        if (rewardGranted.get())
            return

        // Example: with reward_grant 5000 and a position of 4000, 5000 is outside 1..4000, so the
        // method returns unless the manager's duration is at most 4000; at position 5000 it
        // passes. Without extra only the duration test applies, and a missing reward_grant key
        // reads as 0, which always fails.
        if (isLinearFinished.not() &&
            (videoAdsRequest.extra !=null &&
                    isValidPosition(videoAdsRequest.extra?.getLong("reward_grant"))
                        || isValidPosition(adsManager?.adProgress?.durationTimeMillis)).not())
            return

        // The flag is set before the callback, so a nested call cannot grant twice.
        rewardGranted.set(true)
        adView?.onAdCompleted()
    }

    @VisibleForTesting
    fun onVideoCompleted(isLinearFinished: Boolean) {
        grantReward(isLinearFinished)
        linearFinished = true

        playback?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        if (playbackHidden) {
            adsManager?.let {
                // Suspension needs a live manager; the view is hidden even when there is none.
                playback?.suspend(it)
            }
            playback?.visibility = View.GONE
        }
    }

    @VisibleForTesting
    fun isValidPosition(position: Long?) = position ?.let { it in 1..currentPositionMillis } ?: false

    @VisibleForTesting
    fun closeAd() {
        // The close broadcast goes out even when the activity is no longer reachable to finish.
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.close",
            mapOf("gfp_elapsed_time_key" to currentPositionMillis.toString()))
        val activity = (activityRef ?: return).get() as Activity? ?: return
        activity.finish()
    }

    @VisibleForTesting
    fun createEndCardSlot(endCardContainer: ViewGroup) =
        AdViewport.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            endCardContainer,
            AdRenderingType.ALLOW_ONLY_END_CARD
        ).also {
            it.addClickListener { broadcastAction("com.naver.gfpsdk.nda.fullscreen.click") }
        }

    @VisibleForTesting
    fun createAdsManager(): VideoAdsManager {
        endCardSlot = createEndCardSlot(endCardContainer)
        // Throws if the activity is gone, and pause() catches that as an error.
        val context = Preconditions.checkNotNull((activityRef?.get() as Activity?)?.baseContext)
        val settings = VideoAdsRenderingOptions.Builder()
            .adOverlayViewFactory(RewardVideoOverlay.Factory())
            .companionAdViewFactory(CompanionAdView.CompanionAdViewFactory())
            .apply {
                // hideAdOverlayViewOnStop(false) is applied only on a first run; a restored run
                // keeps the builder's default.
                if (isRestored.not())
                    hideAdOverlayViewOnStop(false)
            }
        videoAdsRequest.extra?.let {
            // An absent video_load_timeout key reads as 0 and is still passed on.
            settings.loadVideoTimeout(it.getLong("video_load_timeout"))
        }
        // The display container comes from the playback view and wraps the new end-card slot; a
        // null container throws.
        return VideoAdsManager.create(
            context, 
            videoAdsRequest, 
            resolvedVast, 
            Preconditions.checkNotNull(playback?.getAdDisplayContainer(endCardSlot)) 
        )
            .apply {
                addAdErrorListener(FullScreenAdErrorListener())
                addAdEventListener(FullScreenAdEventListener())
                initialize(settings.build())
            }
    }

    inner class FullScreenAdErrorListener : AdErrorListener {
        override fun onAdError(error: VideoAdError) {
            // Every manager error is reported as ERROR, with a fallback message when the error
            // carries none.
            eventReporter.onStateChanged(AdState.ERROR, error.message ?: "Error on FullScreenVideo")
        }
    }

    inner class FullScreenAdEventListener : AdEventListener {
        override fun onVideoAdEvent(event: VideoAdEvent) {
            when (event.type) {
                AdEventType.AD_PROGRESS -> {
                    val adProgress = adsManager?.adProgress ?: return
                    // Non-positive progress is ignored. The spinner hides on the first progress
                    // past the stored position, so after a restore it waits until playback passes
                    // the saved point; an ad that had already finished is skipped at that moment.
                    if (adProgress.currentTimeMillis <= 0)
                        return
                    if (currentPositionMillis < adProgress.currentTimeMillis && loadingIcon.visibility == View.VISIBLE) {
                        setLoadingVisible(false)
                        if (isRestored && linearFinished)
                            adsManager?.skip()
                    }
                    currentPositionMillis = adProgress.currentTimeMillis
                    durationMillis = adProgress.durationTimeMillis

                    // A filled end card before the linear ad ends counts as completion without
                    // forcing the reward; otherwise the reward is tried by position.
                    if (linearFinished.not() &&
                        endCardSlot?.isFilled == true) { 
                        onVideoCompleted(false)
                    } else {
                        grantReward()
                    }
                }
                AdEventType.COMPLETED -> onVideoCompleted(isLinearFinished = true)
                AdEventType.AD_CLICKED -> broadcastAction("com.naver.gfpsdk.nda.fullscreen.click")
                AdEventType.AD_CLOSE_REQUESTED -> closeAd()
                else -> {
                    // NO-OP
                }
            }
        }

    }

    @VisibleForTesting
    fun hasCompanionAds(resolvedVast: ResolvedVast): Boolean {
        // reduce throws on an empty list, so that case returns false first; otherwise the result
        // is true when any ad has a companion creative.
        if (resolvedVast.resolvedAds.isEmpty())
            return false
        return resolvedVast.resolvedAds.map {
            it.creatives.filterIsInstance<ResolvedCompanion>().isNotEmpty()
        }.reduce { value, next ->
            value || next
        }
    }

    @VisibleForTesting
    fun getMaxAspectRatio(resolvedVast: ResolvedVast): Float {
        // Each ad contributes its widest width/height ratio; an ad without linear creatives or
        // media files makes maxOf throw, which counts as 0. For example, 1920x1080 and 720x1280
        // give 1.78 and 0.5625, so the result is 1.78.
        if (resolvedVast.resolvedAds.isEmpty())
            return 0F
        return resolvedVast.resolvedAds
            .maxOf { ad ->
                runCatching {
                    ad.creatives.filterIsInstance<ResolvedLinear>().maxOf { linear ->
                        linear.mediaFiles.maxOf {
                            1F * it.width / it.height
                        }
                    }
                }.getOrDefault(0F)
            }
    }

    /**
     * The four state keys are shared by saveState and restoreState; ONE_SECOND_MILLIS sets the
     * spinner speed and is passed to the impression observer.
     */
    companion object {
        const val TAG = "FullScreenVideoDecorator"
        const val SESSION_NOT_FOUND_MESSAGE = "Session not found. Ad will be closed"
        @VisibleForTesting
        const val CURRENT_POSITION_KEY = "current_video_position"
        @VisibleForTesting
        const val IS_REWARDED_KEY = "is_rewarded"
        @VisibleForTesting
        const val IS_LINEAR_FINISHED_KEY = "is_linear_finished"
        @VisibleForTesting
        const val VIDEO_DURATION_KEY = "video_duration"
        @VisibleForTesting
        const val ONE_SECOND_MILLIS: Long = 1000L
    }
}
