/*
 * Holds the identifier registry, identifier value and text of a VAST universal ad id. Each field
 * falls back to "unknown" when the source lacks it. The companion builds it from the current XML
 * element's attributes and text, and also rebuilds it from a Parcel, reading the fields in the
 * order writeToParcel writes them.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.gfpsdk.video.internal.XmlUnmarshallable

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import java.io.IOException

@Keep
data class UniversalAdId(
    val idRegistry: String = DEFAULT_VALUE,
    val idValue: String = DEFAULT_VALUE,
    val value: String = DEFAULT_VALUE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All three fields are non-null Strings, so the reads in createFromParcel only meet null if
     * the parcel was not produced here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idRegistry)
        dest.writeString(idValue)
        dest.writeString(value)
    }

    companion object : XmlUnmarshallable<UniversalAdId> {
        private const val ATTR_ID_REGISTRY = "idRegistry"
        private const val ATTR_ID_VALUE = "idValue"
        private const val DEFAULT_VALUE = "unknown"

        @JvmField
        val CREATOR: Parcelable.Creator<UniversalAdId> =
            object : Parcelable.Creator<UniversalAdId> {
                // The reads follow writeToParcel's order (registry, id value, text); swapping
                // either side silently mixes up the fields.
                override fun createFromParcel(parcel: Parcel) =
                    UniversalAdId(
                        idRegistry = parcel.readString()!!,
                        idValue = parcel.readString()!!,
                        value = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<UniversalAdId?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdId {
            // Missing attributes and null element text all become DEFAULT_VALUE, so parsing a bare
            // element yields "unknown" for every field.
            return UniversalAdId(
                idRegistry = getString(xpp, ATTR_ID_REGISTRY, DEFAULT_VALUE),
                idValue = getString(xpp, ATTR_ID_VALUE, DEFAULT_VALUE),
                value = readText(xpp) ?: DEFAULT_VALUE
            )
        }
    }
}
