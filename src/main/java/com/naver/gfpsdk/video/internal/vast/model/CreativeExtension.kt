/*
 * Holds one VAST creative extension: its type and name attributes and its text content, each a
 * nullable string. The companion builds instances from an XmlPullParser, and writeToParcel and
 * CreativeExtensionCreator carry the three strings through a Parcel in one fixed order.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.gfpsdk.video.internal.XmlUnmarshallable

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Keep
data class CreativeExtension(
    val type: String?,
    val name: String?,
    val data: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type, name, data in that order; createFromParcel reads them back in the same order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(data)
    }

    internal companion object : XmlUnmarshallable<CreativeExtension> {

        private const val ATTR_TYPE = "type"
        private const val ATTR_NAME = "name"

        @JvmField
        val CREATOR: Parcelable.Creator<CreativeExtension> = CreativeExtensionCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CreativeExtension {
            // Both attributes are read before the content, since XmlPullParser exposes attributes
            // only while positioned on a start tag.
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            val name = getStringAttributeValue(xpp, ATTR_NAME)
            val data = getContent(xpp)

            return CreativeExtension(
                type = type,
                name = name,
                data = data,
            )
        }
    }

    class CreativeExtensionCreator : Parcelable.Creator<CreativeExtension> {
        override fun createFromParcel(source: Parcel): CreativeExtension {
            return CreativeExtension(
                type = source.readString(),
                name = source.readString(),
                data = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<CreativeExtension?> {
            return arrayOfNulls(size)
        }
    }
}
