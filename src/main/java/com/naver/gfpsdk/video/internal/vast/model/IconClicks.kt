/*
 * Holds a VAST icon's click-through URL and its click-tracking URLs, built from an XML element's
 * children or restored from a Parcel. The companion does both jobs: createFromXmlPullParser maps
 * child element names to handlers, and CREATOR reads fields back in the exact order writeToParcel
 * wrote them.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.ValueDelegate as NullableDelegate
import util.addIfNotNull
import java.io.IOException

/**
 * Icon clicks
 */
@Keep
data class IconClicks(
    val iconClickThrough: String?,
    val iconClickTrackings: List<String>
) : Parcelable {

    /**
     * Field order here must match CREATOR, or every later value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconClickThrough)
        parcel.writeStringList(iconClickTrackings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : XmlUnmarshallable<IconClicks> {

        private const val ELEM_ICON_CLICK_THROUGH = "IconClickThrough"
        private const val ELEM_ICON_CLICK_TRACKING = "IconClickTracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconClicks {
            var iconClickThrough: String? by NullableDelegate()
            val iconClickTrackings = arrayListOf<String>()

            // Each IconClickTracking child passes its text to the list, so repeated trackers are
            // all kept in the order met.
            xpp.readChildren(
                ELEM_ICON_CLICK_THROUGH to { iconClickThrough = xpp.readText() },
                ELEM_ICON_CLICK_TRACKING to { iconClickTrackings.addIfNotNull(xpp.readText()) }
            )
            return IconClicks(iconClickThrough, iconClickTrackings)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconClicks> {
            override fun createFromParcel(parcel: Parcel): IconClicks {
                return IconClicks(
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<IconClicks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
