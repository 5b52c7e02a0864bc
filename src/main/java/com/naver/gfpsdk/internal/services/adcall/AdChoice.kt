/*
 * Holds two ad-choice strings read from a JSON object under the keys priv and mute, and carries
 * them between Android components as a Parcelable. writeToParcel and AdChoiceCreator must write
 * and read the two strings in the same order.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

@Keep
data class AdChoice(
    val privacy: String,
    val mute: String,
) : Parcelable {

    companion object : JSONUnmarshallable<AdChoice> {

        private const val KEY_PRIVACY = "priv"
        private const val KEY_MUTE = "mute"

        @JvmField
        val CREATOR: Parcelable.Creator<AdChoice> = AdChoiceCreator()

        /**
         * Returns null when the argument is null or when building throws. A missing key gives the
         * empty string from optString rather than a failure.
         */
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdChoice? = jsonObject?.runCatching {
            AdChoice(
                privacy = optString(KEY_PRIVACY),
                mute = optString(KEY_MUTE),
            )
        }?.getOrNull()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacy)
        parcel.writeString(mute)
    }

    class AdChoiceCreator : Parcelable.Creator<AdChoice> {

        override fun createFromParcel(parcel: Parcel) = AdChoice(
            privacy = parcel.readString()!!,
            mute = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<AdChoice?> = arrayOfNulls(size)
    }
}
