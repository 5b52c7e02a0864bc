/*
 * Assembles a single playable VAST ad result from an InLine response, then merges in data from
 * wrapper responses. The Builder's init walks the InLine creatives. The first linear picks the
 * media file, duration and skip offset, and every creative adds its companions, icons, clicks and
 * tracking events to shared builder state. addWrapper can then be called repeatedly to append
 * wrapper creatives, verifications, blocked categories and impression and error trackers. build
 * turns the companion builders into results and hands the collected state to an immutable
 * VastResult.
 */
package com.naver.gfpsdk.video.internal.vast

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.ProgressEventTracker
import com.naver.gfpsdk.internal.util.Validate
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.internal.vast.model.AdParameters
import com.naver.gfpsdk.video.internal.vast.model.Advertiser
import com.naver.gfpsdk.video.internal.vast.model.Category
import com.naver.gfpsdk.video.internal.vast.model.CompanionAds
import com.naver.gfpsdk.video.internal.vast.model.Delivery
import com.naver.gfpsdk.video.internal.vast.model.EventType
import com.naver.gfpsdk.video.internal.vast.model.Icon
import com.naver.gfpsdk.video.internal.vast.model.InLine
import com.naver.gfpsdk.video.internal.vast.model.Linear
import com.naver.gfpsdk.video.internal.vast.model.MediaFile
import com.naver.gfpsdk.video.internal.vast.model.Tracking
import com.naver.gfpsdk.video.internal.vast.model.VastEvent
import com.naver.gfpsdk.video.internal.vast.model.Verification
import com.naver.gfpsdk.video.internal.vast.model.VideoClicks
import com.naver.gfpsdk.video.internal.vast.model.Wrapper
import provider.CreativeClickEventProvider
import provider.CreativeImpressionEventProvider
import tracker.EventTrackerContainer
import kotlin.properties.Delegates
import timeoffset.parseTimeOffset
import app.common.util.ValueDelegate as NullableDelegate

