/*
 * Models a companion ad that is built either from an XML pull parser positioned on its element or
 * from a Parcel. createFromXmlPullParser reads every attribute first while the parser is still on
 * the start tag. It then hands child-element handlers to readChildren, which fill local lists and
 * vars that become the immutable instance. writeToParcel and ParcelCreator.createFromParcel carry
 * no field names, so both must keep the same field order. The private Parcel extensions at the end
 * define how nullable ints, nullable parcelables and lists are laid out.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import resource.ResourceContainer as CompanionResources
import util.addIfNotNull

/**
 * Size and id attributes stay null when absent, so they are never confused with zero or an empty
 * string. renderingMode is not nullable because parsing falls back to DEFAULT.
 */
@Keep
data class CompanionAd(
    val width: Int?,
    val height: Int?,
    val id: String?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    val renderingMode: RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val adParameters: AdParameters?,
    val companionClickTrackings: List<String>,
    val companionClickThrough: String?,
    val trackingEvents: List<Tracking>,
) : Parcelable, CompanionResources {

    @Keep
    enum class RenderingMode {
        DEFAULT,
        END_CARD,
        CONCURRENT;

        companion object {
            // Case-insensitive match on the constant name, with hyphens read as underscores; null
            // when nothing matches.
            @JvmStatic
            fun parse(name: String?): RenderingMode? {
                // Example: "end-card" becomes "end_card", which matches END_CARD ignoring case. A
                // null name leaves the argument null, and equals(null) is false for every
                // constant.
                return values().firstOrNull { it.name.equals(name?.replace('-', '_'), ignoreCase = true) }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableInt(width)
        parcel.writeNullableInt(height)
        parcel.writeString(id)
        parcel.writeNullableInt(assetWidth)
        parcel.writeNullableInt(assetHeight)
        parcel.writeNullableInt(expandedWidth)
        parcel.writeNullableInt(expandedHeight)
        parcel.writeString(adSlotId)
        // Stored by constant name because createFromParcel restores it with valueOf, which throws
        // for a name no constant has.
        parcel.writeString(renderingMode.name)
        // The one-argument call resolves to the private extension below, not the framework
        // overload with flags. Items are written without class names, so the reader must pass
        // StaticResource.CREATOR.
        parcel.writeParcelableList(staticResources)
        parcel.writeStringList(iFrameResources)
        parcel.writeStringList(htmlResources)
        // Written as a presence flag and then the object's own fields, which
        // readNullableParcelable mirrors with AdParameters.CREATOR.
        parcel.writeNullableParcelable(adParameters)
        parcel.writeStringList(companionClickTrackings)
        parcel.writeString(companionClickThrough)
        parcel.writeParcelableList(trackingEvents)
    }

    companion object : XmlUnmarshallable<CompanionAd> {

        @JvmField
        val CREATOR: Parcelable.Creator<CompanionAd> = ParcelCreator()

        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_ID = "id"
        private const val ATTR_ASSET_WIDTH = "assetWidth"
        private const val ATTR_ASSET_HEIGHT = "assetHeight"
        private const val ATTR_EXPANDED_WIDTH = "expandedWidth"
        private const val ATTR_EXPANDED_HEIGHT = "expandedHeight"
        private const val ATTR_AD_SLOT_ID = "adSlotID"
        private const val ATTR_RENDERING_MODE = "renderingMode"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        private const val ELEM_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAd {
            val width = xpp.readIntegerOrNull(ATTR_WIDTH)
            val height = xpp.readIntegerOrNull(ATTR_HEIGHT)
            val id = xpp.readStringOrNull(ATTR_ID)
            val assetWidth = xpp.readIntegerOrNull(ATTR_ASSET_WIDTH)
            val assetHeight = xpp.readIntegerOrNull(ATTR_ASSET_HEIGHT)
            val expandedWidth = xpp.readIntegerOrNull(ATTR_EXPANDED_WIDTH)
            val expandedHeight = xpp.readIntegerOrNull(ATTR_EXPANDED_HEIGHT)
            val adSlotId = xpp.readStringOrNull(ATTR_AD_SLOT_ID)
            // A missing or unmatched attribute gives DEFAULT. For example, "concurrent" gives
            // CONCURRENT, while "overlay" gives DEFAULT.
            val renderingMode = RenderingMode.parse(xpp.readStringOrNull(ATTR_RENDERING_MODE))
                ?: RenderingMode.DEFAULT

            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // Declared var because the handler lambdas assign it. If the element appears twice,
            // the later one replaces the earlier.
            var adParameters: AdParameters? = null
            val companionClickTrackings = mutableListOf<String>()
            var companionClickThrough: String? = null
            val trackingEvents = mutableListOf<Tracking>()

            // Each pair maps a child element name to the lambda run when that child is met. Every
            // lambda reads from the same xpp and writes into the locals above.
            xpp.readChildren(
                ELEM_STATIC_RESOURCE to {
                    staticResources.add(StaticResource.createFromXmlPullParser(xpp))
                },
                ELEM_IFRAME_RESOURCE to {
                    // Only non-null text is kept, so the list can have fewer entries than there
                    // are IFrameResource elements.
                    iFrameResources.addIfNotNull(xpp.readTextOrNull())
                },
                ELEM_HTML_RESOURCE to {
                    htmlResources.addIfNotNull(xpp.readTextOrNull())
                },
                ELEM_AD_PARAMETERS to {
                    adParameters = AdParameters.createFromXmlPullParser(xpp)
                },
                ELEM_COMPANION_CLICK_TRACKING to {
                    companionClickTrackings.addIfNotNull(xpp.readTextOrNull())
                },
                ELEM_COMPANION_CLICK_THROUGH to {
                    companionClickThrough = xpp.readTextOrNull()
                },
                ELEM_TRACKING_EVENTS to {
                    // Tracking is matched only inside TrackingEvents. Entries from several
                    // TrackingEvents blocks all append to the same list.
                    xpp.readChildren(
                        ELEM_TRACKING to {
                            trackingEvents.add(Tracking.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            return CompanionAd(
                width,
                height,
                id,
                assetWidth,
                assetHeight,
                expandedWidth,
                expandedHeight,
                adSlotId,
                renderingMode,
                staticResources,
                iFrameResources,
                htmlResources,
                adParameters,
                companionClickTrackings,
                companionClickThrough,
                trackingEvents
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<CompanionAd> {
        override fun createFromParcel(parcel: Parcel): CompanionAd {
            // Reads run in exactly the order writeToParcel wrote. The !! on the rendering mode
            // holds because writeToParcel always writes a constant name. createStringArrayList
            // pairs with writeStringList.
            return CompanionAd(
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                RenderingMode.valueOf(parcel.readString()!!),
                parcel.readParcelableList(StaticResource.CREATOR),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readNullableParcelable(AdParameters.CREATOR),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readParcelableList(Tracking.CREATOR)
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CompanionAd?> = arrayOfNulls(size)
    }
}

// Nullable values are written as a presence flag (1 or 0) followed by the value.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value != null) {
        writeInt(1)
        writeInt(value)
    } else {
        writeInt(0)
    }
}

/**
 * The value is written inline with flags 0 and no class name. Only a reader that already knows the
 * matching creator can rebuild it.
 */
private fun Parcel.writeNullableParcelable(value: Parcelable?) {
    if (value != null) {
        writeInt(1)
        value.writeToParcel(this, 0)
    } else {
        writeInt(0)
    }
}

// Lists are written as their size followed by each item.
private fun Parcel.writeParcelableList(items: List<Parcelable>) {
    writeInt(items.size)
    for (item in items) {
        item.writeToParcel(this, 0)
    }
}

/**
 * Any non-zero flag counts as present. Example: ints 1, 42 give 42, while a single 0 gives null
 * and consumes one int.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null

private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() != 0) creator.createFromParcel(this) else null

/**
 * The count is the size written by writeParcelableList. A count of 2 calls
 * creator.createFromParcel twice, and a count of 0 returns an empty list. A negative count makes
 * the ArrayList constructor throw.
 */
private fun <T> Parcel.readParcelableList(creator: Parcelable.Creator<T>): ArrayList<T> {
    var count = readInt()
    val items = ArrayList<T>(count)
    while (count != 0) {
        items.add(creator.createFromParcel(this))
        count--
    }
    return items
}
