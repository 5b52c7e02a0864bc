/*
 * Represents a JavaScript resource element as an immutable value that can be built from XML or
 * passed through an Android Parcel. The companion reads the apiFramework and browserOptional
 * attributes and the element's text, and fails through Validate when either attribute is missing.
 * writeToParcel and JavaScriptResourceCreator must keep the same field order for a round trip to
 * work.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.JavaScriptResource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.gfpsdk.internal.util.Validate
import xml.XmlElementParser
import java.io.IOException

data class JavaScriptResourceImpl(
    override val apiFramework: String,
    override val browserOptional: Boolean,
    override val uri: String?
) : JavaScriptResource {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiFramework)
        // The flag is written as the int 1 or 0, and createFromParcel reads any nonzero int back
        // as true.
        dest.writeInt(if (browserOptional) 1 else 0)
        dest.writeString(uri)
    }

    companion object : XmlElementParser {
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val BROWSER_OPTIONAL_ATTR = "browserOptional"

        @JvmField
        val CREATOR: Parcelable.Creator<JavaScriptResourceImpl> = JavaScriptResourceCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): JavaScriptResourceImpl {
            val apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK_ATTR)
            val browserOptional = getBooleanAttributeValue(xpp, BROWSER_OPTIONAL_ATTR)
            // The element's text is stored unchecked as uri, and uri may be null.
            val content = getContent(xpp)
            return JavaScriptResourceImpl(
                apiFramework = Validate.checkNotNull(apiFramework, "apiFramework is required attribute."),
                browserOptional = Validate.checkNotNull(browserOptional, "browserOptional is required attribute."),
                uri = content
            )
        }
    }

    class JavaScriptResourceCreator : Parcelable.Creator<JavaScriptResourceImpl> {
        override fun createFromParcel(source: Parcel): JavaScriptResourceImpl {
            // Fields are read in the order writeToParcel wrote them: apiFramework, then the flag
            // int, then uri.
            return JavaScriptResourceImpl(
                apiFramework = source.readString()!!,
                browserOptional = source.readInt() != 0,
                uri = source.readString()
            )
        }

        override fun newArray(size: Int): Array<JavaScriptResourceImpl?> {
            return arrayOfNulls(size)
        }
    }
}
