/*
 * Describes a VAST JavaScript resource, parsed from an XML element's attributes and text or
 * restored from a Parcel. writeToParcel and CREATOR must agree on field order and on the two-int
 * encoding of the nullable Boolean.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * JavaScript resource with its API framework and browser-optional flag.
 */
@Keep
data class JavaScriptResource(
    val apiFramework: String?,
    val browserOptional: Boolean?,
    val uri: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(apiFramework)
            // A leading 1 marks a present value, 0 marks null
            browserOptional?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(uri)
        }
    }

    companion object : XmlUnmarshallable<JavaScriptResource> {

        @JvmField
        val CREATOR = object : Parcelable.Creator<JavaScriptResource> {
            override fun createFromParcel(source: Parcel): JavaScriptResource = JavaScriptResource(
                source.readString(),
                with(source) {
                    // Mirrors the writer: the first int says whether a second one follows, so a
                    // null value consumes only one int.
                    if (readInt() != 0) readInt() != 0 else null
                },
                source.readString()
            )
            override fun newArray(size: Int): Array<JavaScriptResource?> = arrayOfNulls(size)
        }

        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_BROWSER_OPTIONAL = "browserOptional"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): JavaScriptResource {
            // XmlPullParser exposes attributes only on a start tag, and arguments evaluate left to
            // right, so both attributes are read before the element text.
            return JavaScriptResource(
                xpp.readNullableString(ATTR_API_FRAMEWORK),
                xpp.readNullableBoolean(ATTR_BROWSER_OPTIONAL),
                xpp.readText()
            )
        }
    }
}
