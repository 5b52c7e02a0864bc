/*
 * Gson model of a response envelope whose data returns a new access token and refresh token with
 * their lifetimes.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespRefreshToken(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    /**
     * expiresIn and cookieMaxAge are separate Long values, so the token lifetime and the cookie
     * age can differ.
     */
    class Data(
        @SerializedName("accessToken") val accessToken: String,
        @SerializedName("refreshToken") val refreshToken: String,
        @SerializedName("expiresIn") val expiresIn: Long,
        @SerializedName("cookieMaxAge") val cookieMaxAge: Long
    )
}
