/*
 * Collects the content strings of an element's Viewable, NotViewable and ViewUndetermined children
 * into three lists and carries them across Android parcels. The parser routes each child by
 * element name to a handler that appends its content. The parcel code writes and reads the three
 * lists in the same fixed order.
 */
package com.naver.ads.internal.video

import ads.vast.addIfNotNull
import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.ViewableImpression
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser

data class ViewableImpressionImpl(
    override val viewable: List<String>,
    override val notViewable: List<String>,
    override val viewUndetermined: List<String>
) : ViewableImpression {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order viewable, notViewable, viewUndetermined must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(viewable)
        out.writeStringList(notViewable)
        out.writeStringList(viewUndetermined)
    }

    @Suppress("UNUSED")
    class ViewableImpressionCreator : Parcelable.Creator<ViewableImpressionImpl> {

        override fun createFromParcel(parcel: Parcel): ViewableImpressionImpl {
            return ViewableImpressionImpl(
                viewable = parcel.createStringArrayList()!!,
                notViewable = parcel.createStringArrayList()!!,
                viewUndetermined = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ViewableImpressionImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlElementParser {
        /**
         * Child element names that parseElements matches against.
         */
        const val VIEWABLE = "Viewable"
        const val NOT_VIEWABLE = "NotViewable"
        const val VIEW_UNDETERMINED = "ViewUndetermined"

        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpressionImpl> = ViewableImpressionCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ViewableImpressionImpl {
            val viewableList = ArrayList<String>()
            val notViewableList = ArrayList<String>()
            val viewUndeterminedList = ArrayList<String>()

            // Each pair maps a child element name to a handler, and the handlers fill the local
            // lists through their closures. Content that comes back null is skipped, so each
            // handler call appends at most one entry.
            parseElements(
                xpp,
                VIEWABLE to {
                    viewableList.addIfNotNull(getContent(xpp))
                },
                NOT_VIEWABLE to {
                    notViewableList.addIfNotNull(getContent(xpp))
                },
                VIEW_UNDETERMINED to {
                    viewUndeterminedList.addIfNotNull(getContent(xpp))
                }
            )

            return ViewableImpressionImpl(
                viewable = viewableList,
                notViewable = notViewableList,
                viewUndetermined = viewUndeterminedList
            )
        }
    }
}
