/*
 * Describes one tracker tied to an offset, with a mutable fired flag and postfix path, and lets it
 * cross a Parcel. writeToParcel writes five fields in a fixed order, and CREATOR reads them back
 * in that same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class ProgressEventTracker @JvmOverloads constructor(
    override val uri: String,
    override val oneTime: Boolean,
    val offset: Long,
    override var fired: Boolean = false,
    override var postfixPath: String = "",
) : EventTracker(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uri)
            // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any
            // nonzero value as true.
            writeInt(if (oneTime) 1 else 0)
            writeLong(offset)
            writeInt(if (fired) 1 else 0)
            writeString(postfixPath)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressEventTracker> =
            object : Parcelable.Creator<ProgressEventTracker> {
                override fun createFromParcel(source: Parcel): ProgressEventTracker {
                    // Kotlin evaluates named arguments in the order they are written here. That
                    // order must stay the same as the write order in writeToParcel, or fields will
                    // be read from the wrong positions.
                    return ProgressEventTracker(
                        uri = source.readString()!!,
                        oneTime = source.readInt() != 0,
                        offset = source.readLong(),
                        fired = source.readInt() != 0,
                        postfixPath = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ProgressEventTracker?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
