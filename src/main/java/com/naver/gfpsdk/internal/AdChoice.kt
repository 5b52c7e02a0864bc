/*
 * Holds two AdChoice strings and converts them to and from an Android Parcel or a JSON object. The
 * Parcel side writes the two strings in one fixed order that the creator reads back. The companion
 * supplies CREATOR for Parcelable and a JSON factory that returns null on null input or on any
 * parsing failure.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class AdChoice
@JvmOverloads
constructor(
    val privacy: String,
    val mute: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Order matters: createFromParcel reads privacy first, then mute.
        out.writeString(privacy)
        out.writeString(mute)
    }

    private class ParcelCreator : Parcelable.Creator<AdChoice> {
        override fun createFromParcel(parcel: Parcel): AdChoice {
            // Both not-null assertions throw if either string was written as null.
            return AdChoice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdChoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonObjectReader<AdChoice> {
        @JvmField
        val CREATOR: Parcelable.Creator<AdChoice> = ParcelCreator()

        /**
         * The JSON key is "priv", not the property name, so renaming the property does not change
         * the wire key.
         */
        private const val KEY_PRIVACY = "priv"
        private const val KEY_MUTE = "mute"

        /**
         * 이 메서드는 Java 소스 호환성을 위해 정의되었습니다.
         *
         * @see createFromJSONObject
         */
        @JvmStatic
        fun fromJSONObject(jsonObject: JSONObject?): AdChoice? {
            return createFromJSONObject(jsonObject)
        }

        /** Create AdChoice from JSONObject. Check fields thoroughly. */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdChoice? {
            jsonObject ?: return null
            // Any exception during construction is swallowed and yields null instead of a partial
            // object.
            return runCatching {
                AdChoice(
                    privacy = jsonObject.optString(KEY_PRIVACY),
                    mute = jsonObject.optString(KEY_MUTE)
                )
            }.getOrNull()
        }
    }
}
