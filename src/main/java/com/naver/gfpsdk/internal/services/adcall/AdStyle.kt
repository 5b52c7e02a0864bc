/*
 * AdStyle carries a style type and id, built from JSON through the companion's
 * createFromJSONObject or rebuilt from a Parcel by AdStyleParcelCreator. writeToParcel and
 * createFromParcel must keep the same field order, type then id.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

/**
 * Represents advertisement style.
 *
 * @property type type
 * @property id id
 */
@Keep
data class AdStyle(
    val type: String,
    val id: String
) : Parcelable {

    companion object : JSONUnmarshallable<AdStyle> {

        private const val KEY_TYPE = "type"
        private const val KEY_ID = "id"

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyle> = AdStyleParcelCreator()

        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): AdStyle? {
            // Any failure while reading the JSON yields null
            return json?.let {
                runCatching {
                    // optString gives a default string for a missing key instead of throwing, so
                    // absent fields still produce an AdStyle.
                    val type = it.optString(KEY_TYPE)
                    val id = it.optString(KEY_ID)
                    AdStyle(type, id)
                }.getOrNull()
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order createFromParcel depends on.
        dest.writeString(this.type)
        dest.writeString(this.id)
    }

    class AdStyleParcelCreator : Parcelable.Creator<AdStyle> {

        /**
         * A null string read from the Parcel makes the !! throw rather than produce an AdStyle.
         */
        override fun createFromParcel(source: Parcel) = AdStyle(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<AdStyle?> = arrayOfNulls(size)
    }
}
