/*
 * Holds a creativeType attribute and the text content of a resource element, either parsed from
 * XML or restored from a Parcel. Both values may be null, and the parcel stores them as two
 * strings in field order.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser

@Keep
data class StaticResource(
    val creativeType: String?,
    val content: String?
) : Parcelable {

    class Creator : Parcelable.Creator<StaticResource> {
        override fun createFromParcel(source: Parcel): StaticResource {
            // The reads follow writeToParcel's order; readString returns null where writeString
            // stored null.
            val creativeType = source.readString()
            val content = source.readString()
            return StaticResource(creativeType, content)
        }

        override fun newArray(size: Int): Array<StaticResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creativeType)
        dest.writeString(content)
    }

    companion object : XmlUnmarshallable<StaticResource> {

        private const val ATTR_CREATIVE_TYPE = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<StaticResource> = Creator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResource {
            // XmlPullParser exposes attributes only while it sits on the start tag, so the
            // attribute is read before the content.
            val creativeType = xpp.getStringAttributeValue(ATTR_CREATIVE_TYPE)
            val content = xpp.getContent()
            return StaticResource(creativeType, content)
        }
    }
}
