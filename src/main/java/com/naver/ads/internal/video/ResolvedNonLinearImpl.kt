/*
 * Holds one resolved non-linear VAST creative as an immutable value and carries it across Android
 * Parcels. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. Both sides must therefore change together: adding, removing or
 * reordering a field on one side misaligns every later read. Lists of parcelable items go out as a
 * count followed by each item, and string lists use the Parcel string-list format.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * equals, hashCode and copy cover all twenty constructor properties. Every list is non-null, and
 * minSuggestedDuration is the only scalar that cannot be null.
 */
data class ResolvedNonLinearImpl(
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
    override val width: Int?,
    override val height: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val minSuggestedDuration: Long,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>
) : ResolvedNonLinear, Parcelable {

    /**
     * Returning 0 declares that the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence marker followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adId)
        // For example, a sequence of 3 writes the ints 1 and 3, while null writes only 0. That is
        // why the reader checks the marker before reading a value.
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        parcel.writeString(apiFramework)
        // The count comes first so the reader knows how many items follow. writeParcelable also
        // records each item's class so readParcelable can rebuild it.
        parcel.writeInt(universalAdIds.size)
        for (item in universalAdIds) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(creativeExtensions.size)
        for (item in creativeExtensions) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(trackingEvents.size)
        for (item in trackingEvents) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeString(clickThroughUrlTemplate)
        // writeStringList writes the size and then each string, and createStringArrayList on the
        // read side rebuilds the same list.
        parcel.writeStringList(clickTrackingUrlTemplates)
        parcel.writeStringList(customClickUrlTemplates)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (expandedWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expandedHeight)
        }
        // Booleans are stored as ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes a single 0.
        if (scalable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (scalable) 1 else 0)
        }
        if (maintainAspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (maintainAspectRatio) 1 else 0)
        }
        // This value is written with no presence marker because the property is non-nullable.
        parcel.writeLong(minSuggestedDuration)
        parcel.writeInt(staticResources.size)
        for (item in staticResources) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeStringList(iFrameResources)
        parcel.writeStringList(htmlResources)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResolvedNonLinearImpl> {

            // Kotlin evaluates named arguments in the order they appear here, so this argument
            // order is the read order and must match writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel): ResolvedNonLinearImpl {
                return ResolvedNonLinearImpl(
                    id = parcel.readString(),
                    adId = parcel.readString(),
                    sequence = if (parcel.readInt() == 0) null else parcel.readInt(),
                    apiFramework = parcel.readString(),
                    universalAdIds = mutableListOf<UniversalAdId>().apply {
                        // The count is read once, when the range is built, so a count of 0 yields
                        // an empty list. This class's class loader resolves each item's class.
                        // Items read back as null are skipped, which leaves the list shorter than
                        // the count without shifting later reads.
                        for (i in 0 until parcel.readInt()) {
                            parcel.readParcelable<UniversalAdId>(ResolvedNonLinearImpl::class.java.classLoader)?.let { add(it) }
                        }
                    },
                    creativeExtensions = mutableListOf<Extension>().apply {
                        for (i in 0 until parcel.readInt()) {
                            parcel.readParcelable<Extension>(ResolvedNonLinearImpl::class.java.classLoader)?.let { add(it) }
                        }
                    },
                    trackingEvents = mutableListOf<Tracking>().apply {
                        for (i in 0 until parcel.readInt()) {
                            parcel.readParcelable<Tracking>(ResolvedNonLinearImpl::class.java.classLoader)?.let { add(it) }
                        }
                    },
                    clickThroughUrlTemplate = parcel.readString(),
                    clickTrackingUrlTemplates = parcel.createStringArrayList()!!,
                    customClickUrlTemplates = parcel.createStringArrayList()!!,
                    width = if (parcel.readInt() == 0) null else parcel.readInt(),
                    height = if (parcel.readInt() == 0) null else parcel.readInt(),
                    expandedWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
                    expandedHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    scalable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    maintainAspectRatio = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    minSuggestedDuration = parcel.readLong(),
                    staticResources = mutableListOf<StaticResource>().apply {
                        // Static resources are read last among the parcelable lists, matching
                        // their position after minSuggestedDuration in writeToParcel.
                        for (i in 0 until parcel.readInt()) {
                            parcel.readParcelable<StaticResource>(ResolvedNonLinearImpl::class.java.classLoader)?.let { add(it) }
                        }
                    },
                    iFrameResources = parcel.createStringArrayList()!!,
                    htmlResources = parcel.createStringArrayList()!!
                )
            }

            // Used when a Parcel reads an array of these objects; each slot starts as null until
            // filled.
            override fun newArray(size: Int): Array<ResolvedNonLinearImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
