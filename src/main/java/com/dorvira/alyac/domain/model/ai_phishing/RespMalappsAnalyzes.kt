/*
 * Like RespMalappsAnalyze, but "data" is a JSON array, decoded into a List of requestId and status
 * pairs.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespMalappsAnalyzes(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<Data>
) {
    class Data(
        @SerializedName("requestId") val requestId: String,
        @SerializedName("status") val status: String
    )
}
