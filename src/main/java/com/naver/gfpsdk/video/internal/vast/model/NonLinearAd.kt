/*
 * Models one VAST non-linear ad, built either by reading its XML element with a pull parser or by
 * restoring it from an Android Parcel. The companion's parser reads four attributes first, then
 * fills mutable lists from child elements and packs everything into the immutable data class.
 * writeToParcel and ParcelCreator.createFromParcel must keep the same field order and encoding,
 * because a Parcel carries no field names. equals and hashCode use all nine constructor
 * properties, list contents included.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import resource.ResourceContainer as NonLinearResources
import app.common.util.ValueDelegate
import util.addIfPresent
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Keep
data class NonLinearAd(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val nonLinearClickThrough: String?,
    val nonLinearClickTrackings: List<String>
) : Parcelable, NonLinearResources {

    companion object : XmlUnmarshallable<NonLinearAd> {

        @JvmField
        val CREATOR: Parcelable.Creator<NonLinearAd> = ParcelCreator()

        private const val ATTR_ID = "id"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_API_FRAMEWORK = "apiFramework"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_NON_LINEAR_CLICK_THROUGH = "NonLinearClickThrough"
        private const val ELEM_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAd {
            // XmlPullParser only returns attributes while positioned on a start tag, so all
            // attributes are read before readChildren.
            val id = xpp.readAttribute(ATTR_ID)
            val width = xpp.readInteger(ATTR_WIDTH)
            val height = xpp.readInteger(ATTR_HEIGHT)
            val apiFramework = xpp.readAttribute(ATTR_API_FRAMEWORK)

            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // Unlike the list fields, the click-through holds a single value, assigned inside its
            // lambda below.
            var nonLinearClickThrough: String? by ValueDelegate()
            val nonLinearClickTrackings = mutableListOf<String>()

            xpp.readChildren(
                ELEM_STATIC_RESOURCE to {
                    // A StaticResource element is handed to its own parser instead of being read
                    // as text, so it keeps its own structure.
                    staticResources.add(StaticResource.createFromXmlPullParser(xpp))
                },
                ELEM_IFRAME_RESOURCE to {
                    // Resources of the same kind accumulate in document order, which list equality
                    // later depends on.
                    iFrameResources.addIfPresent(xpp.readText())
                },
                ELEM_HTML_RESOURCE to {
                    htmlResources.addIfPresent(xpp.readText())
                },
                ELEM_NON_LINEAR_CLICK_THROUGH to {
                    nonLinearClickThrough = xpp.readText()
                },
                ELEM_NON_LINEAR_CLICK_TRACKING to {
                    nonLinearClickTrackings.addIfPresent(xpp.readText())
                }
            )

            return NonLinearAd(
                id,
                width,
                height,
                apiFramework,
                staticResources,
                iFrameResources,
                htmlResources,
                nonLinearClickThrough,
                nonLinearClickTrackings
            )
        }
    }

    /**
     * Lists print through their own toString, so each StaticResource appears in its own string
     * form.
     */
    override fun toString(): String {
        return "NonLinearAd(id=$id, width=$width, height=$height, apiFramework=$apiFramework, " +
                "staticResources=$staticResources, iFrameResources=$iFrameResources, " +
                "htmlResources=$htmlResources, nonLinearClickThrough=$nonLinearClickThrough, " +
                "nonLinearClickTrackings=$nonLinearClickTrackings)"
    }

    class ParcelCreator : Parcelable.Creator<NonLinearAd> {
        override fun createFromParcel(parcel: Parcel): NonLinearAd {
            val id = parcel.readString()
            // Each nullable Int is preceded by a presence flag
            val width = if (parcel.readInt() != 0) parcel.readInt() else null
            val height = if (parcel.readInt() != 0) parcel.readInt() else null
            val apiFramework = parcel.readString()
            // The count written by writeToParcel comes first; with two static resources the parcel
            // holds 2 followed by two StaticResource payloads, and the ArrayList is sized to
            // match.
            val staticResourceCount = parcel.readInt()
            val staticResources = ArrayList<StaticResource>(staticResourceCount).apply {
                repeat(staticResourceCount) {
                    add(StaticResource.CREATOR.createFromParcel(parcel))
                }
            }
            // writeToParcel writes these lists from non-null properties, so a length of at least
            // zero is stored and the non-null assertion holds for parcels it produced.
            val iFrameResources = parcel.createStringArrayList()!!
            val htmlResources = parcel.createStringArrayList()!!
            val nonLinearClickThrough = parcel.readString()
            val nonLinearClickTrackings = parcel.createStringArrayList()!!

            return NonLinearAd(
                id,
                width,
                height,
                apiFramework,
                staticResources,
                iFrameResources,
                htmlResources,
                nonLinearClickThrough,
                nonLinearClickTrackings
            )
        }

        /**
         * Called by the framework to size arrays of this type; entries start as null.
         */
        override fun newArray(size: Int): Array<NonLinearAd?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // Presence flag followed by the value, or 0 when absent
            if (width != null) {
                writeInt(1)
                writeInt(width)
            } else {
                writeInt(0)
            }
            if (height != null) {
                writeInt(1)
                writeInt(height)
            } else {
                writeInt(0)
            }
            writeString(apiFramework)
            writeInt(staticResources.size)
            for (staticResource in staticResources) {
                // Each StaticResource writes its fields inline with no count of its own, and
                // StaticResource.CREATOR reads them back in the same sequence.
                staticResource.writeToParcel(parcel, 0)
            }
            writeStringList(iFrameResources)
            writeStringList(htmlResources)
            writeString(nonLinearClickThrough)
            writeStringList(nonLinearClickTrackings)
        }
    }

    /**
     * Lists compare by content and order, so the same resources in a different order make two ads
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonLinearAd) return false
        if (id != other.id) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (apiFramework != other.apiFramework) return false
        if (staticResources != other.staticResources) return false
        if (iFrameResources != other.iFrameResources) return false
        if (htmlResources != other.htmlResources) return false
        if (nonLinearClickThrough != other.nonLinearClickThrough) return false
        if (nonLinearClickTrackings != other.nonLinearClickTrackings) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so absent fields add nothing
        // instead of throwing; the 31 multiplier makes field order matter.
        var result = id.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + apiFramework.hashCode()
        result = 31 * result + staticResources.hashCode()
        result = 31 * result + iFrameResources.hashCode()
        result = 31 * result + htmlResources.hashCode()
        result = 31 * result + nonLinearClickThrough.hashCode()
        result = 31 * result + nonLinearClickTrackings.hashCode()
        return result
    }
}
