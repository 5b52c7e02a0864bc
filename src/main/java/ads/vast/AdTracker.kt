/*
 * Reports playback events for one resolved VAST ad by building a macro map and handing tracking
 * URL templates to UrlMacroResolver or to a CreativeTracker for each creative. The track methods
 * look up the creative's tracker, build macros with replaceMacros, and forward the call.
 * Impression, viewable, error and verification URLs are fired here at ad level instead.
 * updateProgress stores a formatted playhead that later replaceMacros calls add for linear
 * creatives. Two flags let the impression and viewable URLs fire at most once per instance.
 */
package ads.vast

import com.naver.ads.internal.video.CreativeTracker
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.ViewableImpression
import app.video.ads.VideoProgressUpdate

open class AdTracker @JvmOverloads constructor(
    val ad: ResolvedAd,
    val debug: Boolean = false,
) {

    /**
     * One CreativeTracker is built per creative when the object is made, keyed by the creative
     * itself, so later lookups need the same creative objects (by equals/hashCode) that came from
     * ad.creatives.
     */
    internal val trackers: Map<ResolvedCreative, CreativeTracker> =
        ad.creatives.associateWith { CreativeTracker(it, debug) }
    val viewableImpression: ViewableImpression? = ad.viewableImpression
    /**
     * Stays null until updateProgress sees a time above zero; until then replaceMacros adds no
     * ADPLAYHEAD.
     */
    var playhead: String? = null
    var impressionSent = false
    var viewableSent = false
    var paused = false

    private var listener: AdEventListener? = null

    /**
     * Hands the listener to every CreativeTracker already built in trackers.
     */
    fun setListener(listener: AdEventListener?) {
        this.listener = listener
        for (tracker in trackers.values) {
            tracker.setListener(listener)
        }
    }

    /**
     * Ad-level impression URLs go out only on the first call, but the creative-view event is
     * forwarded on every call, including repeats for the same creative.
     */
    fun trackImpression(
        creative: ResolvedCreative,
        macros: Map<String, String>? = null,
    ) {
        val replaced = replaceMacros(creative, macros)
        if (!impressionSent) {
            impressionSent = true
            UrlMacroResolver.fireTrackingUrls(ad.impressionUrlTemplates, replaced)
        }
        getTracker(creative)?.trackCreativeView(replaced)
    }

    fun updateProgress(
        creative: ResolvedCreative,
        progressUpdate: VideoProgressUpdate,
        macros: Map<String, String>? = null,
    ) {
        // A zero time leaves playhead and the viewable check untouched, yet the update is still
        // forwarded to the creative tracker.
        if (progressUpdate.currentTimeMillis > 0) {
            playhead = TimeParser.formatMillis(progressUpdate.currentTimeMillis)

            // Viewable check
            if (viewableImpression != null && !viewableSent && progressUpdate.currentTimeMillis >= 2000) {
                // The flag is set before firing, so later updates at or past 2000 ms skip this
                // branch even for another creative. For example, updates at 1500 and 2100 ms fire
                // once, at 2100.
                viewableSent = true
                UrlMacroResolver.fireTrackingUrls(
                    viewableImpression.viewable,
                    replaceMacros(creative, macros),
                )
            }
        }
        // replaceMacros runs after playhead is updated, so ADPLAYHEAD here reflects this update's
        // time.
        getTracker(creative)?.trackProgress(progressUpdate, replaceMacros(creative, macros))
    }

    fun trackComplete(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackComplete(replaceMacros(creative, macros))
    }

    fun trackPause(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackPause(replaceMacros(creative, macros))
    }

    fun trackResume(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackResume(replaceMacros(creative, macros))
    }

    fun trackSkip(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackSkip(replaceMacros(creative, macros))
    }

    fun trackClick(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackClick(replaceMacros(creative, macros))
    }

    fun trackClose(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackClose(replaceMacros(creative, macros))
    }

    /**
     * Unlike the other track methods, this accepts a null creative and fires the ad's error
     * templates on every call without using a CreativeTracker. With a null creative, only ad-level
     * macros are added.
     */
    fun trackError(creative: ResolvedCreative?, macros: Map<String, String>? = null) {
        UrlMacroResolver.fireTrackingUrls(ad.errorUrlTemplates, replaceMacros(creative, macros))
    }

    fun trackMute(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackMute(replaceMacros(creative, macros))
    }

    fun trackUnmute(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackUnmute(replaceMacros(creative, macros))
    }

    fun trackAcceptInvitation(
        creative: ResolvedCreative,
        macros: Map<String, String>? = null,
    ) {
        getTracker(creative)?.trackAcceptInvitation(replaceMacros(creative, macros))
    }

    fun trackPlayerExpand(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackExpand(replaceMacros(creative, macros))
    }

    fun trackPlayerCollapse(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackCollapse(replaceMacros(creative, macros))
    }

    fun trackFullscreen(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackFullscreen(replaceMacros(creative, macros))
    }

    fun trackExitFullscreen(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackExitFullscreen(replaceMacros(creative, macros))
    }

    fun trackMinimize(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackMinimize(replaceMacros(creative, macros))
    }

    fun trackLoaded(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackLoaded(replaceMacros(creative, macros))
    }

    fun trackNotUsed(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackNotUsed(replaceMacros(creative, macros))
    }

    fun trackOtherAdInteraction(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackOtherAdInteraction(replaceMacros(creative, macros))
    }

    fun trackAdExpand(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackAdExpand(replaceMacros(creative, macros))
    }

    fun trackAdCollapse(creative: ResolvedCreative, macros: Map<String, String>? = null) {
        getTracker(creative)?.trackAdCollapse(replaceMacros(creative, macros))
    }

    fun trackOverlayViewDuration(
        creative: ResolvedCreative,
        formattedDuration: String,
        macros: Map<String, String>? = null,
    ) {
        getTracker(creative)?.trackOverlayDuration(formattedDuration, replaceMacros(creative, macros))
    }

    fun trackVerificationNotExecuted(
        creative: ResolvedCreative,
        vendor: String,
        macros: Map<String, String>? = null,
    ) {
        // Only the first verification whose vendor matches is used. If none matches or it has no
        // URL, nothing is fired.
        ad.adVerifications.find { it.vendor == vendor }?.let {
            it.verificationNotExecutedUrl?.let { url ->
                UrlMacroResolver.fireTrackingUrl(url, replaceMacros(creative, macros))
            }
        }
    }

    /**
     * Returns null for a creative that was not in ad.creatives, which makes the track methods do
     * nothing.
     */
    internal fun getTracker(creative: ResolvedCreative): CreativeTracker? =
        trackers[creative]

    fun replaceMacros(
        creative: ResolvedCreative?,
        extra: Map<String, String>? = null,
    ): Map<String, String> {
        // The caller's map is copied, so built-in keys set below replace any caller value with the
        // same name.
        val map = extra?.toMutableMap() ?: mutableMapOf()

        if (creative is ResolvedLinear) {
            val mediaFiles = creative.mediaFiles
            if (mediaFiles.isNotEmpty()) {
                // Only the first media file's URI is used as the asset.
                map["ASSETURI"] = mediaFiles[0].uri
            }
            playhead?.let { map["ADPLAYHEAD"] = it }
        }

        // UNIVERSALADID macro
        creative?.universalAdIds?.takeIf { it.isNotEmpty() }?.let { adIds ->
            map["UNIVERSALADID"] = adIds.joinToString(",") { "${it.idRegistry} ${it.value}" }
        }

        // PODSEQUENCE macro
        ad.sequence?.let { map["PODSEQUENCE"] = it.toString() }

        // Additional macros
        map["ADTYPE"] = ad.adType.name
        // Empty category lists add no key, and the same holds for blocked categories below.
        // ADTYPE, by contrast, is set on every call.
        ad.categories.takeIf { it.isNotEmpty() }?.let { cats ->
            map["ADCATEGORIES"] = cats.map { it.categoryCode }.joinToString(",")
        }
        ad.blockedAdCategories.takeIf { it.isNotEmpty() }?.let { cats ->
            map["BLOCKEDADCATEGORIES"] = cats.joinToString(",")
        }

        return map
    }
}
