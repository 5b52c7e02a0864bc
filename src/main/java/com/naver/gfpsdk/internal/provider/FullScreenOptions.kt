/*
 * Carries a channel key and two flags for a full-screen presentation as a Parcelable, writing the
 * key and then each flag as an int of 1 or 0.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable

data class FullScreenOptions(val receiverChannelKey: String, val changeOrientationIsAllowed: Boolean = false, val playOnCreate: Boolean = true) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullScreenOptions> = FullScreenOptionsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiverChannelKey)
        parcel.writeInt(if (changeOrientationIsAllowed) 1 else 0)
        parcel.writeInt(if (playOnCreate) 1 else 0)
    }

    class FullScreenOptionsCreator : Parcelable.Creator<FullScreenOptions> {
        override fun createFromParcel(parcel: Parcel): FullScreenOptions {
            // Arguments are read in the same order they were written: key, orientation flag, play
            // flag. Any nonzero int reads as true, and a null key string throws here.
            return FullScreenOptions(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FullScreenOptions?> {
            return arrayOfNulls(size)
        }
    }
}
