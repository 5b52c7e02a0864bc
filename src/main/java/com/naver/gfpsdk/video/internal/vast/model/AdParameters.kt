/*
 * Models a VAST AdParameters element: an optional xmlEncoded flag plus the element text.
 * createFromXmlPullParser builds it from a parser, and writeToParcel and CREATOR carry it through
 * a Parcel in one shared field order.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser

@Keep
data class AdParameters(
    val xmlEncoded: Boolean?,
    val metaData: String?
) : Parcelable {

    override fun toString() = "AdParameters(xmlEncoded=$xmlEncoded, metaData=$metaData)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A nullable Boolean is sent as a presence flag and then the value: null writes only 0,
        // true writes 1 then 1, and false writes 1 then 0.
        writeInt(if (xmlEncoded != null) 1 else 0)
        xmlEncoded?.let {
            writeInt(if (it) 1 else 0)
        }
        writeString(metaData)
    }

    companion object : XmlUnmarshallable<AdParameters> {

        /**
         * @property ATTR_XML_ENCODED "xmlEncoded" attribute
         */
        private const val ATTR_XML_ENCODED = "xmlEncoded"

        @JvmField
        val CREATOR: Parcelable.Creator<AdParameters> = object : Parcelable.Creator<AdParameters> {

            override fun createFromParcel(source: Parcel) = source.run {
                // Arguments are evaluated left to right, so the flag is read first and the value
                // int is read only when the flag is non-zero, mirroring writeToParcel.
                AdParameters(
                    if (readInt() != 0) readInt() != 0 else null,
                    readString()
                )
            }

            override fun newArray(size: Int): Array<AdParameters?> = arrayOfNulls(size)
        }

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdParameters {
            val xmlEncoded = getBooleanOrNull(xpp, ATTR_XML_ENCODED)
            val metaData = getText(xpp)

            return AdParameters(
                xmlEncoded,
                metaData
            )
        }
    }
}
