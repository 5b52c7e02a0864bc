/*
 * Holds the type, apiFramework and variableDuration attributes plus the content of an interactive
 * creative file element, parsed from XML and carried across Android parcels.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser

data class InteractiveCreativeFileImpl(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?
) : InteractiveCreativeFile {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(apiFramework)
        // A presence flag precedes the nullable boolean.
        val variableDurationFlag = @Suppress("IfThenToElvis") if (variableDuration == null) {
            0
        } else {
            out.writeInt(1)
            if (variableDuration) 1 else 0
        }
        out.writeInt(variableDurationFlag)
        out.writeString(uri)
    }

    @Suppress("UNUSED")
    class InteractiveCreativeFileCreator : Parcelable.Creator<InteractiveCreativeFileImpl> {

        override fun createFromParcel(parcel: Parcel): InteractiveCreativeFileImpl {
            return InteractiveCreativeFileImpl(
                type = parcel.readString(),
                apiFramework = parcel.readString(),
                variableDuration = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractiveCreativeFileImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlElementParser {
        /**
         * Attribute names looked up on the element's start tag.
         */
        const val TYPE = "type"
        const val API_FRAMEWORK = "apiFramework"
        const val VARIABLE_DURATION = "variableDuration"

        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> = InteractiveCreativeFileCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InteractiveCreativeFileImpl {
            // Kotlin evaluates these arguments in the written order, so the three attribute reads
            // happen while the parser still sits on the start tag, where XmlPullParser exposes
            // attributes, before getContent reads the element body.
            return InteractiveCreativeFileImpl(
                type = getStringAttributeValue(xpp, TYPE),
                apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK),
                variableDuration = getBooleanAttributeValue(xpp, VARIABLE_DURATION),
                uri = getContent(xpp)
            )
        }
    }
}
