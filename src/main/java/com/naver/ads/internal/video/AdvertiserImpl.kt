/*
 * Holds a VAST Advertiser element's id attribute and text content, built either from an
 * XmlPullParser positioned on that element or from a Parcel.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Advertiser
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser

internal data class AdvertiserImpl(
    override val id: String?,
    override val name: String?
) : Advertiser {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id then name; AdvertiserParcelCreator reads the values back by position in the same
     * order, so any new field must go in the same place on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object : XmlElementParser {

        const val ATTRIBUTE_ID = "id"

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertiserImpl> = AdvertiserParcelCreator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdvertiserImpl {
            // Neither value is checked, so either may be null in the result.
            return AdvertiserImpl(
                getStringAttributeValue(xpp, ATTRIBUTE_ID),
                getContent(xpp)
            )
        }
    }

    private class AdvertiserParcelCreator : Parcelable.Creator<AdvertiserImpl> {
        override fun createFromParcel(parcel: Parcel): AdvertiserImpl {
            return AdvertiserImpl(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdvertiserImpl?> {
            return arrayOfNulls(size)
        }
    }
}
