/*
 * Holds tracker lists keyed by ad event type, built from a JSON object, sent between components as
 * a Parcelable, and regrouped into an EventTrackerContainer. createFromJSONObject reads one JSON
 * array per TrackingEvent key through parseTrackers, and each array element becomes one tracker.
 * writeToParcel and CREATOR.createFromParcel must handle the nine lists in the same fixed order,
 * each as a count followed by its trackers. The container is filled once, when an instance is
 * built, from those nine lists.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ad.provider.TrackingEvent as EventType
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import ad.provider.EventTrackerMap as EventTrackerContainer
import org.json.JSONException
import org.json.JSONObject
import ty.ParcelListWriter

/**
 * The constructor parameter order matters: CREATOR passes its nine lists by position, so
 * ackImpressions must stay first and startErrors last to match the order writeToParcel uses.
 */
@Keep
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>
) : Parcelable {
    /**
     * The companion is the JSONUnmarshallable factory, so callers can pass EventTracking itself
     * wherever an unmarshaller of this type is expected.
     */
    companion object : JSONUnmarshallable<EventTracking> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): EventTracking? {
            return jsonObject?.runCatching {
                EventTracking(
                    ackImpressions = parseTrackers(this, EventType.ACK_IMPRESSION),
                    clicks = parseTrackers(this, EventType.CLICKED),
                    completions = parseTrackers(this, EventType.COMPLETED),
                    mute = parseTrackers(this, EventType.MUTED),
                    attached = parseTrackers(this, EventType.ATTACHED),
                    renderedImpressions = parseTrackers(this, EventType.RENDERED_IMPRESSION),
                    viewableImpressions = parseTrackers(this, EventType.VIEWABLE_IMPRESSION),
                    loadErrors = parseTrackers(this, EventType.LOAD_ERROR),
                    startErrors = parseTrackers(this, EventType.START_ERROR)
                )
            }?.getOrNull()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTracking> {
            // Reads nine count-prefixed lists in the order writeToParcel writes them. Each readInt
            // runs just before its own elements are read. For example, a parcel holding 2, A, B,
            // 0, 1, C, followed by six zeros, gives two ack impressions, no clicks and one
            // completion. A count of zero or below gives an empty range, so no elements are read
            // for that list.
            override fun createFromParcel(source: Parcel): EventTracking {
                return EventTracking(
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    },
                    mutableListOf<NonProgressEventTracker>().apply {
                        (0 until source.readInt()).forEach { _ ->
                            add(NonProgressEventTracker.CREATOR.createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<EventTracking?> = arrayOfNulls(size)
        }

        /**
         * JSON field in each tracker element that holds the tracker's URL.
         */
        private const val KEY_URL = "url"

        /**
         * Each element of the array stored under type.key becomes one tracker carrying that
         * element's url and the event's trackable value. Every tracker in the returned list
         * therefore shares the same trackable setting.
         */
        @Throws(JSONException::class)
        fun parseTrackers(target: JSONObject, type: EventType): List<NonProgressEventTracker> =
            toList(target.optJSONArray(type.key)) { tracker ->
                NonProgressEventTracker(tracker.optString(KEY_URL), type.trackable)
            }
    }

    /**
     * This is declared in the class body, not in the constructor, so it is left out of the data
     * class equals, hashCode, toString and copy. copy builds a new instance, which rebuilds the
     * container from the new lists.
     */
    internal val eventTrackerContainer: EventTrackerContainer =
        EventTrackerContainer().apply {
            addAllTrackers(EventType.ACK_IMPRESSION, ackImpressions)
            addAllTrackers(EventType.CLICKED, clicks)
            addAllTrackers(EventType.COMPLETED, completions)
            addAllTrackers(EventType.MUTED, mute)
            addAllTrackers(EventType.ATTACHED, attached)
            addAllTrackers(EventType.RENDERED_IMPRESSION, renderedImpressions)
            addAllTrackers(EventType.VIEWABLE_IMPRESSION, viewableImpressions)
            addAllTrackers(EventType.LOAD_ERROR, loadErrors)
            addAllTrackers(EventType.START_ERROR, startErrors)
        }

    /**
     * 0 means the parcel holds no special objects, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * CREATOR expects each list as an int count followed by its elements, in this same order.
     * Reordering these lines without changing CREATOR to match would misread every list that
     * follows. The incoming flags are not passed on, and each tracker is written with 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (item in ParcelListWriter.writeSizeAndIterate(ackImpressions, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(clicks, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(completions, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(mute, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(attached, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(renderedImpressions, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(viewableImpressions, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(loadErrors, dest)) item.writeToParcel(dest, 0)
        for (item in ParcelListWriter.writeSizeAndIterate(startErrors, dest)) item.writeToParcel(dest, 0)
    }
}
