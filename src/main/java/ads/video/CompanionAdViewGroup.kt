/*
 * Defines a view group that shows one companion ad inside a slot's container and reports problems
 * as CompanionError events through eventListener. GroupFactory.create picks the companion for a
 * slot. A slot whose width and height both equal FLUID_SIZE takes its only creative directly, or
 * passes every creative on for later choice by selectResolvedCompanion. A fixed-size slot needs a
 * creative of exactly its size, or create throws. initialize then chooses the best resource and
 * hands HTML, iframe or image creatives to subclass resolvers. setChildView attaches the resulting
 * view, hidden while endCard is set until showEndCardIfHasEndCard reveals it.
 */
package ads.video

import ad.media.AdCreative
import adcontroller.AdWebViewController
import android.content.Context
import android.view.View
import ads.vast.CompanionAdSlot
import ads.vast.scoreCompanion
import ads.vast.selectBestResource
import app.video.ads.AdErrorCode
import app.video.ads.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion

abstract class CompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    protected val companionAdSlot: AdViewport,
    companion: ResolvedCompanion? = null,
    private val companionCreatives: List<ResolvedCompanion> = emptyList(),
) : AdViewGroup(context) {
    /**
     * Replaced by initialize, and used as the subject of the error events this class sends.
     */
    protected var companion: ResolvedCompanion? = companion
    var adWebViewController: AdWebViewController? = null
    var endCard: Boolean = false
    var videoAdsRequest: VideoAdsRequest? = null
        private set
    var childView: View? = null
        private set

    /**
     * The listener is cleared before the controller is destroyed, so no event from this group
     * reaches it afterwards; the group is then detached from the slot's container.
     */
    fun destroy() {
        eventListener = null
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this)
    }

    override fun initialize(adItem: AdMarker, request: VideoAdsRequest, renderingOptions: VideoAdsRenderingOptions) {
        // The cast is unchecked, so an AdMarker that is not a ResolvedCompanion throws
        // ClassCastException here.
        initialize(adItem as ResolvedCompanion, request, renderingOptions)
    }

    /**
     * Returns the creative with the lowest scoreCompanion cost, or null when the height is not
     * positive or the list is empty. sortedWith is stable, so ties keep list order: costs 3, 1, 1
     * pick the second creative.
     */
    fun selectResolvedCompanion(videoWidth: Int, videoHeight: Int): ResolvedCompanion? {
        if (videoHeight > 0) {
            return companionCreatives.sortedWith { ad1, ad2 ->
                val cost1 = ad1.scoreCompanion(videoWidth, videoHeight)
                val cost2 = ad2.scoreCompanion(videoWidth, videoHeight)
                when {
                    cost1 < cost2 -> -1
                    cost1 > cost2 -> 1
                    else -> 0
                }
            }.getOrNull(0)
        }
        return null
    }

    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        val isEndCard = endCard
        if (isEndCard) {
            setEndCardChildView(resolvedCompanion)
        } else {
            setConcurrentChildView(resolvedCompanion)
        }
        // An end card stays INVISIBLE until showEndCardIfHasEndCard makes it visible; a concurrent
        // companion shows at once.
        visibility = if (isEndCard) View.INVISIBLE else View.VISIBLE
        // The tag is copied only when the slot is a CompanionAdSlot; otherwise the child's tag
        // becomes null.
        childView.tag = (companionAdSlot as? CompanionAdSlot)?.tag
        // The previous child is removed first, so the group holds at most one child view.
        this.childView?.let {
            removeView(it)
        }
        addView(childView)
        this.childView = childView
    }

    /**
     * onFailure gets null when this group is not an end card, and a fetching-failed error when it
     * is one but hasEndCard reports nothing to show.
     */
    fun showEndCardIfHasEndCard(onFailure: (CompanionAdEvent.CompanionError?) -> Unit) {
        if (endCard) {
            if (hasEndCard()) {
                visibility = View.VISIBLE
            } else {
                onFailure(CompanionAdEvent.CompanionError(companion, AdErrorCode.COMPANION_AD_FETCHING_FAILED))
            }
        } else {
            onFailure(null)
        }
    }

    abstract fun setEndCardChildView(companion: ResolvedCompanion)
    abstract fun setConcurrentChildView(companion: ResolvedCompanion)
    abstract fun hasEndCard(): Boolean

    open fun initialize(trackingProvider: ResolvedCompanion, adsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions) {
        videoAdsRequest = adsRequest
        this.companion = trackingProvider
        val creative = trackingProvider.selectBestResource()
        // Only the web view path is wrapped: its exceptions become a rendering-failed event, while
        // an exception from the image resolver propagates to the caller.
        var exception: Exception? = null
        if (creative is AdCreative.Html || creative is AdCreative.IFrame) {
            try {
                resolveWebViewResource(trackingProvider, creative, adsRenderingOptions)
            } catch (e: Exception) {
                exception = e
            }
            if (exception != null) {
                eventListener?.onEvent(CompanionAdEvent.CompanionError(this.companion, AdErrorCode.COMPANION_AD_RENDERING_FAILED))
            }
        } else if (creative is AdCreative.Image) {
            resolveImageViewResource(trackingProvider, creative, adsRenderingOptions)
        } else {
            // Any other result from selectBestResource is reported as a parsing error and no
            // resolver runs.
            eventListener?.onEvent(CompanionAdEvent.CompanionError(this.companion, AdErrorCode.VAST_PARSING_ERROR))
        }
    }

    abstract fun resolveImageViewResource(companion: ResolvedCompanion, creative: AdCreative, renderingOptions: VideoAdsRenderingOptions)
    abstract fun resolveWebViewResource(companion: ResolvedCompanion, creative: AdCreative, renderingOptions: VideoAdsRenderingOptions)

    abstract class GroupFactory {
        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: AdViewport,
            companion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = emptyList(),
        ): CompanionAdViewGroup

        @Throws(VideoAdPlayError::class)
        fun create(context: Context, companionAdSlot: AdViewport, companionCreatives: List<ResolvedCompanion>): CompanionAdViewGroup {
            val creatives = companionCreatives
            var adsCreative: CompanionAdViewGroup? = null
            var matchingCompanion: ResolvedCompanion? = null
            val slotWidth = companionAdSlot.width
            val slotHeight = companionAdSlot.height
            // Fluid mode needs both dimensions to equal FLUID_SIZE; a slot with only one of them
            // set to it is matched as fixed-size.
            val useFluidSize = slotWidth == CompanionAdSlotFactory.FLUID_SIZE && slotHeight == CompanionAdSlotFactory.FLUID_SIZE

            if (useFluidSize) {
                // Exactly one creative is bound directly. Otherwise the group gets no companion
                // and the whole list; an empty list also takes this path and returns a group
                // instead of throwing.
                adsCreative = if (creatives.size == 1) {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, creatives[0])
                } else {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, null, creatives)
                }
            } else {
                // The loop does not stop at a match, so the last exact match wins: two 300x250
                // creatives in a 300x250 slot select the second.
                creatives.forEach {
                    if (it.width == slotWidth && it.height == slotHeight) {
                        matchingCompanion = it
                    }
                }

                if (matchingCompanion != null) {
                    adsCreative = getResolvedCompanionAdViewGroup(context, companionAdSlot, matchingCompanion!!)
                }
            }

            if (adsCreative != null) {
                return adsCreative!!
            } else {
                throw VideoAdPlayError(
                    AdErrorCode.COMPANION_ASSET_MISMATCH,
                    "Unable to display Companion because creative dimensions do not fit within Companion display area"
                )
            }
        }
    }
}
