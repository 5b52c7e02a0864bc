/*
 * Holds a closed caption file's type, language and uri. Instances are built from an XML element by
 * the companion parser or restored from an Android Parcel. The Parcel path writes and reads the
 * same three strings.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser

data class ClosedCaptionFileImpl(
    override val type: String?,
    override val language: String?,
    override val uri: String?
) : ClosedCaptionFile, Parcelable {

    override fun describeContents(): Int { return 0 }
    /**
     * Writes type, language, then uri; createFromParcel reads them back by position, so both must
     * keep the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(language)
        out.writeString(uri)
    }

    class ParcelCreator : Parcelable.Creator<ClosedCaptionFileImpl> {
        override fun createFromParcel(parcel: Parcel): ClosedCaptionFileImpl {
            return ClosedCaptionFileImpl(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClosedCaptionFileImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlElementParser {
        const val TYPE_ATTR = "type"
        const val LANGUAGE_ATTR = "language"

        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable mechanism requires.
         */
        @JvmField val CREATOR: Parcelable.Creator<ClosedCaptionFileImpl> = ParcelCreator()

        /**
         * Type and language come from the current element's attributes; its content becomes the
         * uri.
         */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser) =
            ClosedCaptionFileImpl(
                getStringAttributeValue(xpp, TYPE_ATTR),
                getStringAttributeValue(xpp, LANGUAGE_ATTR),
                getContent(xpp)
            )
    }
}
