/*
 * Models a tracking element made of an event, an optional playback offset and the URL to call.
 * createFromXmlPullParser maps the event attribute through TrackingEvent.parse, fills a missing
 * offset for start and quartile events, and takes the URL from the element's text. Parceling
 * stores the event by its enum name so that TrackingCreator can restore it with valueOf.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Tracking
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.vast.model.TrackingEvent
import xml.XmlElementParser
import java.io.IOException

data class TrackingImpl(
    override val event: TrackingEvent,
    override val offset: String?,
    override val url: String
) : Tracking {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the constant's name is what lets TrackingCreator rebuild the same constant with
        // valueOf.
        dest.writeString(event.name)
        dest.writeString(offset)
        dest.writeString(url)
    }

    companion object : XmlElementParser {
        const val EVENT_ATTR = "event"
        const val OFFSET_ATTR = "offset"
        /**
         * Used when the element has no text, so url is never null. An empty URL is kept rather
         * than rejected.
         */
        const val EMPTY_URL = ""

        @JvmField
        val CREATOR: Parcelable.Creator<TrackingImpl> = TrackingCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): TrackingImpl {
            // The raw attribute value goes straight to TrackingEvent.parse, so parse decides what
            // happens when the event attribute is missing.
            val event = TrackingEvent.parse(getStringAttributeValue(xpp, EVENT_ATTR))
            // Without an explicit offset, quartile events fall back to their implied progress.
            val offset = getStringAttributeValue(xpp, OFFSET_ATTR)
                ?.takeUnless { it.isBlank() }
                ?: when (event) {
                    // For example, a FIRST_QUARTILE event whose offset is absent or only
                    // whitespace gets "25%". An explicit offset is kept exactly as written.
                    TrackingEvent.START -> "0%"
                    TrackingEvent.FIRST_QUARTILE -> "25%"
                    TrackingEvent.MID_POINT -> "50%"
                    TrackingEvent.THIRD_QUARTILE -> "75%"
                    else -> null
                }

            return TrackingImpl(
                event = event,
                offset = offset,
                url = getContent(xpp) ?: EMPTY_URL
            )
        }
    }

    class TrackingCreator : Parcelable.Creator<TrackingImpl> {
        override fun createFromParcel(source: Parcel): TrackingImpl {
            return TrackingImpl(
                event = TrackingEvent.valueOf(source.readString()!!),
                offset = source.readString(),
                url = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingImpl?> {
            return arrayOfNulls(size)
        }
    }
}
