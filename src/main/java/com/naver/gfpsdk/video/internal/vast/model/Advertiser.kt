/*
 * Models a VAST Advertiser element: an id attribute and the advertiser name taken from the element
 * text. createFromXmlPullParser builds it from a parser, and writeToParcel and CREATOR copy both
 * strings through a Parcel.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser

@Keep
data class Advertiser(
    val id: String?,
    val name: String?
) : Parcelable {

    override fun toString() = "Advertiser(id=$id, name=$name)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The write order, id then name, is the order createFromParcel reads; swapping either side
        // would swap the two fields.
        writeString(id)
        writeString(name)
    }

    companion object : XmlUnmarshallable<Advertiser> {

        /**
         * @property ATTR_ID "id" attribute
         */
        private const val ATTR_ID = "id"

        @JvmField
        val CREATOR: Parcelable.Creator<Advertiser> = object : Parcelable.Creator<Advertiser> {

            override fun createFromParcel(source: Parcel) = source.run {
                val id = readString()
                val name = readString()

                Advertiser(
                    id,
                    name
                )
            }

            override fun newArray(size: Int): Array<Advertiser?> = arrayOfNulls(size)
        }

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Advertiser {
            // The id attribute is read first, and then the element text is read as the name.
            val id = getAttribute(xpp, ATTR_ID)
            val name = getText(xpp)

            return Advertiser(
                id,
                name
            )
        }
    }
}
