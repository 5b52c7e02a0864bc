/*
 * Holds reward settings: the seconds before the reward is granted and a close-button setting kept
 * as an int. The companion's reader parses it from JSON, and it goes through a Parcel as a long
 * followed by an int.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the long, then the int, and createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rewardGrantSec)
        dest.writeInt(showCloseButton)
    }

    companion object Companion : JsonObjectReader<RewardedInfo> {
        const val KEY_REWARD_GRANT = "rewardGrant"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardedInfo> {

            override fun createFromParcel(source: Parcel): RewardedInfo {
                return RewardedInfo(
                    source.readLong(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RewardedInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): RewardedInfo? {
            return createFromJSONObject(jsonObject)
        }

        /**
         * Null input returns null. The rewardGrant key fills rewardGrantSec, and absent keys
         * default to 0 for both fields.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): RewardedInfo? {
            return jsonObject?.let {
                runCatching {
                    RewardedInfo(
                        it.optLong(KEY_REWARD_GRANT),
                        it.optInt(KEY_SHOW_CLOSE_BUTTON, 0)
                    )
                }.getOrNull()
            }
        }
    }
}
