/*
 * Tracks one resolved VAST creative's playback and user actions, turning them into pings of
 * tracking URLs through UrlMacroResolver and into AdEventType callbacks on an optional listener.
 * The constructor copies the creative's click URLs and tracking entries into mutable lists, and
 * fireEvent and trackProgress drop entries once they no longer need to fire, so the tracking list
 * only shrinks over the tracker's life. Playback is fed through repeated trackProgress calls,
 * which carry lastPlayheadMillis and the quartile flags from one call to the next. Mute and pause
 * calls ping only when the state changes. Only the creative and the mute flag are written to a
 * Parcel.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import ads.vast.AdEventListener
import ads.vast.TimeParser
import ads.vast.UrlMacroResolver

import app.video.ads.AdEventType
import app.video.ads.VideoProgressUpdate

import ads.vast.model.TrackingEvent

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.Tracking

/**
 * The muted argument is the starting mute state that the first trackMute or trackUnmute is
 * compared against.
 */
class CreativeTracker(
    val creative: ResolvedCreative,
    var muted: Boolean,
) : Parcelable {
    /**
     * Starts false, so a trackResume before any trackPause pings nothing.
     */
    private var paused = false

    private var listener: AdEventListener? = null

    private val clickTrackingUrls = mutableListOf<String>()
    /**
     * Working copy of the creative's tracking entries; removing an entry here stops it from ever
     * firing again on this instance.
     */
    private val trackingEvents = mutableListOf<Tracking>()

    private var started = false
    private var firstQuartileReported = false
    private var midpointReported = false
    private var thirdQuartileReported = false
    /**
     * Starting at Long.MIN_VALUE means the first update can never count as moving backwards, so it
     * cannot trigger a rewind.
     */
    private var lastPlayheadMillis = Long.MIN_VALUE

    init {
        clickTrackingUrls.addAll(creative.clickTrackingUrlTemplates)
        trackingEvents.addAll(creative.trackingEvents)
    }

    /**
     * A quartile is a statistical term describing a division of observations into four defined
     * intervals based on the values of the data and how they compare to the entire set of
     * observations.
     *
     * The following events should be tracked relative to video quartiles:
     * firstQuartile - track when video passes the 25% mark
     * midpoint - track when video passes the 50% mark
     * thirdQuartile - track when video passes the 75% mark
     */
    fun trackProgress(
        progressUpdate: VideoProgressUpdate,
        macros: Map<String, String?>,
    ) {
        val (playhead, duration) = progressUpdate.currentTimeMillis to progressUpdate.durationTimeMillis
        // Updates with a zero or negative playhead or duration are ignored entirely, which also
        // avoids dividing by zero, and lastPlayheadMillis is left unchanged.
        if (playhead <= 0 || duration <= 0) return

        val progressPercent = playhead.toFloat() / duration

        // A rewind needs the playhead to have moved backwards and to land within the first 200 ms;
        // for example, going from 5000 to 100 fires REWIND, while going from 5000 to 3000 does
        // not.
        if (playhead < lastPlayheadMillis && playhead < REWIND_THRESHOLD_MILLIS) {
            fireEvent(TrackingEvent.REWIND, macros)
            started = false
            // Only quartiles that now lie ahead of the playhead are re-armed; for example, a
            // rewind to 0.005 of the duration clears all three flags.
            if (progressPercent < CreativeTrackerQuartiles.FIRST) firstQuartileReported = false
            if (progressPercent < CreativeTrackerQuartiles.MID) midpointReported = false
            if (progressPercent < CreativeTrackerQuartiles.THIRD) thirdQuartileReported = false
        }

        // Because this is an else-if chain, each call raises at most one listener event. With a
        // 20000 ms duration, a first update at 6000 ms (0.3) raises only STARTED, and
        // FIRST_QUARTILE waits for the next update.
        if (progressPercent > CreativeTrackerQuartiles.START && !started) {
            started = true
            listener?.onAdEvent(AdEventType.STARTED)
        } else if (progressPercent >= CreativeTrackerQuartiles.FIRST && !firstQuartileReported) {
            firstQuartileReported = true
            listener?.onAdEvent(AdEventType.FIRST_QUARTILE)
        } else if (progressPercent >= CreativeTrackerQuartiles.MID && !midpointReported) {
            midpointReported = true
            listener?.onAdEvent(AdEventType.MID_POINT)
        } else if (progressPercent >= CreativeTrackerQuartiles.THIRD && !thirdQuartileReported) {
            thirdQuartileReported = true
            listener?.onAdEvent(AdEventType.THIRD_QUARTILE)
        }

        val it = trackingEvents.iterator()
        while (it.hasNext()) {
            val tracking = it.next()
            // The entry's offset is resolved to milliseconds against this update's duration before
            // it is compared with the playhead.
            val trackingMillis =
                TimeParser.parseTimeOrPercent(tracking.offset, duration)

            // Only progress-type entries are handled here; all other events fire through fireEvent
            // when their track method is called.
            when (tracking.event) {
                TrackingEvent.START,
                TrackingEvent.FIRST_QUARTILE,
                TrackingEvent.MID_POINT,
                TrackingEvent.THIRD_QUARTILE,
                TrackingEvent.PROGRESS -> {
                    // An entry fires once its resolved time falls anywhere in 0..playhead,
                    // inclusive. It is then removed, so a large seek fires every entry it skipped
                    // past, and each of them only once.
                    if (trackingMillis in 0L..playhead) {
                        UrlMacroResolver.fireTrackingUrl(tracking.url, macros)
                        it.remove()
                    }
                }
                else -> {
                    // no-op
                }
            }
        }

        // Stored after processing so that the next call can detect a backwards jump.
        lastPlayheadMillis = playhead
    }

    /**
     * Thresholds are fractions of the duration; START is 0, so any positive progress counts as
     * started.
     */
    private object CreativeTrackerQuartiles {
        const val START = 0

        const val FIRST = 0.25f
        const val MID = 0.5f
        const val THIRD = 0.75f
    }

    // region - Default events
    fun trackAcceptInvitation(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.ACCEPT_INVITATION, macros)

    fun trackAdCollapse(macros: Map<String, String?>) {
        // Collapse and expand are pinged only for non-linear creatives; for any other creative the
        // call does nothing.
        if (creative !is ResolvedNonLinear) return
        fireEvent(TrackingEvent.AD_COLLAPSE, macros)
    }

    fun trackAdExpand(macros: Map<String, String?>) {
        if (creative !is ResolvedNonLinear) return
        fireEvent(TrackingEvent.AD_EXPAND, macros)
    }

    /**
     * Click URLs are never removed, so every click pings all of them again.
     */
    fun trackClick(macros: Map<String, String?>) =
        sendUrls(clickTrackingUrls, macros)

    fun trackClose(macros: Map<String, String?>) {
        // Linear and non-linear creatives use different close events; any other creative type
        // pings nothing.
        when (creative) {
            is ResolvedLinear -> fireEvent(TrackingEvent.CLOSE_LINEAR, macros)
            is ResolvedNonLinear -> fireEvent(TrackingEvent.CLOSE, macros)
        }
    }

    fun trackNotUsed(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.NOT_USED, macros)

    fun trackOtherAdInteraction(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.OTHER_AD_INTERACTION, macros)

    // endregion

    // region - Linear events
    fun trackComplete(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.COMPLETE, macros)

    fun trackExitFullscreen(macros: Map<String, String?>) =
        trackFullscreenState(false, macros)

    fun trackFullscreen(macros: Map<String, String?>) =
        trackFullscreenState(true, macros)

    fun trackLoaded(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.LOADED, macros)

    fun trackMinimize(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.MINIMIZE, macros)

    fun trackMute(macros: Map<String, String?>) =
        trackMuteState(true, macros)

    fun trackPause(macros: Map<String, String?>) =
        trackPauseState(true, macros)

    fun trackResume(macros: Map<String, String?>) =
        trackPauseState(false, macros)

    fun trackSkip(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.SKIP, macros)

    fun trackUnmute(macros: Map<String, String?>) =
        trackMuteState(false, macros)

    fun trackOverlayDuration(
        formattedDuration: String,
        macros: Map<String, String?>,
    ) = fireEvent(
        TrackingEvent.OVERLAY_VIEW_DURATION,
        macros.toMutableMap()
            .apply {
                // Set on a copy of the macros, so the caller's map is left untouched and any
                // ADPLAYHEAD it already holds is overridden.
                put("ADPLAYHEAD", formattedDuration)
            }
    )

    // endregion

    // region - Non-linear events
    fun trackCollapse(macros: Map<String, String?>) =
        trackExpandState(false, macros)

    fun trackCreativeView(macros: Map<String, String?>) =
        fireEvent(TrackingEvent.CREATIVE_VIEW, macros)

    fun trackExpand(macros: Map<String, String>) =
        trackExpandState(true, macros)

    // endregion

    // region - Icon events
    fun trackIconClick(
        resolvedIcon: ResolvedIcon,
        macros: Map<String, String?> = emptyMap()
    ) = sendUrls(resolvedIcon.clickTrackingUrlTemplates, macros)

    fun trackIconImpression(
        resolvedIcon: ResolvedIcon,
        macros: Map<String, String?> = emptyMap()
    ) = sendUrls(resolvedIcon.impressionUrlTemplates, macros)
    // endregion

    // region - Helpers
    private fun trackExpandState(
        expand: Boolean,
        macros: Map<String, String?>,
    ) {
        // Each expand or collapse pings the player-level event first and then the creative-level
        // one.
        when (expand) {
            true -> {
                fireEvent(TrackingEvent.PLAYER_EXPAND, macros)
                fireEvent(TrackingEvent.EXPAND, macros)
            }
            else -> {
                fireEvent(TrackingEvent.PLAYER_COLLAPSE, macros)
                fireEvent(TrackingEvent.COLLAPSE, macros)
            }
        }
    }

    private fun trackFullscreenState(
        fullscreen: Boolean,
        macros: Map<String, String?>,
    ) {
        when (fullscreen) {
            true -> fireEvent(TrackingEvent.FULLSCREEN, macros)
            else -> fireEvent(TrackingEvent.EXIT_FULLSCREEN, macros)
        }
    }

    private fun trackMuteState(
        isMuted: Boolean,
        macros: Map<String, String?>,
    ) {
        // Pings only on a real change, so repeated mutes send one MUTE. The new state is stored
        // either way.
        if (muted != isMuted) {
            when (isMuted) {
                true -> fireEvent(TrackingEvent.MUTE, macros)
                else -> fireEvent(TrackingEvent.UNMUTE, macros)
            }
        }
        muted = isMuted
    }

    private fun trackPauseState(
        pause: Boolean,
        macros: Map<String, String?>,
    ) {
        // Same change-only rule as mute: two pauses in a row send a single PAUSE.
        if (paused != pause) {
            when (pause) {
                true -> fireEvent(TrackingEvent.PAUSE, macros)
                else -> fireEvent(TrackingEvent.RESUME, macros)
            }
        }
        paused = pause
    }

    private fun sendUrls(
        trackingUrlTemplates: List<String>,
        macros: Map<String, String?>,
    ) = UrlMacroResolver.fireTrackingUrls(trackingUrlTemplates, macros)

    private fun fireEvent(
        targetEvent: TrackingEvent,
        macros: Map<String, String?>,
    ) {
        // Every entry matching the event is pinged, not just the first, and an entry is removed
        // only when the event is marked oneTime, so repeatable events keep firing on later calls.
        val it = trackingEvents.iterator()
        val firedUrls = mutableListOf<String>()
        while (it.hasNext()) {
            val tracking = it.next()
            if (tracking.event != targetEvent) continue
            UrlMacroResolver.fireTrackingUrl(tracking.url, macros)
            firedUrls += tracking.url
            // Remove if not repeatable
            if (!targetEvent.oneTime) continue
            it.remove()
        }
    }

    fun setListener(listener: AdEventListener?) {
        this.listener = listener
    }
    // endregion

    // region - Parcelable
    override fun describeContents(): Int = 0

    /**
     * Only the creative and muted are written. A tracker rebuilt from the Parcel starts with fresh
     * lists, cleared flags, paused false and no listener.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(creative, flags)
        out.writeInt(if (muted) 1 else 0)
    }

    private class TrackerParcelCreator : Parcelable.Creator<CreativeTracker> {
        override fun createFromParcel(parcel: Parcel): CreativeTracker {
            // Reads must follow the write order: first the creative, then the mute int. The !!
            // makes a missing creative throw.
            return CreativeTracker(
                parcel.readParcelable(CreativeTracker::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<CreativeTracker?> = arrayOfNulls(size)
    }
    // endregion

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreativeTracker> = TrackerParcelCreator()

        /**
         * Limit, in milliseconds, on how close to the start the playhead must land for a backwards
         * jump to count as a rewind.
         */
        private const val REWIND_THRESHOLD_MILLIS = 200L
    }
}
