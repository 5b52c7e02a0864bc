/*
 * Represents one VAST tracking entry as an event, an optional playback offset and a URL. The
 * companion builds it from the current XML element: it reads the event and offset attributes
 * first, then the element text. It also rebuilds it from a Parcel. writeToParcel and
 * createFromParcel must handle the three fields in the same order. The event travels as its enum
 * name.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.util.StringUtils
import com.naver.gfpsdk.video.internal.XmlUnmarshallable

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import java.io.IOException

@Keep
data class Tracking(
    val event: VastEvent,
    val offset: String?,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name is written so that createFromParcel can restore it with VastEvent.valueOf;
        // renaming a VastEvent constant breaks parcels written under the old name.
        dest.writeString(event.name)
        dest.writeString(offset)
        dest.writeString(url)
    }

    companion object : XmlUnmarshallable<Tracking> {
        private const val ATTR_EVENT = "event"
        private const val ATTR_OFFSET = "offset"
        private const val EMPTY = ""

        @JvmField
        val CREATOR: Parcelable.Creator<Tracking> = object : Parcelable.Creator<Tracking> {
            override fun createFromParcel(parcel: Parcel) =
                Tracking(event = VastEvent.valueOf(parcel.readString()!!), offset = parcel.readString(), url = parcel.readString()!!)

            override fun newArray(size: Int): Array<Tracking?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Tracking {
            val vastEvent = VastEvent.parse(getAttribute(xpp, ATTR_EVENT))

            // offset or default value
            val offset =
                getAttribute(xpp, ATTR_OFFSET).takeIf { it.isNullOrBlank().not() } ?: when (vastEvent) {
            VastEvent.START -> "0%" // default value
            VastEvent.FIRST_QUARTILE -> "25%" // default value
            VastEvent.MID_POINT -> "50%" // default value
            VastEvent.THIRD_QUARTILE -> "75%" // default value
            else -> null
            }

            // url or default value
            val url = StringUtils.fixNull(readText(xpp), EMPTY)

            return Tracking(
                event = vastEvent,
                offset = offset,
                url = url
            )
        }
    }
}
