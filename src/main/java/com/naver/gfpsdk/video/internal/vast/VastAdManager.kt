/*
 * Plays one VAST linear ad on the container's video renderer. It turns the renderer's lifecycle
 * callbacks into VideoAdState changes, sends VAST tracking URLs through the EventReporter, and
 * forwards events to the VastAdListener. Control goes like this: prepare() starts a load timeout
 * and prepares the media. Renderer callbacks registered in init then call setState, which fires
 * state trackers and refreshes the UI. onPlay starts a 100 ms ticker that calls update(false), and
 * the first tick with real progress fires START and the impression. initialize must run before UI
 * events arrive, and release resets shared state (currState, started, muted, updateCount).
 */
package com.naver.gfpsdk.video.internal.vast

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.ProgressEventTracker
import com.naver.gfpsdk.video.AdDisplayContainer
import com.naver.gfpsdk.video.EventProvider
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.UiElementViewGroup
import com.naver.gfpsdk.video.VideoAdManager
import com.naver.gfpsdk.video.VideoAdState
import com.naver.gfpsdk.video.internal.player.VideoProgressUpdate
import com.naver.gfpsdk.video.internal.player.VideoRendererApi
import com.naver.gfpsdk.video.internal.vast.model.VastEvent
import timer.ExpirationTimer
import timer.ProgressTicker
import provider.ClickEventProvider
import provider.ImpressionEventProvider
import tracker.ActionRunnable
import tracker.CreativeClickEventProvider
import tracker.CreativeImpressionEventProvider
import tracker.TrackerMacros
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Renderer callbacks are handled by the anonymous listener registered in init, not by overrides on
 * this instance.
 */
