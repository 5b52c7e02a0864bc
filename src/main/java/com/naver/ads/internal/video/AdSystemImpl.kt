/*
 * Represents an ad system element as an optional version attribute plus optional text content. The
 * companion builds it from an XmlPullParser, and it is carried across Parcels, where writeToParcel
 * and AdSystemParcelCreator must keep the same two-string order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser

internal data class AdSystemImpl(
    override val version: String?,
    override val adServerName: String?,
) : AdSystem {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes version before adServerName. createFromParcel reads them back in this order, so
     * reordering either side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(adServerName)
    }

    internal class AdSystemParcelCreator : Parcelable.Creator<AdSystemImpl> {
        override fun createFromParcel(parcel: Parcel): AdSystemImpl {
            return AdSystemImpl(
                version = parcel.readString(),
                adServerName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AdSystemImpl?> {
            return arrayOfNulls(size)
        }
    }

    internal companion object : XmlElementParser {
        const val VERSION_ATTR = "version"

        @JvmField
        val CREATOR: Parcelable.Creator<AdSystemImpl> = AdSystemParcelCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystemImpl {
            return AdSystemImpl(
                version = getStringAttributeValue(xpp, VERSION_ATTR),
                adServerName = getContent(xpp),
            )
        }
    }
}
