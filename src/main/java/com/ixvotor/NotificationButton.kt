/*
 * Holds a button's label and optional link and carries them across a Parcel.
 */
package com.ixvotor

import android.os.Parcel
import android.os.Parcelable

data class NotificationButton(
    val label: String,
    val link: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<NotificationButton> {
        override fun createFromParcel(parcel: Parcel): NotificationButton {
            // Reads the fields in the order they were written, label then link; only link may come
            // back null.
            return NotificationButton(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationButton?> {
            return arrayOfNulls(size)
        }
    }
}
