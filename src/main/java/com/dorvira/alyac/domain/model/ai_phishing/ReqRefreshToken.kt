/*
 * Data class wrapping one refresh token, mapped by Gson to the "refreshToken" key.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

data class ReqRefreshToken(
    @SerializedName("refreshToken") val refreshToken: String
)