@Keep
internal data class VastResult(
    val request: VastRequest,
    override val creativeResult: CreativeResult,
    val mediaFile: MediaFile,
    val adParameters: AdParameters?,
    val duration: Long,
    val skipOffset: Long,
    val iconResults: List<IconResult>,
    val companionResults: List<CompanionResult>,
    val adTitle: String?,
    val adServingId: String?,
    val description: String?,
    val advertiser: Advertiser?,
    val categories: List<Category>,
    val adVerifications: List<Verification>,
    val blockedAdCategories: List<String>,
    override val clickThrough: String?,
    override val clickEventTrackers: List<NonProgressEventTracker>,
    override val impressionEventTrackers: List<NonProgressEventTracker>,
    val errorEventTrackers: List<NonProgressEventTracker>,
    val vastEventTrackerContainer: EventTrackerContainer,
    val customCtaString: String?
) : CreativeClickEventProvider, CreativeImpressionEventProvider {
    /**
     * Declared in the body rather than the constructor, so the data class leaves it out of equals,
     * hashCode, copy and toString.
     */
    override val uiElement: UiElement = UiElement.CTA

    /**
     * Construction fails unless some InLine creative has a linear with a usable media file and a
     * positive duration, so a built result always has those values.
     */
    class Builder(private val request: VastRequest, inLine: InLine) {
        private lateinit var creativeResult: CreativeResult
        private lateinit var mediaFile: MediaFile
        private var adParameters: AdParameters? = null
        /**
         * Set by the first linear seen, whether it comes from the InLine or a wrapper. After that,
         * a linear only merges clicks, trackings and icons when it belongs to the already chosen
         * creative.
         */
        private var linearHandled = false
        /**
         * Reading these before assignment throws IllegalStateException, so any code that reads
         * duration depends on the first linear having set it.
         */
        private var duration by Delegates.notNull<Long>()
        private var skipOffset by Delegates.notNull<Long>()
        private val iconResults = mutableListOf<IconResult>()
        private val companionResults = mutableListOf<CompanionResult.Builder>()

        private val adTitle = inLine.adTitle
        private val adServingId = inLine.adServingId
        private var description = inLine.description
        private var advertiser = inLine.advertiser
        private val categories = inLine.categories
        /**
         * Starts from the InLine verifications; addWrapper appends each wrapper's list after them.
         */
        private val adVerifications = inLine.adVerifications.toMutableList()
        private val blockedAdCategories = mutableListOf<String>()
        private var clickThrough: String? by NullableDelegate()
        private val clickEventTrackers = mutableListOf<NonProgressEventTracker>()
        /**
         * Starts with the InLine impressions; each wrapper's impressions are appended, so firing
         * this list covers the whole wrapper chain.
         */
        private val impressionEventTrackers =
            EventTracker.createNonProgressTrackers(
                EventType.IMPRESSION,
                inLine.impressions
            ).toMutableList()
        private val errorEventTrackers =
            EventTracker.createNonProgressTrackers(EventType.ERROR, inLine.errors).toMutableList()
        private val vastEventTrackerContainer = EventTrackerContainer()
        /**
         * Only the first extension is consulted; with no extensions, or no CTA text, this stays
         * null.
         */
        private val customCtaString = inLine.extensions.getOrNull(0)?.ctaText

        init {
            for (creative in inLine.creatives) {
                val creativeResult = CreativeResult.create(creative)
                val linear = creative.linear
                if (linear != null) {
                    // The callback runs only if a usable media file is found. It records this
                    // creative as the chosen one, together with its linear's timing.
                    addLinear(creativeResult, linear) { mediaFile ->
                        this.creativeResult = creativeResult
                        this.mediaFile = mediaFile
                        this.duration = linear.duration
                        this.skipOffset = linear.skipOffset
                    }
                }
                val companions = creative.companionAds
                if (companions != null) {
                    addCompanions(
                        creativeResult,
                        companions
                    )
                }
            }

            // Both require calls throw IllegalArgumentException when no creative produced a media
            // file.
            require(::creativeResult.isInitialized) { "Creative result is not initialized." }
            require(::mediaFile.isInitialized) { "Media file is not initialized." }
            Validate.checkGreaterThan(
                Validate.checkNotNull(duration, "Duration is null."),
                0L,
                "Duration is less than or equal to 0"
            )
            Validate.checkNotNull(skipOffset, "Skip offset is null.")
        }

        /**
         * IconResult.create can return null; such icons are dropped instead of being stored as
         * empty entries.
         */
        private fun addIcons(
            creativeResult: CreativeResult,
            icons: List<Icon>
        ) = icons.forEach { icon ->
            IconResult.create(creativeResult, icon)?.let {
                iconResults += it
            }
        }

        /**
         * Each call overwrites clickThrough, so the last merged linear wins, while click trackers
         * accumulate across calls.
         */
        private fun addVideoClicks(videoClicks: VideoClicks) {
            clickThrough = videoClicks.clickThrough
            clickEventTrackers += EventTracker.createNonProgressTrackers(
                EventType.VIDEO_CLICK,
                videoClicks.clickTrackings
            )
        }

        /**
         * A companion with a resource starts a new builder. A companion without one is merged into
         * every builder collected so far, including builders from earlier creatives, and is
         * dropped if none exist yet.
         */
        private fun addCompanions(
            creativeResult: CreativeResult,
            companions: CompanionAds
        ) = companions.companions.forEach {
            val companionResource = CompanionResource.create(it)
            if (companionResource != null) {
                companionResults += CompanionResult.Builder(creativeResult, companionResource, it)
            } else {
                companionResults.forEach { companionResult ->
                    companionResult.addCompanionAd(
                        creativeResult,
                        it
                    )
                }
            }
        }

        /**
         * Only init passes onMediaFile. Wrapper linears therefore never choose a media file; at
         * most they add to the chosen creative.
         */
        private fun addLinear(
            creativeResult: CreativeResult,
            linear: Linear,
            onMediaFile: ((MediaFile) -> Unit)? = null
        ) {
            if (!linearHandled) {
                linearHandled = true
                if (onMediaFile != null) {
                    val progressive = mutableListOf<MediaFile>()
                    val streaming = mutableListOf<MediaFile>()
                    linear.mediaFiles
                        .filter { !it.type.isNullOrBlank() && !it.uri.isNullOrBlank() }
                        .forEach {
                            // A file with no delivery type is skipped; return@forEach acts like
                            // continue here.
                            when (it.delivery ?: return@forEach) {
                                Delivery.PROGRESSIVE -> progressive += it
                                Delivery.STREAMING -> streaming += it
                                else -> {}
                            }
                        }
                    // The best progressive file wins; otherwise the first streaming one is used.
                    (progressive.sortedWith(MediaFileComparator).firstOrNull()
                        ?: streaming.firstOrNull())?.let { onMediaFile(it) }
                }
                linear.videoClicks?.let { addVideoClicks(it) }
                // duration is read only after the callback above has run. So a first linear with
                // no usable media file ends init with IllegalStateException here, before the
                // require checks are reached.
                addTrackings(duration, linear.trackingEvents)
                addIcons(creativeResult, linear.icons)
                // Ad parameters come only from the first linear; later linears of the same
                // creative do not replace them.
                adParameters = linear.adParameters
            } else {
                // Later linears only contribute when they belong to the chosen creative.
                if (this.creativeResult.isSameCreative(creativeResult)) {
                    linear.videoClicks?.let { addVideoClicks(it) }
                    addTrackings(duration, linear.trackingEvents)
                    addIcons(creativeResult, linear.icons)
                }
            }
        }

        /**
         * Entries with a blank URL or an UNKNOWN event are ignored. The destructuring depends on
         * Tracking's component order: event, offset, url.
         */
        private fun addTrackings(duration: Long, trackings: List<Tracking>) =
            trackings
                .filter { it.url.isNotBlank() && it.event != VastEvent.UNKNOWN }
                .forEach { (vastEvent, offset, url) ->
                    val tracker = with(vastEvent) {
                        // Progress events need their offset converted to a time against the
                        // linear's duration. If the parsed time is null, or not above 0 after
                        // toLong, the event is dropped, so an offset resolving to 0 yields no
                        // tracker. Non-progress events are always kept.
                        when (progress) {
                            true -> parseTimeOffset(offset, duration)
                                .takeIf { time -> time.toLong() > 0L }
                                ?.let { ProgressEventTracker(url, oneTime, it.toLong()) }
                            false -> NonProgressEventTracker(url, oneTime)
                        }
                    }
                    if (tracker != null) {
                        // Trackers are grouped by their VAST event in the shared container, so
                        // wrapper trackings for the chosen creative join the InLine ones under the
                        // same event.
                        vastEventTrackerContainer.add(vastEvent, tracker)
                    }
                }

        /**
         * Intended for use after construction, once per wrapper. Wrapper creatives never change
         * the chosen media file or timing.
         */
        fun addWrapper(wrapper: Wrapper) {
            for (creative in wrapper.creatives) {
                val creativeResult =
                    CreativeResult.create(creative)
                creative.linear?.let { addLinear(creativeResult, it) }
                creative.companionAds?.let {
                    addCompanions(
                        creativeResult,
                        it
                    )
                }
            }
            // Appended, not deduplicated, so a repeated entry across the chain appears twice.
            adVerifications.addAll(wrapper.adVerifications)
            blockedAdCategories.addAll(wrapper.blockedAdCategories)
            impressionEventTrackers.addAll(
                EventTracker.createNonProgressTrackers(
                    EventType.IMPRESSION,
                    wrapper.impressions
                )
            )
            errorEventTrackers.addAll(
                EventTracker.createNonProgressTrackers(
                    EventType.ERROR,
                    wrapper.errors
                )
            )
        }

        fun build(): VastResult {
            // Companion builders are finalised only here, so companions merged by wrappers before
            // build are included.
            val companionResults = companionResults.map { it.build() }
            // The builder's mutable lists are passed as they are, not copied, so later addWrapper
            // calls on the same builder would show through in this result.
            return VastResult(
                request = request,
                creativeResult = creativeResult,
                mediaFile = mediaFile,
                adParameters = adParameters,
                duration = duration,
                skipOffset = skipOffset,
                iconResults = iconResults,
                companionResults = companionResults,
                adTitle = adTitle,
                adServingId = adServingId,
                description = description,
                advertiser = advertiser,
                categories = categories,
                adVerifications = adVerifications,
                blockedAdCategories = blockedAdCategories,
                clickThrough = clickThrough,
                clickEventTrackers = clickEventTrackers,
                impressionEventTrackers = impressionEventTrackers,
                errorEventTrackers = errorEventTrackers,
                vastEventTrackerContainer = vastEventTrackerContainer,
                customCtaString = customCtaString
            )
        }
    }
}
