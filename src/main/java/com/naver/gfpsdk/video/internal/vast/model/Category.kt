/*
 * Models one category entry read from XML, pairing an authority with a category code. It is a
 * Parcelable data class, and both fields are nullable.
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
data class Category(
    val authority: String?,
    val categoryCode: String?) : Parcelable {

    /**
     * The companion object itself is the XML factory, so Category.Companion can be passed wherever
     * an XmlUnmarshallable<Category> is expected.
     */
    companion object : XmlUnmarshallable<Category> {

        private const val ATTR_AUTHORITY = "authority"

        // The authority comes from the attribute, the category code from the element's text.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Category {
            return Category(authority = xpp.getStringAttributeValue(ATTR_AUTHORITY), categoryCode = xpp.getContent())
        }
    }
}
