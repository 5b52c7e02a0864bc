/*
 * Carries one mute-feedback code with its description and flattens it to a Parcel as two strings,
 * code first, then desc; the creator reads them back in the same order.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable

data class AdMuteFeedback(
    val code: String,
    val desc: String,
) : Parcelable {

    class AdMuteFeedbackCreator: Parcelable.Creator<AdMuteFeedback>{
        override fun createFromParcel(parcel: Parcel): AdMuteFeedback {
            // Both reads are asserted non-null, so a parcel holding a null string here throws
            // instead of producing an object.
            return AdMuteFeedback(
                code = parcel.readString()!!,
                desc = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdMuteFeedback?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(desc)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<AdMuteFeedback> = AdMuteFeedbackCreator()

    }
}
