/*
 * Models a VAST UniversalAdId element, which the companion builds from an XmlPullParser and which
 * travels through an Android Parcel as three strings. Every field is non-null: UNKNOWN_VALUE is
 * used wherever the constructor or the XML gives no value. This is what lets the parcel reader
 * unwrap each string with !!.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.UniversalAdId
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser
import java.io.IOException

/**
 * VAST UniversalAdId element, read from XML and passed through parcels.
 */
internal data class UniversalAdIdImpl(
    override val idRegistry: String = UNKNOWN_VALUE,
    override val idValue: String = UNKNOWN_VALUE,
    override val value: String = UNKNOWN_VALUE,
) : UniversalAdId {
    companion object : XmlElementParser {
        const val ATTR_ID_REGISTRY = "idRegistry"
        const val ATTR_ID_VALUE = "idValue"

        /**
         * This is the default for all three fields, both in the constructor and during parsing.
         */
        const val UNKNOWN_VALUE = "unknown"

        @JvmField
        val CREATOR: Parcelable.Creator<UniversalAdIdImpl> = UniversalAdIdParcelCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun fromXml(parser: XmlPullParser): UniversalAdIdImpl = createFromXmlPullParser(parser)

        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdIdImpl {
            // The three-argument form passes UNKNOWN_VALUE as the default for an attribute that
            // yields no value.
            val idRegistry = getStringAttributeValue(xpp, ATTR_ID_REGISTRY, UNKNOWN_VALUE)
            val idValue = getStringAttributeValue(xpp, ATTR_ID_VALUE, UNKNOWN_VALUE)
            // When getContent returns null, value becomes UNKNOWN_VALUE.
            val value = getContent(xpp) ?: UNKNOWN_VALUE
            return UniversalAdIdImpl(
                idRegistry = idRegistry,
                idValue = idValue,
                value = value,
            )
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the three strings in the same order that createFromParcel reads them. None of them
     * can be null, because the properties have non-null types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idRegistry)
        dest.writeString(idValue)
        dest.writeString(value)
    }

    class UniversalAdIdParcelCreator internal constructor() : Parcelable.Creator<UniversalAdIdImpl> {

        override fun createFromParcel(parcel: Parcel): UniversalAdIdImpl {
            return UniversalAdIdImpl(
                idRegistry = parcel.readString()!!,
                idValue = parcel.readString()!!,
                value = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UniversalAdIdImpl?> {
            return arrayOfNulls(size)
        }
    }
}
