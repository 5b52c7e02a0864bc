/*
 * Gson model of a response envelope whose data holds a single loggedOut flag beside success and
 * message.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespLogout (
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    class Data(
        @SerializedName("loggedOut") val loggedOut: Boolean
    )
}
