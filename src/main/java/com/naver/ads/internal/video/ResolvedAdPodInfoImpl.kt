/*
 * Describes where a resolved ad sits in its pod, given as its position, the pod's ad count and a
 * time offset in milliseconds, and lets this be passed through a Parcel. With no arguments it
 * yields position 1 of 1 at offset 0.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAdPodInfo

internal data class ResolvedAdPodInfoImpl(
    override val adPosition: Int = 1,
    override val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0L
) : ResolvedAdPodInfo {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as int, int, long in declaration order, and the creator reads them by
     * position with readInt, readInt, readLong, so reordering either side swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adPosition)
        out.writeInt(totalAds)
        out.writeLong(timeOffsetMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedAdPodInfoImpl> = ResolvedAdPodInfoParcelCreator()
    }


    private class ResolvedAdPodInfoParcelCreator : Parcelable.Creator<ResolvedAdPodInfoImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedAdPodInfoImpl {
            return ResolvedAdPodInfoImpl(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ResolvedAdPodInfoImpl?> {
            return arrayOfNulls(size)
        }
    }
}
