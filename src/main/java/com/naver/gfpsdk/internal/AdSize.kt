/*
 * Holds a width and height in dp and converts each to pixels through DensityUtils, returning -1
 * for negative values instead of converting them. It is written to a parcel as two ints, width
 * then height, and it is parsed from JSON, with a null result on null input or on failure.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject
import com.naver.gfpsdk.internal.util.DeviceUtils as DensityUtils

data class AdSize(
    val width: Int,
    val height: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    /**
     * A negative height returns -1 at once, e.g. height -2 gives -1 and never reaches dpToPixels;
     * zero and positive values are converted.
     */
    fun getHeightPixels(context: Context): Int {
        return if (height < 0) {
            -1
        } else {
            DensityUtils.dpToPixels(context, height)
        }
    }

    /**
     * Same rule as getHeightPixels, applied to width.
     */
    fun getWidthPixels(context: Context): Int {
        return if (width < 0) {
            -1
        } else {
            DensityUtils.dpToPixels(context, width)
        }
    }

    companion object : JsonObjectReader<AdSize?> {

        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        @JvmField
        val PARCEL_CREATOR: Parcelable.Creator<AdSize> = object : Parcelable.Creator<AdSize> {
            override fun createFromParcel(parcel: Parcel): AdSize {
                // Arguments are evaluated left to right, so the first int read becomes width,
                // matching the order in writeToParcel.
                return AdSize(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<AdSize?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AdSize> = PARCEL_CREATOR

        /**
         * optInt fills missing keys with 0, so an empty object gives AdSize(0, 0); only null input
         * or an exception gives null.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdSize? {
            return jsonObject?.runCatching {
                AdSize(
                    width = optInt(KEY_WIDTH),
                    height = optInt(KEY_HEIGHT)
                )
            }?.getOrNull()
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): AdSize? {
            return createFromJSONObject(jsonObject)
        }
    }
}
