/*
 * Builds an icon model from VAST XML and passes it between Android components as a Parcel.
 * createFromXmlPullParser reads the attributes first, then collects child elements into local
 * lists. It resolves the offset against the already parsed duration only when it builds the
 * object. writeToParcel and IconCreator.createFromParcel share one field order. Nullable values
 * are preceded by a 1/0 presence flag, and the static resource list by its count.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.vast.TimeParser
import resource.ResourceContainer
import app.common.util.ValueDelegate as NullableDelegate
import util.addIfNotNull

/**
 * Icon element of a VAST document, read from XML and passed around as a [Parcelable].
 */
@Keep
data class Icon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    val duration: Long,
    val offset: Long,
    val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val iconClicks: IconClicks?,
    val iconViewTrackings: List<String>,
) : Parcelable,
    ResourceContainer {

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The sequence of writes here is the wire format, and IconCreator reads it back in exactly
     * this order, so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(program)
        // A nullable Int is written as a flag and then the value: width 300 writes 1 and then 300,
        // while null writes only 0, so the reader reads a value only after a nonzero flag.
        if (width != null) {
            dest.writeInt(1)
            dest.writeInt(width)
        } else {
            dest.writeInt(0)
        }
        if (height != null) {
            dest.writeInt(1)
            dest.writeInt(height)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(xPosition)
        dest.writeString(yPosition)
        dest.writeLong(duration)
        dest.writeLong(offset)
        dest.writeString(apiFramework)
        // The count goes first so the reader knows how many StaticResource entries to rebuild; an
        // empty list writes just 0 and no items.
        dest.writeInt(staticResources.size)
        for (staticResource in staticResources) {
            staticResource.writeToParcel(dest, 0)
        }
        dest.writeStringList(iFrameResources)
        dest.writeStringList(htmlResources)
        // Uses the same presence-flag scheme as width and height, but the nested object writes its
        // own fields after the flag.
        if (iconClicks != null) {
            dest.writeInt(1)
            iconClicks.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeStringList(iconViewTrackings)
    }

    companion object : XmlUnmarshallable<Icon> {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = IconCreator()

        /**
         * These strings are matched against VAST attribute and element names exactly as spelled
         * here.
         */
        private const val ATTR_PROGRAM = "program"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_X_POSITION = "xPosition"
        private const val ATTR_Y_POSITION = "yPosition"
        private const val ATTR_DURATION = "duration"
        private const val ATTR_OFFSET = "offset"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_ICON_CLICKS = "IconClicks"
        private const val ELEM_ICON_VIEW_TRACKING = "IconViewTracking"

        @Throws(XmlPullParserException::class, IOException::class)
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Icon {
            val program = xpp.readAttributeOrNull(ATTR_PROGRAM)
            val width = xpp.readIntegerOrNull(ATTR_WIDTH)
            val height = xpp.readIntegerOrNull(ATTR_HEIGHT)
            val xPosition = xpp.readAttributeOrNull(ATTR_X_POSITION)
            val yPosition = xpp.readAttributeOrNull(ATTR_Y_POSITION)
            // Duration is parsed before the children are read so it is ready as the base for
            // resolving the offset when the object is built.
            val duration = TimeParser.parseTime(xpp.readAttributeOrNull(ATTR_DURATION))
            // the offset is resolved against the parsed duration below
            val offsetString = xpp.readAttributeOrNull(ATTR_OFFSET)

            val apiFramework = xpp.readAttributeOrNull(ATTR_API_FRAMEWORK)
            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // This is a var because the handler lambda below assigns it; when more than one
            // IconClicks child appears, each assignment replaces the previous one, so the last one
            // wins.
            var iconClicks: IconClicks? by NullableDelegate()
            val iconViewTrackings = mutableListOf<String>()

            // Each pair maps a child element name to a handler that appends to the lists declared
            // above, so repeated children accumulate in document order.
            xpp.readChildren(
                ELEM_STATIC_RESOURCE to { staticResources.add(StaticResource.createFromXmlPullParser(xpp)) },
                ELEM_IFRAME_RESOURCE to { iFrameResources.addIfNotNull(xpp.readText()) },
                ELEM_HTML_RESOURCE to { htmlResources.addIfNotNull(xpp.readText()) },
                ELEM_ICON_CLICKS to { iconClicks = IconClicks.createFromXmlPullParser(xpp) },
                ELEM_ICON_VIEW_TRACKING to { iconViewTrackings.addIfNotNull(xpp.readText()) }
            )

            // The offset is resolved only here, by passing the raw offset string together with the
            // parsed duration.
            return Icon(
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = TimeParser.parseTimeOrPercent(offsetString, duration),
                apiFramework = apiFramework,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                iconClicks = iconClicks,
                iconViewTrackings = iconViewTrackings
            )
        }
    }

    class IconCreator : Parcelable.Creator<Icon> {
        /**
         * Constructor arguments are evaluated in the order written, which keeps these reads
         * aligned with writeToParcel; each flag is read first, and its value is read only when the
         * flag is nonzero.
         */
        override fun createFromParcel(source: Parcel) = Icon(
            program = source.readString(),
            width = if (source.readInt() != 0) source.readInt() else null,
            height = if (source.readInt() != 0) source.readInt() else null,
            xPosition = source.readString(),
            yPosition = source.readString(),
            duration = source.readLong(),
            offset = source.readLong(),
            apiFramework = source.readString(),
            staticResources = List(source.readInt()) { StaticResource.CREATOR.createFromParcel(source) },
            iFrameResources = source.createStringArrayList()!!,
            htmlResources = source.createStringArrayList()!!,
            iconClicks = if (source.readInt() != 0) IconClicks.CREATOR.createFromParcel(source) else null,
            iconViewTrackings = source.createStringArrayList()!!
        )

        /**
         * Supplies a typed array of nulls of the requested size for Parcel array reads.
         */
        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }
}
