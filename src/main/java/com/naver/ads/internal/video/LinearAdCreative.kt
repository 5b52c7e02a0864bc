/*
 * Pairs a resolved ad with one chosen linear creative and one media file, so that playback code
 * can read duration, skip offset and media details from a single object. Construction fails
 * through Validate when getTracker returns null for the creative. writeToParcel writes only the
 * ad, the muted flag, the creative and the media file. LinearAdCreator reads them back in that
 * order and runs the constructor again, which recomputes every derived field.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.MediaFile
import ad.media.ResolvedAdMediaInfo
import com.naver.gfpsdk.internal.util.Validate

class LinearAdCreative(
    ad: ResolvedAd,
    val muted: Boolean,
    suggestedCreative: ResolvedLinear,
    val mediaFile: MediaFile
) : BaseResolvedAd.TypedResolvedAd<ResolvedLinear>(ad, muted) {

    override val creative: ResolvedLinear = suggestedCreative

    /**
     * If the creative yields no tracker, construction stops here with this message, so every
     * instance holds a non-null tracker.
     */
    override val tracker = Validate.checkNotNull(
        getTracker(creative),
        "Tracker of Linear creative is required."
    )

    val duration = suggestedCreative.duration
    val skipOffset = suggestedCreative.skipOffset
    /**
     * Built once at construction from mediaFile's uri, bitrate, width and height.
     */
    val mediaInfo = ResolvedAdMediaInfo(
        mediaFile.uri,
        mediaFile.bitrate,
        mediaFile.width,
        mediaFile.height
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ad, flags)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (muted) 1 else 0)
        dest.writeParcelable(creative, flags)
        dest.writeParcelable(mediaFile, flags)
    }

    class LinearAdCreator : Parcelable.Creator<LinearAdCreative> {

        override fun createFromParcel(parcel: Parcel): LinearAdCreative {
            // Each readParcelable uses this class's class loader. The !! and the cast throw if a
            // null was written in that slot.
            return LinearAdCreative(
                parcel.readParcelable<ResolvedAd>(
                    LinearAdCreative::class.java.classLoader
                )!!,
                parcel.readInt() != 0,
                parcel.readParcelable<ResolvedLinear>(
                    LinearAdCreative::class.java.classLoader
                )!!,
                parcel.readParcelable<MediaFile>(
                    LinearAdCreative::class.java.classLoader
                ) as MediaFile
            )
        }

        override fun newArray(size: Int): Array<LinearAdCreative?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LinearAdCreative> = LinearAdCreator()
    }
}
