/*
 * Gson model of a response whose data is a single object giving one requestId and one status
 * string.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespMalappsAnalyze(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Data
) {
    class Data(
        @SerializedName("requestId") val requestId: String,
        @SerializedName("status") val status: String
    )
}
