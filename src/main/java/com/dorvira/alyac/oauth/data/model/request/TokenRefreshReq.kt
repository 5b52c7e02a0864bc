/*
 * Token refresh request pairing access and refresh tokens, sendable as a Gson body or as a map.
 */
package com.dorvira.alyac.oauth.data.model.request

import com.google.gson.annotations.SerializedName as JsonName

data class TokenRefreshReq(
    @field:JsonName("access-token") val accessToken: String,
    @field:JsonName("refresh-token") val refreshToken: String
) {
    /**
     * The map keys match the Gson serialized names exactly.
     */
    fun toMap(): Map<String, @JvmSuppressWildcards Any> {
        val map: MutableMap<String, @JvmSuppressWildcards Any> = mutableMapOf()
        map["access-token"] = accessToken
        map["refresh-token"] = refreshToken
        return map
    }
}
