/*
 * Holds one resolved VAST icon and converts it to and from an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two methods must always be changed together. Nullable ints are sent as a presence flag plus
 * value. The static resource list is sent as a count followed by each element as a Parcelable.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.raw.StaticResource

internal data class ResolvedIconImpl(
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val impressionUrlTemplates: List<String>,
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
) : ResolvedIcon {

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clickThroughUrlTemplate)
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        out.writeStringList(impressionUrlTemplates)
        out.writeString(program)
        // Nullable ints are written as a presence flag followed by the value.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, a width of 300 writes 1 then 300, while a null width writes only 0, so
            // the reader must skip the value read after a 0 flag.
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(xPosition)
        out.writeString(yPosition)
        out.writeLong(duration)
        out.writeLong(offset)
        out.writeString(apiFramework)
        // The count goes first so the reader can size the list and loop exactly that many times.
        // An empty list writes just 0.
        out.writeInt(staticResources.size)
        for (staticResource in staticResources) {
            out.writeParcelable(staticResource, flags)
        }
        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
    }

    companion object CREATOR : Parcelable.Creator<ResolvedIconImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedIconImpl {
            val clickThroughUrlTemplate = parcel.readString()
            // The non-null assertion holds for parcels from writeToParcel, because the written
            // lists are non-null properties.
            val clickTrackingUrlTemplates = parcel.createStringArrayList()!!
            val customClickUrlTemplates = parcel.createStringArrayList()!!
            val impressionUrlTemplates = parcel.createStringArrayList()!!
            val program = parcel.readString()
            // Width and height use opposite-looking tests with the same meaning: a 0 flag gives
            // null, and any other flag reads the next int.
            val width = if (parcel.readInt() == 0) null else parcel.readInt()
            val height = if (parcel.readInt() != 0) parcel.readInt() else null
            val xPosition = parcel.readString()
            val yPosition = parcel.readString()
            val duration = parcel.readLong()
            val offset = parcel.readLong()
            val apiFramework = parcel.readString()
            val staticResourceCount = parcel.readInt()
            val staticResources = ArrayList<StaticResource?>(staticResourceCount)
            repeat(staticResourceCount) {
                // The class loader of ResolvedIconImpl is used to find the Parcelable creator for
                // each StaticResource.
                staticResources.add(parcel.readParcelable(ResolvedIconImpl::class.java.classLoader))
            }
            val iFrameResources = parcel.createStringArrayList()!!
            val htmlResources = parcel.createStringArrayList()!!
            // The list is built as nullable because readParcelable returns a nullable type, so it
            // is cast to List<StaticResource> with the unchecked warning suppressed.
            @Suppress("UNCHECKED_CAST")
            return ResolvedIconImpl(
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                customClickUrlTemplates = customClickUrlTemplates,
                impressionUrlTemplates = impressionUrlTemplates,
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResources = staticResources as List<StaticResource>,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
            )
        }

        /**
         * Required by Parcelable.Creator so typed arrays of this class can be created from a
         * Parcel.
         */
        override fun newArray(size: Int): Array<ResolvedIconImpl?> = arrayOfNulls(size)
    }
}
