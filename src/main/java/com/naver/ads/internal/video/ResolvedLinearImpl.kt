/*
 * Holds a resolved VAST linear creative as an immutable value and carries it across Android Parcel
 * boundaries. The secondary constructor copies another ResolvedLinear and swaps in a new media
 * file list. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * exactly that order. Any field that is added, removed or moved must be changed in both places, or
 * every later read will be misaligned.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * As a data class, equals, hashCode and copy use all seventeen constructor properties, including
 * every list.
 */
internal data class ResolvedLinearImpl(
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
    override val duration: Long,
    override val skipOffset: Long,
    override val mediaFiles: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
    override val icons: List<ResolvedIcon>,
) : ResolvedLinear {

    /**
     * Copies any ResolvedLinear implementation with only mediaFiles replaced. The other values are
     * passed by reference, so their lists are shared with the source rather than rebuilt.
     */
    constructor(linear: ResolvedLinear, newMediaFiles: List<MediaFile>) : this(
        linear.id,
        linear.adId,
        linear.sequence,
        linear.apiFramework,
        linear.universalAdIds,
        linear.creativeExtensions,
        linear.trackingEvents,
        linear.clickThroughUrlTemplate,
        linear.clickTrackingUrlTemplates,
        linear.customClickUrlTemplates,
        linear.duration,
        linear.skipOffset,
        newMediaFiles,
        linear.mezzanine,
        linear.interactiveCreativeFile,
        linear.closedCaptionFiles,
        linear.icons,
    )

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adId)
        // Presence marker (0 = null, 1 = present) followed by the value
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, sequence 3 writes 1 and then 3, while null writes only 0. The reader
            // therefore reads a second int only after a non-zero marker.
            parcel.writeInt(sequence)
        }
        parcel.writeString(apiFramework)
        // Each list is written as its size followed by its elements
        parcel.writeInt(universalAdIds.size)
        // The loop variable shadows the adId property, so inside the loop adId is a UniversalAdId
        // element and not the String field.
        for (adId in universalAdIds) {
            parcel.writeParcelable(adId, flags)
        }
        parcel.writeInt(creativeExtensions.size)
        for (extension in creativeExtensions) {
            parcel.writeParcelable(extension, flags)
        }
        parcel.writeInt(trackingEvents.size)
        for (tracking in trackingEvents) {
            parcel.writeParcelable(tracking, flags)
        }
        parcel.writeString(clickThroughUrlTemplate)
        // writeStringList records its own length, so these two lists get no separate size int.
        // createStringArrayList reads them back in the same order.
        parcel.writeStringList(clickTrackingUrlTemplates)
        parcel.writeStringList(customClickUrlTemplates)
        parcel.writeLong(duration)
        parcel.writeLong(skipOffset)
        parcel.writeInt(mediaFiles.size)
        for (mediaFile in mediaFiles) {
            parcel.writeParcelable(mediaFile, flags)
        }
        // writeParcelable accepts null, so the optional mezzanine and interactive file need no
        // presence marker of their own.
        parcel.writeParcelable(mezzanine, flags)
        parcel.writeParcelable(interactiveCreativeFile, flags)
        parcel.writeInt(closedCaptionFiles.size)
        for (closedCaptionFile in closedCaptionFiles) {
            parcel.writeParcelable(closedCaptionFile, flags)
        }
        parcel.writeInt(icons.size)
        for (icon in icons) {
            parcel.writeParcelable(icon, flags)
        }
    }

    /**
     * The companion object is named CREATOR so that Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ResolvedLinearImpl> {
        /**
         * The suppression covers casting each ArrayList with nullable elements to the non-null
         * list type the constructor expects.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResolvedLinearImpl = ResolvedLinearImpl(
            id = parcel.readString(),
            adId = parcel.readString(),
            sequence = if (parcel.readInt() == 0) null else parcel.readInt(),
            apiFramework = parcel.readString(),
            universalAdIds = parcel.readInt().let { size ->
                ArrayList<UniversalAdId?>(size).apply {
                    // The list is presized to the size int just read, and then that many elements
                    // are read in order. A size of 0 yields an empty list and consumes nothing
                    // further.
                    repeat(size) {
                        // This class's class loader is used to instantiate each element's
                        // Parcelable class during reading.
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<UniversalAdId>,
            creativeExtensions = parcel.readInt().let { size ->
                ArrayList<Extension?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<Extension>,
            trackingEvents = parcel.readInt().let { size ->
                ArrayList<Tracking?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<Tracking>,
            clickThroughUrlTemplate = parcel.readString(),
            clickTrackingUrlTemplates = parcel.createStringArrayList()!!,
            customClickUrlTemplates = parcel.createStringArrayList()!!,
            duration = parcel.readLong(),
            skipOffset = parcel.readLong(),
            mediaFiles = parcel.readInt().let { size ->
                ArrayList<MediaFile?>(size).apply {
                    // The media files are read at this point, after duration and skipOffset,
                    // because writeToParcel writes them in the same position.
                    repeat(size) {
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<MediaFile>,
            mezzanine = parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
            interactiveCreativeFile = parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
            closedCaptionFiles = parcel.readInt().let { size ->
                ArrayList<ClosedCaptionFile?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<ClosedCaptionFile>,
            icons = parcel.readInt().let { size ->
                ArrayList<ResolvedIcon?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader))
                    }
                }
            } as List<ResolvedIcon>,
        )

        /**
         * Android uses this to allocate typed arrays when it unparcels arrays of this class. The
         * slots start as null.
         */
        override fun newArray(size: Int): Array<ResolvedLinearImpl?> = arrayOfNulls(size)
    }
}
