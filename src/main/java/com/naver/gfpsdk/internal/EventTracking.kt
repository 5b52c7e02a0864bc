/*
 * Holds an ad's non-progress trackers, kept as one list for each tracking event, and indexes them
 * into an EventTrackerMap when an instance is built. Instances come either from JSON through
 * createFromJSONObject or from a Parcel through CREATOR. Both paths reach the primary constructor,
 * so init always builds eventMap from the same ten lists the object holds. writeToParcel and
 * createFromParcel depend on one shared, fixed order of the ten lists, so the two methods must
 * change together.
 */
package com.naver.gfpsdk.internal

import ad.provider.EventTrackerMap
import ad.provider.TrackingEvent
import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

/**
 * Each of the ten lists matches one TrackingEvent. An empty list means that event has no trackers.
 */
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
) : Parcelable {

    /**
     * Set only in init. Each constructor list is added under its matching TrackingEvent, so the
     * map reflects the lists given at construction.
     */
    val eventMap: EventTrackerMap

    init {
        eventMap = EventTrackerMap()
        // The pairing of list and event here must agree with the order in createFromJSONObject. A
        // new list needs a line here, one in the JSON parser, and one in each of the two parcel
        // methods.
        eventMap.addAllTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        eventMap.addAllTrackers(TrackingEvent.CLICKED, clicks)
        eventMap.addAllTrackers(TrackingEvent.COMPLETED, completions)
        eventMap.addAllTrackers(TrackingEvent.MUTED, mute)
        eventMap.addAllTrackers(TrackingEvent.ATTACHED, attached)
        eventMap.addAllTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
        eventMap.addAllTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
        eventMap.addAllTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        eventMap.addAllTrackers(TrackingEvent.START_ERROR, startErrors)
        eventMap.addAllTrackers(TrackingEvent.CLOSED, closed)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as its size followed by its elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of the lists here is the order createFromParcel reads them back. For example,
        // two ack-impression trackers and no others give the int 2, then two tracker records, then
        // nine zeros.
        with(dest) {
            writeInt(ackImpressions.size)
            ackImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(clicks.size)
            clicks.forEach { it.writeToParcel(this, flags) }
            writeInt(completions.size)
            completions.forEach { it.writeToParcel(this, flags) }
            writeInt(mute.size)
            mute.forEach { it.writeToParcel(this, flags) }
            writeInt(attached.size)
            attached.forEach { it.writeToParcel(this, flags) }
            writeInt(renderedImpressions.size)
            renderedImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(viewableImpressions.size)
            viewableImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(loadErrors.size)
            loadErrors.forEach { it.writeToParcel(this, flags) }
            writeInt(startErrors.size)
            startErrors.forEach { it.writeToParcel(this, flags) }
            writeInt(closed.size)
            closed.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * The companion acts as the JSON reader for this type and also supplies the Parcelable
     * CREATOR.
     */
    companion object : JsonObjectReader<EventTracking> {
        const val KEY_URL = "url"

        @JvmStatic
        override fun createFromJSONObject(obj: JSONObject?): EventTracking? {
            // Null input returns null without any parsing.
            if (obj == null) return null
            // An exception thrown while parsing any of the ten arrays makes the whole result null,
            // not a partly filled object.
            return runCatching {
                EventTracking(
                    parseTrackers(obj, TrackingEvent.ACK_IMPRESSION),
                    parseTrackers(obj, TrackingEvent.CLICKED),
                    parseTrackers(obj, TrackingEvent.COMPLETED),
                    parseTrackers(obj, TrackingEvent.MUTED),
                    parseTrackers(obj, TrackingEvent.ATTACHED),
                    parseTrackers(obj, TrackingEvent.RENDERED_IMPRESSION),
                    parseTrackers(obj, TrackingEvent.VIEWABLE_IMPRESSION),
                    parseTrackers(obj, TrackingEvent.LOAD_ERROR),
                    parseTrackers(obj, TrackingEvent.START_ERROR),
                    parseTrackers(obj, TrackingEvent.CLOSED)
                )
            }.getOrNull()
        }

        /**
         * Reads the array stored under the event's key and turns each element into one tracker.
         */
        private fun parseTrackers(
            obj: JSONObject,
            trackingEvent: TrackingEvent
        ): List<NonProgressEventTracker> {
            // Only the "url" field of each element is read. The tracker's flag comes from the
            // event's isEnabled, not from the JSON.
            return obj.optJSONArray(trackingEvent.key).toList { NonProgressEventTracker(it.optString(KEY_URL), trackingEvent.isEnabled) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventTracking> = object : Parcelable.Creator<EventTracking> {
            override fun createFromParcel(source: Parcel): EventTracking {
                // Each readInt gives the size of the next list. List then calls the lambda that
                // many times, in order, so it reads exactly the tracker records written after that
                // count. Reordering these lines would put trackers in the wrong lists.
                val ackImpressions = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val clicks = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val completions = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val mute = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val attached = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val renderedImpressions = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val viewableImpressions = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val loadErrors = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val startErrors = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                val closed = List(source.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(source) }
                return EventTracking(
                    ackImpressions, clicks, completions, mute, attached,
                    renderedImpressions, viewableImpressions, loadErrors, startErrors, closed
                )
            }

            override fun newArray(size: Int): Array<EventTracking?> {
                return arrayOfNulls(size)
            }

        }
    }
}