@Keep
class VastAdManager(
    context: Context,
    private val result: VastResult,
    adDisplayContainer: AdDisplayContainer,
    private val eventReporter: EventReporter,
    private val vastAdListener: VastAdListener
) : VideoAdManager, VideoRendererApi.LifecycleListener {

    companion object {
        /**
         * The progress ticker fires every 100 ms; together with the multiplier of 3 below, the UI
         * is refreshed every 300 ms.
         */
        private const val AD_PROGRESS_UPDATE_INTERVAL_MILLIS = 100L
        private const val AD_PROGRESS_UPDATE_INTERVAL_MULTIPLIER = 3

        // Prevent playhead rounding errors from setting off missing trackers.
        private const val PROGRESS_OFFSET_DELTA_1S = 999L

        private const val LOG_TAG = "VastAdManager"
    }

    private val request = result.request

    private val adContainer: ViewGroup = adDisplayContainer.adContainer
    private val videoRendererApi: VideoRendererApi = adDisplayContainer.videoRendererApi

    /**
     * Created once per manager and attached to adContainer in init; release detaches and empties
     * it.
     */
    @VisibleForTesting
    internal val uiElementViewGroup: UiElementViewGroup =
        adDisplayContainer.uiElementViewGroupFactory.create(context)

    /**
     * Becomes true on the first tick with ready progress. It decides whether PLAY means start or
     * resume, and whether the load timeout still counts as a failure.
     */
    @VisibleForTesting
    internal val started = AtomicBoolean(false)

    /**
     * Starts from the request; mute() and unmute() flip it with compareAndSet, so each tracker and
     * callback fires only on a real change.
     */
    @VisibleForTesting
    internal val muted = AtomicBoolean(result.request.isMuted)

    /**
     * Both timers post on the main looper, so their callbacks run on the UI thread alongside the
     * view updates.
     */
    private val handler = Handler(Looper.getMainLooper())

    @VisibleForTesting
    internal val loadTimeoutAction = ExpirationTimer(handler)

    /**
     * No initial delay, so a tick runs as soon as start() is called from onPlay or onResume.
     */
    @VisibleForTesting
    internal val adProgressionAction =
        ProgressTicker(
            handler,
            delayMillis = 0L,
            intervalMillis = AD_PROGRESS_UPDATE_INTERVAL_MILLIS,
            progressCallback = object : ProgressTicker.ProgressCallback {
                override fun onTick() {
                    update(false)
                }
            }
        )

    @VisibleForTesting
    internal var currState = VideoAdState.IDLE

    /**
     * A mutable copy of the macro map, passed to TrackerMacros.replaceMacros on every tracker
     * report.
     */
    private val vastMacros = VastMacro.fromResult(result).toMutableMap()
    private val vastEventTrackerContainer = result.vastEventTrackerContainer
    private val errorEventTrackers = result.errorEventTrackers

    /**
     * Set by initialize; null or a missing entry means a UI element has no custom click trackers
     * to send.
     */
    @VisibleForTesting
    internal var customClickEventTrackerContainer: Map<UiElement, List<EventTracker>>? = null

    /**
     * Counts only ticks with ready progress; it is reset by initialize and release and drives the
     * every-third-tick UI refresh.
     */
    @VisibleForTesting
    internal var updateCount = 0

    /**
     * Listeners are cleared before this one is added, and the UI group is attached before any
     * state change can call update.
     */
    init {
        adContainer.addView(uiElementViewGroup)

        videoRendererApi.run {
            clearLifecycleListener()
            addLifecycleListener(
                object : VideoRendererApi.LifecycleListener {
                    override fun onCompleted() {
                        setState(VideoAdState.COMPLETED)
                    }

                    // A null renderer error still produces a GENERAL_LINEAR_ERROR with a default
                    // message, then goes through the normal error path.
                    override fun onError(error: Exception?) {
                        val errorException = VastErrorException(
                            VastErrorCode.GENERAL_LINEAR_ERROR,
                            error?.message ?: "Failed to play the video."
                        )
                        handleErrorEvent(errorException)
                    }

                    // Explicit and ordinary pauses fire the same PAUSE tracker and callback; they
                    // differ only in the state recorded, and both states stop the actions in
                    // setState.
                    override fun onExplicitPause() {
                        setState(VideoAdState.EXPLICIT_PAUSE)
                        handleNonProgressEvent(VastEvent.PAUSE)
                        vastAdListener.onAdPaused()
                    }

                    override fun onPause() {
                        setState(VideoAdState.PAUSED)
                        handleNonProgressEvent(VastEvent.PAUSE)
                        vastAdListener.onAdPaused()
                    }

                    // The ticker started here is what later detects the first real progress and
                    // fires START.
                    override fun onPlay() {
                        setState(VideoAdState.PLAYING)
                        adProgressionAction.start()
                    }

                    override fun onPrepared() {
                        setState(VideoAdState.PREPARED)
                    }

                    // The RESUME tracker and callback run before the state returns to PLAYING, so
                    // their macros see the pre-resume progress.
                    override fun onResume() {
                        handleNonProgressEvent(VastEvent.RESUME)
                        vastAdListener.onAdResumed()

                        setState(VideoAdState.PLAYING)
                        adProgressionAction.start()
                    }
                }
            )
        }
    }

    /**
     * Fails only if no progress tick has happened yet. For example, a videoLoadTimeout of 5000
     * reports "5.0 seconds".
     */
    private fun handleLoadTimeout() {
        if (!started.get()) {
            val timeoutException = VastTimeoutException(
                VastErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                "Media file loading reached a timeout of " +
                    "${request.videoLoadTimeout / 1000.0f} seconds."
            )
            handleErrorEvent(timeoutException)
        }
    }

    /**
     * Macros are substituted into the given trackers using the current progress and optional
     * exception, then the same list is reported.
     */
    private fun updateAndReportEventTrackers(
        creativeResult: CreativeResult,
        eventTrackers: List<EventTracker>,
        exception: VastException? = null
    ) {
        TrackerMacros.replaceMacros(
            eventTrackers = eventTrackers,
            macros = vastMacros,
            creativeResult = creativeResult,
            videoProgress = adProgress,
            exception = exception
        )
        eventReporter.reportViaTrackers(eventTrackers)
    }

    /**
     * Reports both closed and completed to the listener but leaves currState unchanged.
     */
    override fun close() {
        // Only the actions are stopped here; stop() would also stop the video renderer.
        stopAllActions()

        vastAdListener.onAdClosed()
        vastAdListener.onAdCompleted()
    }

    /**
     * Returns NOT_READY until the state is a playback state and the renderer knows a positive
     * duration; for example, a duration of 0 before metadata is loaded yields NOT_READY.
     */
    override fun getAdProgress(): VideoProgressUpdate {
        return if (VideoAdState.isInPlaybackState(currState) && videoRendererApi.duration > 0) {
            VideoProgressUpdate(
                videoRendererApi.currentPosition,
                videoRendererApi.bufferedPosition,
                videoRendererApi.duration
            )
        } else {
            VideoProgressUpdate.NOT_READY
        }
    }

    /**
     * Does nothing when clickThrough is null or blank. Otherwise it substitutes macros into the
     * click trackers but does not report them here; they go to the listener together with the URL.
     */
    @VisibleForTesting
    internal fun handleClickEvent(eventProvider: ClickEventProvider) {
        // Click-through is required.
        eventProvider.clickThrough?.takeIf { it.isNotBlank() }?.let { clickThrough ->
            eventProvider.run {
                val creativeResult =
                    if (this is CreativeClickEventProvider) this.creativeResult else result.creativeResult
                TrackerMacros.replaceMacros(
                    eventTrackers = clickEventTrackers,
                    macros = vastMacros,
                    creativeResult = creativeResult,
                    videoProgress = adProgress
                )
            }
            vastAdListener.onAdClicked(eventProvider.clickEventTrackers, clickThrough)
        }
    }

    /**
     * Only PLAY-after-start and PAUSE reach this; empty or absent tracker lists are skipped.
     */
    @VisibleForTesting
    internal fun handleCustomClickEvent(uiElement: UiElement) {
        customClickEventTrackerContainer?.get(uiElement)?.takeIf { it.isNotEmpty() }?.let {
            eventReporter.reportViaTrackers(it)
        }
    }

    /**
     * stop() runs first and sets STOPPED, then ERROR follows, so both transitions stop actions and
     * refresh the UI before the error trackers and listener are notified.
     */
    @VisibleForTesting
    internal fun handleErrorEvent(exception: VastException) {
        stop()
        setState(VideoAdState.ERROR)

        updateAndReportEventTrackers(result.creativeResult, errorEventTrackers, exception)
        vastAdListener.onAdError(exception)
    }

    /**
     * Companion or icon impressions use their own creative result; the ad itself falls back to the
     * main creative result.
     */
    @VisibleForTesting
    internal fun handleImpressionEvent(eventProvider: ImpressionEventProvider) {
        val creativeResult =
            if (eventProvider is CreativeImpressionEventProvider) eventProvider.creativeResult else result.creativeResult
        updateAndReportEventTrackers(creativeResult, eventProvider.impressionEventTrackers)
    }

    /**
     * An event with no trackers, or an empty list, sends nothing.
     */
    @VisibleForTesting
    internal fun handleNonProgressEvent(event: VastEvent) {
        vastEventTrackerContainer[event]?.takeIf { it.isNotEmpty() }?.let {
            updateAndReportEventTrackers(result.creativeResult, it)
        }
    }

    /**
     * Gathers ProgressEventTrackers of every progress-type event whose offset has been reached.
     * For example, offsets 0, 7500 and 15000 at 8000 ms select the first two. All selected
     * trackers are reported in one call.
     */
    @VisibleForTesting
    internal fun handleProgressEvent(currentTimeMillis: Long) {
        vastEventTrackerContainer
            .filter { (event, _) -> event.progress }
            .map { (_, eventTrackers) ->
                eventTrackers
                    .filterIsInstance<ProgressEventTracker>()
                    .filter { it.offset <= currentTimeMillis }
            }
            .flatten()
            .takeIf { it.isNotEmpty() }?.let { eventTrackers ->
                updateAndReportEventTrackers(result.creativeResult, eventTrackers)
            }
    }

    override fun hideUiElementViewGroup() {
        uiElementViewGroup.visibility = View.INVISIBLE
    }

    /**
     * Reapplies the mute setting to the flag, the UI and the renderer without sending MUTE or
     * UNMUTE trackers.
     */
    fun initToReuse(isMuted: Boolean) {
        muted.set(isMuted)

        uiElementViewGroup.initToReuse(isMuted)
        videoRendererApi.setMuted(isMuted)
    }

    /**
     * Resets started and updateCount, so the next ready tick counts as a fresh START and
     * impression. It also installs the UI callback, so UI events are ignored before this runs.
     */
    override fun initialize(customClickEventTrackerContainer: Map<UiElement, List<EventTracker>>?) {
        setState(VideoAdState.INITIALIZED)
        started.set(false)
        updateCount = 0
        this.customClickEventTrackerContainer = customClickEventTrackerContainer

        uiElementViewGroup.initialize(result)

        uiElementViewGroup.eventCallback = object : UiElementViewGroup.EventCallback {
            override fun onUiElementEvent(eventProvider: EventProvider) {
                val uiElement = eventProvider.uiElement
                when (uiElement) {
                    // Before the first progress tick, PLAY starts playback; afterwards it resumes
                    // explicitly and sends the PLAY custom click trackers.
                    UiElement.PLAY -> {
                        if (started.get()) {
                            resumeExplicit()
                            handleCustomClickEvent(uiElement)
                        } else {
                            play()
                        }
                    }

                    UiElement.PAUSE -> {
                        pauseExplicit()
                        handleCustomClickEvent(uiElement)
                    }

                    UiElement.MUTE -> mute()
                    UiElement.UNMUTE -> unmute()
                    UiElement.CLOSE -> close()
                    // The result itself acts as the click provider for the main creative.
                    UiElement.CTA -> handleClickEvent(result)
                    // Only providers that are ClickEventProviders are handled; anything else is
                    // logged and dropped.
                    UiElement.ICON, UiElement.COMPANION ->
                        eventProvider.takeIf { it is ClickEventProvider }?.let {
                            handleClickEvent(eventProvider as ClickEventProvider)
                        } ?: run {
                            GfpLogger.w(LOG_TAG, "Failed to handle click event. event type is [$eventProvider]")
                        }

                    else -> Unit
                }
            }

            override fun onImpressionEvent(eventProvider: ImpressionEventProvider) {
                handleImpressionEvent(eventProvider)
            }
        }
    }

    /**
     * Guards play, pause, resume and their explicit variants, so those calls are ignored outside
     * playable states.
     */
    val isPlayableState: Boolean
        get() = VideoAdState.isPlayableState(currState)

    /**
     * Returns early when already muted, which keeps the MUTE tracker from firing twice.
     */
    override fun mute() {
        if (!muted.compareAndSet(false, true)) {
            return
        }

        handleNonProgressEvent(VastEvent.MUTE)
        videoRendererApi.setMuted(true)
        vastAdListener.onMuted(true)
    }

    /**
     * Actions stop immediately; the renderer's later onPause callback then records PAUSED.
     */
    override fun pause() {
        if (!isPlayableState) {
            return
        }

        stopAllActions()
        videoRendererApi.pause()
    }

    @VisibleForTesting
    internal fun pauseExplicit() {
        if (!isPlayableState) {
            return
        }

        stopAllActions()
        videoRendererApi.pauseExplicit()
    }

    /**
     * The ticker is not started here; it starts in the renderer's onPlay callback.
     */
    override fun play() {
        if (!isPlayableState) {
            return
        }

        videoRendererApi.play()
    }

    /**
     * The load timeout runs only for a positive videoLoadTimeout. A missing media URI skips
     * preparation and goes straight to the error path, which cancels that timeout again.
     */
    override fun prepare() {
        setState(VideoAdState.PREPARING)

        request.videoLoadTimeout.takeIf { it > 0 }?.toLong()?.let {
            loadTimeoutAction.start(it, ActionRunnable(::handleLoadTimeout))
        }

        result.mediaFile.uri?.let {
            videoRendererApi.prepare(Uri.parse(it))
        } ?: handleErrorEvent(
            VastErrorException(
                VastErrorCode.GENERAL_LINEAR_ERROR,
                "Failed to prepare the video. Media file is null."
            )
        )
    }

    /**
     * stop() runs only in a playable state. The state is then set to IDLE directly, bypassing
     * setState, so no trackers or UI update fire. muted ends as true regardless of the request.
     */
    override fun release() {
        if (isPlayableState) {
            GfpLogger.d(LOG_TAG, "Stop before release.")
            stop()
        }

        // AdContainer, UIElementViewGroup
        adContainer.removeAllViews()
        uiElementViewGroup.removeAllViews()

        stopAllActions()
        started.set(false)
        muted.set(true)
        updateCount = 0

        currState = VideoAdState.IDLE

        videoRendererApi.release()
    }

    override fun resume() {
        if (!isPlayableState) {
            return
        }

        videoRendererApi.resume()
    }

    @VisibleForTesting
    internal fun resumeExplicit() {
        if (!isPlayableState) {
            return
        }

        videoRendererApi.resumeExplicit()
    }

    /**
     * No state check is made, so seeking is passed to the renderer in any state.
     */
    fun seekTo(position: Long) {
        videoRendererApi.seekTo(position)
    }

    /**
     * Repeating the current state does nothing. Side effects run before currState changes, then a
     * forced UI update shows the new state.
     */
    @VisibleForTesting
    internal fun setState(newState: VideoAdState) {
        if (currState != newState) {
            when (newState) {
                VideoAdState.PREPARED -> {
                    loadTimeoutAction.cancel()
                    handleNonProgressEvent(VastEvent.LOADED)
                }

                // COMPLETE fires first, then every progress tracker up to the duration plus the
                // delta, and then the listener.
                VideoAdState.COMPLETED -> {
                    handleNonProgressEvent(VastEvent.COMPLETE)

                    // Tracker marked with an offset of 100% of duration are sent at the time of COMPLETED because the
                    // video is finished. Add PROGRESS_OFFSET_DELTA_1S for them.
                    handleProgressEvent(result.duration + PROGRESS_OFFSET_DELTA_1S)

                    vastAdListener.onAdCompleted()
                }

                // Each of these states ends playback or pauses it, so the ticker and timeout are
                // cancelled.
                VideoAdState.END,
                VideoAdState.ERROR,
                VideoAdState.PAUSED,
                VideoAdState.EXPLICIT_PAUSE,
                VideoAdState.STOPPED
                -> stopAllActions()

                else -> Unit
            }

            currState = newState
            update(true)
        }
    }

    override fun showUiElementViewGroup() {
        uiElementViewGroup.visibility = View.VISIBLE
    }

    /**
     * The renderer is stopped only from a playback state, but STOPPED is always recorded.
     */
    override fun stop() {
        stopAllActions()

        if (VideoAdState.isInPlaybackState(currState)) {
            videoRendererApi.stop()
        }

        setState(VideoAdState.STOPPED)
    }

    @VisibleForTesting
    internal fun stopAllActions() {
        loadTimeoutAction.cancel()
        adProgressionAction.stop()
    }

    /**
     * Returns early when already unmuted, mirroring mute().
     */
    override fun unmute() {
        if (!muted.compareAndSet(true, false)) {
            return
        }

        handleNonProgressEvent(VastEvent.UNMUTE)
        videoRendererApi.setMuted(false)
        vastAdListener.onMuted(false)
    }

    /**
     * A forced update only refreshes the UI. A tick updates only when progress is ready, and then
     * it handles START, progress trackers and listener progress.
     */
    @VisibleForTesting
    internal fun update(forceUiUpdate: Boolean) {
        val videoProgressUpdate = adProgress

        if (forceUiUpdate) {
            uiElementViewGroup.update(currState, videoProgressUpdate)
        } else if (videoProgressUpdate != VideoProgressUpdate.NOT_READY) {
            updateCount++

            if (!started.getAndSet(true)) {
                loadTimeoutAction.cancel()
                handleNonProgressEvent(VastEvent.START)
                handleImpressionEvent(result)
                vastAdListener.onAdStarted()
            }

            handleProgressEvent(videoProgressUpdate.currentTimeMillis)
            vastAdListener.onAdProgress(videoProgressUpdate.currentTimeMillis)

            // Only update the UI on every [AD_PROGRESS_UPDATE_INTERVAL_MULTIPLIER]-th tick.
            if (updateCount % AD_PROGRESS_UPDATE_INTERVAL_MULTIPLIER == 0) {
                uiElementViewGroup.update(currState, videoProgressUpdate)
            }
        }
    }
}
