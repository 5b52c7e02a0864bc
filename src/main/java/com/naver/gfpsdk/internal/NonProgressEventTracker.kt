/*
 * Records a tracking URI, whether it fires only once, whether it has already fired, and a path
 * suffix, and can be written to a Parcel and restored from one. fired and postfixPath are mutable
 * and default to false and an empty string. @JvmOverloads gives Java callers constructors that
 * leave them out.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Non-progress event tracker.
 */
data class NonProgressEventTracker
@JvmOverloads
constructor(
    override val uri: String,
    override val oneTime: Boolean,
    override var fired: Boolean = false,
    override var postfixPath: String = ""
) : EventTracker(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // The order uri, oneTime, fired, postfixPath is the wire format that the creator reads back;
    // booleans are stored as 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeInt(if (oneTime) 1 else 0)
        parcel.writeInt(if (fired) 1 else 0)
        parcel.writeString(postfixPath)
    }

    internal class NonProgressEventTrackerParcelCreator : Parcelable.Creator<NonProgressEventTracker> {
        /**
         * Any non-zero int reads as true, and a null uri or postfixPath fails checkNotNull.
         */
        override fun createFromParcel(parcel: Parcel): NonProgressEventTracker {
            return NonProgressEventTracker(
                uri = checkNotNull(parcel.readString()),
                oneTime = parcel.readInt() != 0,
                fired = parcel.readInt() != 0,
                postfixPath = checkNotNull(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<NonProgressEventTracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonProgressEventTracker> = NonProgressEventTrackerParcelCreator()
    }
}
