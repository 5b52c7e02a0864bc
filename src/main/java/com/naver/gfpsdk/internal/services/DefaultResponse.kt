/*
 * Holds a raw body string and makes it Parcelable by writing that one string and reading it back
 * through CREATOR; a null string read from the parcel throws.
 */
package com.naver.gfpsdk.internal.services

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DefaultResponse(val rawBody: String) : Parcelable {
    override fun toString() = "DefaultResponse(rawBody=$rawBody)"
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(rawBody)
    companion object CREATOR : Parcelable.Creator<DefaultResponse> {
        override fun createFromParcel(parcel: Parcel) = DefaultResponse(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DefaultResponse>(size)
    }
}
