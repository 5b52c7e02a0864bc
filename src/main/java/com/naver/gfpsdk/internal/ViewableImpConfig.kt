/*
 * Carries a viewable-impression ratio and a duration in ms, read from JSON or passed through a
 * Parcel as a double followed by a long.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class ViewableImpConfig(val ratio: Double, val ms: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(ratio)
        out.writeLong(ms)
    }

    class ParcelCreator : Parcelable.Creator<ViewableImpConfig> {

        /**
         * Config2 calls this right after its presence flag, so the fields read here must stay in
         * step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ViewableImpConfig(
            parcel.readDouble(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<ViewableImpConfig?>(size)
    }

    companion object : JsonObjectReader<ViewableImpConfig?> {
        const val DEFAULT_RATIO = 0.0
        const val RATIO_KEY = "ratio"
        const val MS_KEY = "ms"

        /**
         * Exposed as a static field so that Parcelable lookup and Config2 can reach it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpConfig> = ParcelCreator()

        override fun createFromJSONObject(jsonObject: JSONObject?): ViewableImpConfig? {
            if (jsonObject == null) {
                return null
            }
            return runCatching {
                // A missing ratio becomes 0.0 and a missing ms becomes 0. For example,
                // {"ratio":0.5} gives ratio 0.5 and ms 0, while a null input returns null before
                // this point.
                ViewableImpConfig(
                    jsonObject.optDouble(RATIO_KEY, DEFAULT_RATIO),
                    jsonObject.optLong(MS_KEY)
                )
            }.getOrNull()
        }
    }
}
