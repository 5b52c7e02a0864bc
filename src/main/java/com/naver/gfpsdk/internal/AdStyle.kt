/*
 * Holds a style type and id as two strings. They are written to a parcel in that order and read
 * back by PARCEL_CREATOR, or parsed from a JSON object by createFromJSONObject. CREATOR aliases
 * PARCEL_CREATOR for Android's lookup, and fromJson is the static Java entry to the JSON path.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class AdStyle(
    val type: String,
    val id: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(id)
    }

    companion object : JsonObjectReader<AdStyle?> {

        const val KEY_TYPE = "type"
        const val KEY_ID = "id"

        @JvmField
        val PARCEL_CREATOR: Parcelable.Creator<AdStyle> = object : Parcelable.Creator<AdStyle> {
            // Reads type and then id, matching writeToParcel; readString()!! throws if a null
            // string was stored in the parcel.
            override fun createFromParcel(parcel: Parcel): AdStyle {
                return AdStyle(
                    type = parcel.readString()!!,
                    id = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdStyle?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyle> = PARCEL_CREATOR

        /**
         * Null input or any exception gives null; missing keys give empty strings from optString
         * rather than null.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyle? {
            return jsonObject?.runCatching {
                AdStyle(
                    type = optString(KEY_TYPE),
                    id = optString(KEY_ID)
                )
            }?.getOrNull()
        }

        @Suppress("UNUSED")
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): AdStyle? {
            return createFromJSONObject(jsonObject)
        }
    }
}
