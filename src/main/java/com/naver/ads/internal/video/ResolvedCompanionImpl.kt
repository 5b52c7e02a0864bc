/*
 * Holds one resolved VAST companion ad's properties and converts them to and from an Android
 * Parcel. writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so adding, removing or reordering a property means changing
 * both methods in step. Lists of parcelable items are written as a count followed by each item,
 * string lists go through the Parcel's own string-list calls, enums are stored by name, and
 * nullable numbers and booleans carry a leading marker int.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode
import com.naver.ads.video.vast.ResolvedCompanion.RequiredMode
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the list
 * contents.
 */
internal data class ResolvedCompanionImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<Extension>,
    override val trackingEvents: List<Tracking>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val required: RequiredMode?,
    override val width: Int,
    override val height: Int,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val xmlEncoded: Boolean?,
    override val altText: String?
) : ResolvedCompanion {

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcelable.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adId)
        // For example, a sequence of 3 writes 1 then 3, while null writes only 0, so the reader
        // consumes one int for null and two ints otherwise.
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)
        // The size goes first so the reader knows how many readParcelable calls to make; an empty
        // list writes just 0 and no items.
        out.writeInt(universalAdIds.size)
        for (universalAdId in universalAdIds) out.writeParcelable(universalAdId, flags)
        out.writeInt(creativeExtensions.size)
        for (creativeExtension in creativeExtensions) out.writeParcelable(creativeExtension, flags)
        out.writeInt(trackingEvents.size)
        for (trackingEvent in trackingEvents) out.writeParcelable(trackingEvent, flags)
        out.writeString(clickThroughUrlTemplate)
        // writeStringList stores its own length, and the reader matches it with
        // createStringArrayList.
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        if (required == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name, and the reader rebuilds it with valueOf,
            // which throws if that name is not a constant of RequiredMode.
            out.writeString(required.name)
        }
        // width and height are non-null, so they are written bare with no marker.
        out.writeInt(width)
        out.writeInt(height)
        if (assetWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetWidth)
        }
        if (assetHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetHeight)
        }
        if (expandedWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedHeight)
        }
        out.writeString(adSlotId)
        // renderingMode is non-null and is written by name without a marker; the reader turns it
        // back with valueOf.
        out.writeString(renderingMode.name)
        out.writeInt(staticResources.size)
        for (staticResource in staticResources) out.writeParcelable(staticResource, flags)
        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
        if (xmlEncoded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The boolean becomes an int, so false writes the pair 1, 0, true writes 1, 1, and
            // null writes only 0.
            out.writeInt(if (xmlEncoded) 1 else 0)
        }
        out.writeString(altText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedCompanionImpl> = object : Parcelable.Creator<ResolvedCompanionImpl> {
            override fun createFromParcel(parcel: Parcel): ResolvedCompanionImpl {
                val id = parcel.readString()
                val adId = parcel.readString()
                // The inner readInt is evaluated only when the marker is nonzero, which mirrors
                // the writer's one-int or two-int layout.
                val sequence = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
                val apiFramework = parcel.readString()
                val universalAdIdsCount = parcel.readInt()
                val universalAdIds = ArrayList<UniversalAdId>(universalAdIdsCount)
                repeat(universalAdIdsCount) {
                    // This class's class loader is used to create the nested parcelables, and !!
                    // throws if a null entry is read.
                    universalAdIds.add(parcel.readParcelable(ResolvedCompanionImpl::class.java.classLoader)!!)
                }
                val creativeExtensionsCount = parcel.readInt()
                val creativeExtensions = ArrayList<Extension>(creativeExtensionsCount)
                repeat(creativeExtensionsCount) {
                    creativeExtensions.add(parcel.readParcelable(ResolvedCompanionImpl::class.java.classLoader)!!)
                }
                val trackingEventsCount = parcel.readInt()
                val trackingEvents = ArrayList<Tracking>(trackingEventsCount)
                repeat(trackingEventsCount) {
                    trackingEvents.add(parcel.readParcelable(ResolvedCompanionImpl::class.java.classLoader)!!)
                }
                val clickThroughUrlTemplate = parcel.readString()
                val clickTrackingUrlTemplates = parcel.createStringArrayList()!!
                val customClickUrlTemplates = parcel.createStringArrayList()!!
                // Kotlin evaluates arguments in the order they appear at the call site, so the
                // parcel reads inside this argument list still happen in the same order as the
                // writes.
                return ResolvedCompanionImpl(
                    id = id,
                    adId = adId,
                    sequence = sequence,
                    apiFramework = apiFramework,
                    universalAdIds = universalAdIds,
                    creativeExtensions = creativeExtensions,
                    trackingEvents = trackingEvents,
                    clickThroughUrlTemplate = clickThroughUrlTemplate,
                    clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                    customClickUrlTemplates = customClickUrlTemplates,
                    required = if (parcel.readInt() == 0) null else RequiredMode.valueOf(parcel.readString()!!),
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    assetWidth = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    assetHeight = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    expandedWidth = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    expandedHeight = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    adSlotId = parcel.readString(),
                    renderingMode = RenderingMode.valueOf(parcel.readString()!!),
                    staticResources = parcel.readInt().let { count ->
                        ArrayList<StaticResource>(count).also { list ->
                            repeat(count) {
                                // Static resources are read like the earlier parcelable lists:
                                // first the count, then that many items in order.
                                list.add(parcel.readParcelable(ResolvedCompanionImpl::class.java.classLoader)!!)
                            }
                        }
                    },
                    iFrameResources = parcel.createStringArrayList()!!,
                    htmlResources = parcel.createStringArrayList()!!,
                    xmlEncoded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    altText = parcel.readString()
                )
            }

            // Supplies a null-filled array of the requested size, which the Parcelable mechanism
            // uses when unpacking arrays of this type.
            override fun newArray(size: Int): Array<ResolvedCompanionImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
