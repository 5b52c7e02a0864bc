/*
 * Parses a JSON object whose "codes" object maps each feedback code to its description, and turns
 * it into a list of feedback items.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

@Parcelize
internal data class AdMuteFeedbackResponse(
    val feedbacks: List<AdMuteFeedback>
) : Parcelable {
    companion object : JSONUnmarshallable<AdMuteFeedbackResponse> {
        private const val KEY_CODES = "codes"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdMuteFeedbackResponse? = jsonObject?.runCatching {
            AdMuteFeedbackResponse(
                feedbacks = optJSONObject(KEY_CODES)
                    .toMap()
                    .mapNotNull { (code, desc) ->
                        if (code.isNotBlank() && desc.isNotBlank()) {
                            // The theme is not set here, so each parsed item starts with the light
                            // theme.
                            AdMuteFeedback(code, desc)
                        } else {
                            null
                        }
                    }
                    .toList()
            )
        }?.getOrNull()
    }
}
