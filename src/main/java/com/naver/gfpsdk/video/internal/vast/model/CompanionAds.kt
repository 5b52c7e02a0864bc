/*
 * Builds a companion-ads container from XML. The required attribute is turned into a Required
 * value, and nested Companion elements are parsed by CompanionAd into a list, all held in a
 * Parcelable data class.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import kotlinx.android.parcel.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Keep
@Parcelize
data class CompanionAds(val required: Required?,
                        val companions: List<CompanionAd>) : Parcelable {

    @Keep
    enum class Required {
        ALL, ANY, NONE;

        companion object {

            // Case-insensitive lookup by constant name; null when nothing matches.
            @JvmStatic
            fun parse(value: String?): Required? {

                // For example, "all" or "All" gives ALL and "some" gives null; a null value also
                // gives null.
                return values().firstOrNull { it.name.equals(value, true) }
            }
        }
    }

    companion object : XmlUnmarshallable<CompanionAds> {

        private const val ATTR_REQUIRED = "required"
        private const val ELEM_COMPANION = "Companion"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAds {

            val required = Required.parse(xpp.getStringAttributeValue(ATTR_REQUIRED))

            val companions = mutableListOf<CompanionAd>()
            // Maps the Companion tag to a handler that appends a CompanionAd read from the same
            // xpp; with no such children the list stays empty.
            xpp.parseElements(ELEM_COMPANION to {
                companions.add(CompanionAd.createFromXmlPullParser(xpp))
            })

            return CompanionAds(required = required, companions = companions)
        }
    }
}
