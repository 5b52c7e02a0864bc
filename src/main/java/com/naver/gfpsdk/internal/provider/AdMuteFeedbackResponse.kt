/*
 * Holds the list of mute-feedback options, built either from a JSON object whose "codes" member
 * maps codes to descriptions, or from a Parcel. In the parcel form a count comes first, then each
 * entry written through AdMuteFeedback; the creator reads that count back and decodes the same
 * number of entries with AdMuteFeedback.CREATOR.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class AdMuteFeedbackResponse(
    val feedbacks: List<AdMuteFeedback>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size must come first because createFromParcel relies on it to know how many entries
        // follow.
        out.writeInt(feedbacks.size)
        feedbacks.forEach{ it.writeToParcel(out, flags) }
    }

    class AdMuteFeedbackResponseCreator: Parcelable.Creator<AdMuteFeedbackResponse>{
        override fun createFromParcel(parcel: Parcel): AdMuteFeedbackResponse {
            val size = parcel.readInt()
            val feedbacks = ArrayList<AdMuteFeedback>(size)
            for (i in 0 until size) {
                feedbacks.add(AdMuteFeedback.CREATOR.createFromParcel(parcel))
            }
            return AdMuteFeedbackResponse(
                feedbacks = feedbacks
            )
        }

        override fun newArray(size: Int): Array<AdMuteFeedbackResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonObjectReader<AdMuteFeedbackResponse> {
        @JvmField val CREATOR: Parcelable.Creator<AdMuteFeedbackResponse> = AdMuteFeedbackResponseCreator()
        const val CODES_KEY = "codes"

        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): AdMuteFeedbackResponse? {
            if (json == null) return null

            // Any exception thrown while converting is turned into null by getOrNull, so callers
            // get either a full response or nothing.
            return runCatching {
                val codes = toMap(json.optJSONObject(CODES_KEY))
                AdMuteFeedbackResponse(
                    feedbacks = codes.map{
                        // Entries with an empty or whitespace-only key or value are dropped; for
                        // example {"a":"Spam"," ":"x"} gives a single feedback (a, Spam).
                        if (
                            it.key.isBlank() || it.value.isBlank()
                        ) {
                            null
                        }else {
                            AdMuteFeedback(code = it.key, desc = it.value)
                        }

                    }.filterNotNull().toList()
                )

            }.getOrNull()
        }
    }
}
