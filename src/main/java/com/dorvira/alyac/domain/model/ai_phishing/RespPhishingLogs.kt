/*
 * Gson model of a response whose data holds one messageId and message; the envelope itself has no
 * top-level message field.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespPhishingLogs(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Data
) {
    class Data(
        @SerializedName("messageId") val messageId: String,
        @SerializedName("message") val message: String
    )
}
