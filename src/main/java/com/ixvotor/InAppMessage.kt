/*
 * A message identified only by its id. It can be built from JSON, passed through a Parcel, or
 * turned into a Bundle or a map keyed by "id".
 */
package com.ixvotor

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import messaging.BundleConvertible

import org.json.JSONObject

data class InAppMessage(
    val id: String
): Parcelable, BundleConvertible {
    /**
     * org.json getString throws if "id" is absent, so a message cannot be built without one.
     */
    constructor(jsonObject: JSONObject) : this(
        id = jsonObject.getString("id")
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString("id", id)
        }
    }

    override fun toHashMap() = hashMapOf<String, Any?>(
        "id" to id
    )

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel): InAppMessage {
            // Reads back the single string that writeToParcel wrote, and the non-null assertion
            // fails if that string is null.
            return InAppMessage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InAppMessage?> {
            return arrayOfNulls(size)
        }
    }

}
