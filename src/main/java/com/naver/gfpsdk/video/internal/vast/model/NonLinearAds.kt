/*
 * Holds the non-linear creatives and tracking events found under a NonLinearAds element. It can be
 * built by parsing XML through the companion's pull-parser method, or restored from a Parcel
 * through Creator. writeToParcel and createFromParcel must stay in step, since the parcel is read
 * strictly in the order it was written. Each NonLinearAd and Tracking element converts itself,
 * using its own XML and parcel code.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser

@Keep
data class NonLinearAds(
    val nonLinears: List<NonLinearAd>,
    val trackingEvents: List<Tracking>
) : Parcelable {

    class Creator : Parcelable.Creator<NonLinearAds> {
        override fun createFromParcel(source: Parcel): NonLinearAds {
            // Each list is stored as its size followed by the elements
            var nonLinearCount = source.readInt()
            val nonLinears = ArrayList<NonLinearAd>(nonLinearCount)
            // The count goes down to zero, so a stored size of 0 gives an empty list and reads
            // nothing further for this list.
            while (nonLinearCount != 0) {
                nonLinears.add(NonLinearAd.CREATOR.createFromParcel(source))
                nonLinearCount--
            }
            // This count is read only after all NonLinearAd entries are consumed, matching the
            // write order in writeToParcel.
            var trackingCount = source.readInt()
            val trackingEvents = ArrayList<Tracking>(trackingCount)
            while (trackingCount != 0) {
                trackingEvents.add(Tracking.CREATOR.createFromParcel(source))
                trackingCount--
            }
            return NonLinearAds(nonLinears, trackingEvents)
        }

        override fun newArray(size: Int): Array<NonLinearAds?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nonLinears.size)
        for (nonLinear in nonLinears) {
            // Elements are written inline with no class header, so createFromParcel must call the
            // matching element CREATOR directly.
            nonLinear.writeToParcel(dest, 0)
        }
        dest.writeInt(trackingEvents.size)
        for (tracking in trackingEvents) {
            tracking.writeToParcel(dest, 0)
        }
    }

    companion object : XmlUnmarshallable<NonLinearAds> {

        private const val ELEM_NON_LINEAR = "NonLinear"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"

        @JvmField
        val CREATOR: Parcelable.Creator<NonLinearAds> = Creator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAds {
            val nonLinears = mutableListOf<NonLinearAd>()
            val trackingEvents = mutableListOf<Tracking>()
            // Each handler appends to the local lists, so every NonLinear child adds one entry.
            // TrackingEvents needs a nested call, because its Tracking elements sit one level
            // deeper.
            xpp.requireChildTags(
                ELEM_NON_LINEAR to {
                    nonLinears.add(NonLinearAd.createFromXmlPullParser(xpp))
                },
                ELEM_TRACKING_EVENTS to {
                    xpp.requireChildTags(ELEM_TRACKING to {
                        trackingEvents.add(Tracking.createFromXmlPullParser(xpp))
                    })
                }
            )
            return NonLinearAds(nonLinears, trackingEvents)
        }
    }
}
