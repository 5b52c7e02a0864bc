/*
 * Holds a static resource element's creativeType attribute and text content, built either from XML
 * through the companion parser or from a Parcel. Parsing rejects an element that has no
 * creativeType through Validate, while missing content stays null. StaticResourceCreator reads the
 * two strings in the same order that writeToParcel writes them.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.gfpsdk.internal.util.Validate
import xml.XmlElementParser
import java.io.IOException

data class StaticResourceImpl(
    override val creativeType: String,
    override val content: String?
) : StaticResource {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creativeType)
        // Content may be null, and Parcel's writeString and readString carry a null through
        // unchanged.
        dest.writeString(content)
    }

    companion object : XmlElementParser {
        const val CREATIVE_TYPE_ATTR = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<StaticResourceImpl> = StaticResourceCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResourceImpl {
            val creativeType = getStringAttributeValue(xpp, CREATIVE_TYPE_ATTR)
            val content = getContent(xpp)
            // Only creativeType is required, so an element with no text still yields a resource
            // whose content is null.
            return StaticResourceImpl(
                creativeType = Validate.checkNotNull(creativeType, "creativeType is required attribute."),
                content = content
            )
        }
    }

    class StaticResourceCreator : Parcelable.Creator<StaticResourceImpl> {
        override fun createFromParcel(source: Parcel): StaticResourceImpl {
            // The !! holds because writeToParcel always writes the non-null creativeType first.
            return StaticResourceImpl(
                creativeType = source.readString()!!,
                content = source.readString()
            )
        }

        override fun newArray(size: Int): Array<StaticResourceImpl?> {
            return arrayOfNulls(size)
        }
    }
}
