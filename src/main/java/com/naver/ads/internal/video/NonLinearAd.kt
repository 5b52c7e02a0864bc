/*
 * Wraps a resolved ad together with one chosen non-linear creative and a mute flag, and exposes
 * that creative and its tracker through the typed base class. The tracker is looked up once, at
 * construction. Only the three constructor values go into a Parcel, in the order CREATOR reads
 * them back.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedNonLinear
import app.common.util.Preconditions

internal class NonLinearAd(
    ad: ResolvedAd,
    val isMuted: Boolean,
    private val suggestedCreative: ResolvedNonLinear,
) : BaseResolvedAd.TypedResolvedAd<ResolvedNonLinear>(ad, isMuted) {

    override val creative get() = suggestedCreative

    /**
     * This is computed at construction through the creative getter, which already returns
     * suggestedCreative. A null tracker fails construction, including when the object is rebuilt
     * from a parcel.
     */
    override val tracker: CreativeTracker = Preconditions.checkNotNull(
        getTracker(creative),
        "Tracker of Non Linear creative is required.",
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ad, flags)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as muted.
        parcel.writeInt(if (isMuted) 1 else 0)
        parcel.writeParcelable(suggestedCreative, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NonLinearAd> {
            override fun createFromParcel(parcel: Parcel): NonLinearAd {
                return NonLinearAd(
                    ad = parcel.readParcelable<ResolvedAd>(NonLinearAd::class.java.classLoader)!!,
                    isMuted = parcel.readInt() != 0,
                    suggestedCreative = parcel.readParcelable<ResolvedNonLinear>(NonLinearAd::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<NonLinearAd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
