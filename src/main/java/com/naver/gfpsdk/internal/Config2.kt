/*
 * Holds an SDK init timestamp, an optional ViewableImpConfig and an ad choice value, built from a
 * JSON object or moved through a Parcel. The Parcel layout is a long, an int presence flag, the
 * nested config's fields when that flag is 1, and then an int. The reader must consume these in
 * the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class Config2(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val adChoice: Int
) : Parcelable {

    override fun toString() =
        "Config(sdkInitLastUpdateMillis=$sdkInitLastUpdateMillis, viewableImpConfig=$viewableImpConfig, adChoice=$adChoice)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sdkInitLastUpdateMillis)
        // Presence flag for the optional viewable impression config
        if (viewableImpConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            viewableImpConfig.writeToParcel(out, flags)
        }
        out.writeInt(adChoice)
    }

    class ParcelCreator : Parcelable.Creator<Config2> {

        /**
         * Reads in writeToParcel's order. A zero flag gives a null viewableImpConfig, and any
         * other value hands the parcel to the nested creator before the final int is read.
         */
        override fun createFromParcel(parcel: Parcel) = Config2(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else ViewableImpConfig.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Config2?>(size)
    }

    companion object : JsonObjectReader<Config2?> {
        const val SDK_INIT_LAST_UPDATE_KEY = "sdkInitLastUpdateMillis"
        const val IMP_KEY = "imp"
        const val AD_CHOICE_KEY = "adChoice"

        @JvmField
        val CREATOR: Parcelable.Creator<Config2> = ParcelCreator()

        override fun createFromJSONObject(jsonObject: JSONObject?): Config2? {
            if (jsonObject == null) {
                return null
            }
            // Any exception thrown while building turns into a null result instead of propagating.
            return runCatching {
                // Missing keys fall back to defaults: the timestamp becomes 0 and adChoice becomes
                // -1. A missing or non-object "imp" value makes optJSONObject return null, which
                // yields a null viewableImpConfig.
                Config2(
                    jsonObject.optLong(SDK_INIT_LAST_UPDATE_KEY),
                    ViewableImpConfig.createFromJSONObject(jsonObject.optJSONObject(IMP_KEY)),
                    jsonObject.optInt(AD_CHOICE_KEY, -1)
                )
            }.getOrNull()
        }
    }
}
