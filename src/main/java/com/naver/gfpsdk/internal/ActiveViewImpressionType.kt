/*
 * Holds a viewability threshold: a visible fraction from 0 to 1, a minimum visible time in
 * milliseconds and a label. Instances travel through Parcel, and fromViewableImpConfig turns a
 * percentage-based config into one, defaulting to the 50%+1s preset.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written as double, long, then string, and CREATOR reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(visibleRatio)
        dest.writeLong(visibleTimeMillis)
        dest.writeString(desc)
    }

    companion object {
        const val MAX_PERCENT = 100.0

        @JvmField
        val VISIBLE_50_PERCENT_1S = ActiveViewImpressionType(0.5, 1000, "50%+1s")

        @JvmField
        val VISIBLE_50_PERCENT_2S = ActiveViewImpressionType(0.5, 2000, "50%+2s")

        @JvmField
        val VISIBLE_100_PERCENT_0S = ActiveViewImpressionType(1.0, 0, "100%+0s")

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveViewImpressionType> {
            override fun createFromParcel(source: Parcel): ActiveViewImpressionType {
                return ActiveViewImpressionType(source.readDouble(), source.readLong(), source.readString())
            }

            override fun newArray(size: Int): Array<ActiveViewImpressionType?> {
                return arrayOfNulls(size)
            }
        }

        fun fromViewableImpConfig(config: ViewableImpConfig?): ActiveViewImpressionType {
            return when {
                config == null -> VISIBLE_50_PERCENT_1S
                // A null config or a negative ratio or time falls back to the 50%+1s preset.
                config.ratio < 0 || config.ms < 0 -> VISIBLE_50_PERCENT_1S
                else -> {
                    // Ratio is a percentage capped at 100 and scaled to a fraction, so 30 gives
                    // 0.3 and 150 gives 1.0.
                    val validRatio = config.ratio.coerceAtMost(MAX_PERCENT) / MAX_PERCENT
                    val validTime = config.ms
                    ActiveViewImpressionType(validRatio, validTime, "From Waterfall")
                }
            }
        }
    }
}
