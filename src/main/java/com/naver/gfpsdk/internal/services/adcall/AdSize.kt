package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.DeviceUtils
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

/**
 * Represents advertisement size.
 *
 * @property width width
 * @property height height
 * @constructor Creates an instance of [AdSize] using specified parameters.
 */
@Keep
data class AdSize(val width: Int, val height: Int) : Parcelable {

    /**
     * Gets height in pixels.
     *
     * @param context context
     */
    fun getHeightInPixels(context: Context) =
        if (height < 0) -1 else DeviceUtils.dpToPixels(context, height)

    /**
     * Gets width in pixels.
     *
     * @param context context
     */
    fun getWidthInPixels(context: Context) = if (width < 0) -1 else DeviceUtils.dpToPixels(context, width)

    companion object : JSONUnmarshallable<AdSize> {

        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"

        // Android looks up a static field named CREATOR; @JvmField exposes it as one instead of a
        // companion getter.
        @JvmField
        val CREATOR: Parcelable.Creator<AdSize> = AdSizeParcelCreator()

        // @JvmStatic lets Java callers reach this directly on AdSize.
        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): AdSize? {
            // Any failure while reading the JSON yields null
            return json?.let {
                runCatching {
                    // optInt never throws; a missing or non-numeric key gives 0, so a partial
                    // object still yields a size rather than null.
                    AdSize(
                        width = it.optInt(KEY_WIDTH),
                        height = it.optInt(KEY_HEIGHT)
                    )
                }.getOrNull()
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Width then height; createFromParcel reads the values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.width)
        dest.writeInt(this.height)
    }

    class AdSizeParcelCreator : Parcelable.Creator<AdSize> {

        override fun createFromParcel(source: Parcel) = AdSize(
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<AdSize?> = arrayOfNulls(size)
    }
}
