/*
 * Shows a video ad's companion creative over the ad slot, with a close button kept above all other
 * content. The view starts hidden inside the slot container. renderCompanion checks the companion
 * against the slot's rendering type, then dispatches a render event at once and holds a start
 * event. A preset companion is rendered from setEventListener; otherwise onMeasure picks a
 * companion by measured size. Image creatives load through BitmapLoader and web creatives through
 * a web-view controller, and both hand their view to setChildView. internalUpdate later completes
 * the companion when playback stops or the view is visible, dispatching the held start event.
 */
package ad.view

import adcontroller.AdControllerListener
import com.dorvira.alyac.R.color as ColorResources
import adcontroller.AdErrorCode as WebViewErrorCode
import adcontroller.WebViewSize
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import app.common.util.ClickHandler
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton
import ads.video.AdRenderingType
import ads.video.AdViewport
import ads.video.CompanionAdEvent
import ads.video.CompanionAdViewGroup
import ads.video.VastEventListener
import image.BitmapCallback
import image.BitmapRequest
import image.BitmapLoader
import ad.media.AdCreative
import com.dorvira.alyac.R
import app.video.ads.AdErrorCode
import app.video.ads.PlayerState
import app.video.ads.VideoAdsRenderingOptions
import app.video.ads.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

internal class CompanionAdView @JvmOverloads constructor(
    context: Context,
    companionAdSlot: AdViewport,
    companion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : CompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives) {

    @VisibleForTesting
    var closeButton: RewardVideoCloseButton? = null
    /**
     * Set true when renderCompanion starts and never cleared here, so at most one companion is
     * rendered or rejected per view.
     */
    private val resolved = AtomicBoolean(false)
    /**
     * Holds the start event from renderCompanion until internalUpdate completes the companion; it
     * is cleared after dispatch, so it fires at most once.
     */
    private var pendingEvent: CompanionAdEvent.CompanionStart? = null

    private var rewardGrant = 0L
    @VisibleForTesting
    var currentTime = 0L
    @VisibleForTesting
    var durationMillis = 0L
    @VisibleForTesting
    var rendered = false
    @VisibleForTesting
    var state: PlayerState? = null

    /**
     * Captured when a creative is resolved and used by handleCompanionClick; while it is null,
     * clicks are not reported.
     */
    private var clickHandler: ClickHandler? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__reward_video_companion, this)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)

        // Starts hidden; if the view becomes VISIBLE later, shouldComplete treats that alone as a
        // reason to complete.
        visibility = View.INVISIBLE
        setBackgroundColor(ContextCompat.getColor(context, ColorResources.naver__ads__semitransparent))
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // To ignore companion ad in TalkBack
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The super call avoids re-entering the bringChildToFront override, and it keeps the close
        // button above each new child.
        closeButton?.let { super.bringChildToFront(it) }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Skipping the close button itself avoids moving it to the front a second time.
        if (child != closeButton) {
            closeButton?.let { super.bringChildToFront(it) }
        }
    }

    override fun hasEndCard(): Boolean {
        return childView != null && endCard
    }

    @VisibleForTesting
    fun updateCloseButton() {
        // A missing request or missing extras gives false and 0. Example: reward_grant 30000 with
        // currentTime 29960 leaves 40 ms, which is under 50, so the button is reset and none of
        // the later setup runs.
        val showCloseButton = videoAdsRequest?.extra?.getBoolean(
            "show_close_button"
        ) ?: false
        rewardGrant = videoAdsRequest?.extra?.getLong(
            "reward_grant"
        ) ?: 0L

        // Do not show close button if "rewardGrant - currentTime < 50"
        if (rewardGrant > 0 && rewardGrant - currentTime < 50L) {
            closeButton?.resetState()
            return
        }

        val offsetTime = 1L
        closeButton?.setCloseButtonState(showCloseButton, offsetTime)

        val crlStartDelayTime = 50L
        // The animation starts 50 ms later on this view's message queue, after the state set just
        // above.
        postDelayed(
            { closeButton?.startCloseAnimation(true, true) }
            , crlStartDelayTime)
    }

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate) {
        if (adProgress.durationTimeMillis > 0) {
            currentTime = adProgress.currentTimeMillis
            durationMillis = adProgress.durationTimeMillis
        }

        // Completion enables accessibility, marks the view rendered, configures the close button
        // and releases the held start event.
        if (shouldComplete(state)) {
            // enable a11y for CompanionAdView
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            rendered = true
            updateCloseButton()

            pendingEvent?.let {
                dispatchEvent(it)
            }
            pendingEvent = null
        }

        // Stored last, so the next call's shouldComplete sees this update's state as the previous
        // one.
        this.state = state
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The cast throws if closeButton is null or its params are not margin params; runCatching
        // swallows that, and a relayout is requested only after a successful update.
        runCatching {
            (closeButton?.layoutParams as ViewGroup.MarginLayoutParams).run {
                setMargins(
                    leftMargin,
                    topMargin,
                    context.resources.getDimensionPixelSize(
                        R.dimen.gfp__ad__reward_video_button_common_horizontal_margin
                    ),
                    bottomMargin
                )
            }
        }.onSuccess {
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (resolved.get()) {
            return
        }

        val width = measuredWidth
        val height = measuredHeight
        // A width of zero means layout has not happened yet, so a later measure pass tries again;
        // height is not checked.
        if (width <= 0) {
            return
        }

        // A null result leaves resolved false, so later measure passes can retry with new sizes.
        val resolvedCompanion =
            selectResolvedCompanion(width, height) ?: return

        renderCompanion(resolvedCompanion)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the close button so clearing the view does not lose it.
        closeButton?.let { addView(it) }
    }

    override fun removeView(view: View?) {
        // Requests to remove the close button are ignored, so it cannot be detached this way.
        if (closeButton != view) {
            super.removeView(view)
        }
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdCreative,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val companionItem = resource.value
        clickHandler = adsRenderingOptions.clickHandler
        // The creative value is parsed as a URI and fetched asynchronously; the child view is set
        // only in the callback.
        BitmapLoader.enqueue(
            BitmapRequest(Uri.parse(companionItem)),
            object : BitmapCallback {
                override fun onFailure(request: BitmapRequest, e: Exception) {
                    dispatchFailure(resolvedCompanion, AdErrorCode.COMPANION_AD_FETCHING_FAILED)
                }

                override fun onResponse(request: BitmapRequest, response: Bitmap) {
                    ImageView(context).apply {
                        // FIT_CENTER scales the bitmap to fit the view without changing its aspect
                        // ratio.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageBitmap(response)

                        // To make companion not accessible in TalkBack
                        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

                        setChildView(this, resolvedCompanion)
                    }
                }
            }
        )
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdCreative,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val adWebViewControllerFactory = adsRenderingOptions.adWebViewControllerFactory
        clickHandler = adsRenderingOptions.clickHandler
        // The web view is sized to the companion's declared width and height.
        val controller = adWebViewControllerFactory.create(
            context,
            WebViewSize(
                resolvedCompanion.width,
                resolvedCompanion.height
            )
        )
        adWebViewController = controller
        controller.setControllerListener(object : AdControllerListener {
            override fun onAdError(errorCode: WebViewErrorCode) {
                dispatchFailure(resolvedCompanion, AdErrorCode.COMPANION_AD_FETCHING_FAILED)
            }

            override fun onAdClicked() {
                dispatchEvent(CompanionAdEvent.CompanionClick(resolvedCompanion))
            }

            override fun onAdLoaded() {
            }
        })

        // Content is filled before the container becomes the child view, and the child is attached
        // without waiting for onAdLoaded.
        controller.fillContent(resource.value)

        controller.adWebViewContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        setChildView(controller.adWebViewContainer, resolvedCompanion)
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // Concurrent companions show no close button.
        closeButton?.visibility = GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        // End cards show the close button, and a tap on it dispatches a close event for this
        // companion.
        closeButton?.apply {
            visibility = VISIBLE
            setCloseClickListener(
                View.OnClickListener {
                    dispatchEvent(CompanionAdEvent.CompanionClose(resolvedCompanion))
                }
            )
        }
    }

    override fun setEventListener(eventListener: VastEventListener?) {
        super.setEventListener(eventListener)
        // Rendering happens only after the listener is installed, so the render or error event
        // from renderCompanion is dispatched with it in place.
        companion?.let {
            renderCompanion(it)
        }
    }

    /**
     * Whether the companion should be shown: it has not been shown yet, and either the ad
     * just stopped after playing with a known duration, or this view is already visible.
     */
    @VisibleForTesting
    fun shouldComplete(currentState: PlayerState): Boolean {
        // && binds tighter than ||, so the rule reads: not rendered AND (PLAYING then NONE with a
        // known duration, OR visible). Example: previous state STATE_PLAYING, new state STATE_NONE
        // and durationMillis 15000 give true.
        return !rendered && (
                // state of the ad is STATE_PLAYING(streaming) & currentState transitted to STATE_NONE
                state == PlayerState.STATE_PLAYING && currentState == PlayerState.STATE_NONE
                        // There should be streaming in the video content.
                        && durationMillis > 0
                        || visibility == VISIBLE)
    }

    fun renderCompanion(companion: ResolvedCompanion) {
        if (resolved.get()) {
            // It may report ad rendering more than necessary, so should only report
            // ad rendering once.
            return
        }
        resolved.set(true)

        // Cleared first so that only an accepted end-card companion sets it to true again.
        endCard = false

        // ALLOW_ONLY_END_CARD rejects CONCURRENT companions, and every other rendering type
        // rejects END_CARD ones; any other combination passes.
        val error = when (companionAdSlot.renderingType) {
            AdRenderingType.ALLOW_ONLY_END_CARD -> {
                if (companion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                    AdErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    // In end-card mode the whole view is clickable and routes taps to
                    // handleCompanionClick.
                    setOnClickListener { handleCompanionClick(companion, this, it) }
                    endCard = true
                    null
                }
            }
            else -> {
                if (companion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                    AdErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    null
                }
            }
        }

        if (error != null) {
            // resolved stays true after a failure, so no other companion is tried by this view.
            dispatchFailure(companion, error)
            return
        }

        dispatchEvent(CompanionAdEvent.CompanionRender(companion))
        // Render is reported now, while start waits for completion in internalUpdate.
        pendingEvent = CompanionAdEvent.CompanionStart(companion)
    }

    private fun dispatchFailure(
        companion: ResolvedCompanion,
        error: AdErrorCode
    ) {
        dispatchEvent(CompanionAdEvent.CompanionError(companion, error))
    }

    companion object {
        @JvmStatic
        fun handleCompanionClick(companion: ResolvedCompanion, adView: CompanionAdView, view: View) {
            // A companion without a click-through URL does nothing; a click event is dispatched
            // only when the handler reports that it handled the URL.
            val uri = companion.clickThroughUrlTemplate ?: return
            val didHandleUri = adView.clickHandler?.handleClick(adView.context, uri) ?: false
            if (didHandleUri) {
                adView.dispatchEvent(CompanionAdEvent.CompanionClick(companion))
            }
        }
    }

    /**
     * Lets the base class's group factory create instances of this view.
     */
    internal class CompanionAdViewFactory : CompanionAdViewGroup.GroupFactory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: AdViewport,
            companion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            return CompanionAdView(
                context,
                companionAdSlot,
                companion,
                companionCreatives
            )
        }
    }
}
