/*
 * Models a VAST AdSystem element: the version attribute and the ad server name taken from the
 * element text. createFromXmlPullParser builds it from a parser, and writeToParcel and CREATOR
 * copy both strings through a Parcel.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser

@Keep
data class AdSystem(
    val version: String?,
    val adServerName: String?
) : Parcelable {

    override fun toString() = "AdSystem(version=$version, adServerName=$adServerName)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The strings are written in constructor order, and createFromParcel must read them back
        // in this same order; a null string comes back as null.
        writeString(version)
        writeString(adServerName)
    }

    companion object : XmlUnmarshallable<AdSystem> {

        /**
         * @property ATTR_VERSION "version" attribute
         */
        private const val ATTR_VERSION = "version"

        @JvmField
        val CREATOR: Parcelable.Creator<AdSystem> = object : Parcelable.Creator<AdSystem> {

            override fun createFromParcel(source: Parcel) = source.run {
                // Reading into locals first keeps the two readString calls in write order, version
                // then server name.
                val version = readString()
                val adServerName = readString()

                AdSystem(
                    version,
                    adServerName
                )
            }

            override fun newArray(size: Int): Array<AdSystem?> = arrayOfNulls(size)
        }

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystem {
            val version = getAttribute(xpp, ATTR_VERSION)
            val adServerName = getText(xpp)

            return AdSystem(
                version,
                adServerName
            )
        }
    }
}
