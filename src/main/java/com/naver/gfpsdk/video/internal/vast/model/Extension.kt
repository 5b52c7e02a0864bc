/*
 * Holds a VAST extension's type attribute and the text of its optional CtaText child element. The
 * companion parses it from an XmlPullParser, and writeToParcel with ExtensionCreator move the two
 * strings through a Parcel in matching order.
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
data class Extension(
    val type: String?,
    val ctaText: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match ExtensionCreator.createFromParcel, which reads type first and then
     * ctaText.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(ctaText)
    }

    internal companion object : XmlUnmarshallable<Extension> {

        private const val ATTR_TYPE = "type"
        private const val ELEM_CTA_TEXT = "CtaText"

        @JvmField
        val CREATOR: Parcelable.Creator<Extension> = ExtensionCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Extension {
            // Read before parseElements runs, since XmlPullParser exposes attributes only while
            // positioned on a start tag.
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            // This is a var because it is assigned inside the lambda passed to parseElements, and
            // it stays null if that lambda never runs.
            var ctaText: String? = null
            // Reads the text of the CtaText child element, if present
            parseElements(xpp,
                ELEM_CTA_TEXT to { ctaText = getContent(xpp) },
            )

            return Extension(
                type = type,
                ctaText = ctaText,
            )
        }
    }

    class ExtensionCreator : Parcelable.Creator<Extension> {
        override fun createFromParcel(source: Parcel): Extension {
            return Extension(
                type = source.readString(),
                ctaText = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<Extension?> {
            return arrayOfNulls(size)
        }
    }
}
