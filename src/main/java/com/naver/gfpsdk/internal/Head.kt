/*
 * Holds a version and a description string for the response head, with Parcel and JSON
 * round-tripping. writeToParcel writes the two strings in a fixed order and ParcelCreator reads
 * them back in that same order. The companion exposes CREATOR and a JSON factory, which
 * AdCallResponse calls with the possibly null "head" object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class Head
@JvmOverloads
internal constructor(
    val version: String,
    val description: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Version must be written before description, because the creator assigns the two reads
        // positionally.
        out.writeString(version)
        out.writeString(description)
    }

    private class ParcelCreator : Parcelable.Creator<Head> {
        override fun createFromParcel(parcel: Parcel): Head {
            // Positional arguments: the first read becomes version, the second becomes
            // description; a null string in either slot throws.
            return Head(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Head?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonObjectReader<Head> {
        @JvmField
        val CREATOR: Parcelable.Creator<Head> = ParcelCreator()

        private const val KEY_VERSION = "version"
        private const val KEY_DESCRIPTION = "description"

        /**
         * 이 메서드는 Java 소스 호환성을 위해 정의되었습니다.
         *
         * @see createFromJSONObject
         */
        @JvmStatic
        fun fromJSONObject(jsonObject: JSONObject?): Head? {
            return createFromJSONObject(jsonObject)
        }

        /** Create Head from JSONObject. Check fields thoroughly. */
        override fun createFromJSONObject(jsonObject: JSONObject?): Head? {
            // AdCallResponse passes optJSONObject results straight in, so a missing "head" key
            // arrives here as null and becomes a null head.
            jsonObject ?: return null
            // Errors during construction turn into null rather than propagating to the caller.
            return runCatching {
                Head(
                    version = jsonObject.optString(KEY_VERSION),
                    description = jsonObject.optString(KEY_DESCRIPTION),
                )
            }.getOrNull()
        }
    }
}
