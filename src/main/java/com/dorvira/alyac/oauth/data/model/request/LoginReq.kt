/*
 * Login request with a token and a client id, sendable as a Gson body or as a key-value map.
 */
package com.dorvira.alyac.oauth.data.model.request

import com.google.gson.annotations.SerializedName as JsonName

data class LoginReq(
    @field:JsonName("login-access-token") val token: String,
    @field:JsonName("push-client-id") val clientId: String
) {
    /**
     * Returns a new map on each call, holding both fields.
     */
    fun toMap(): Map<String, @JvmSuppressWildcards Any> {
        val map: MutableMap<String, @JvmSuppressWildcards Any> = mutableMapOf()
        map["login-access-token"] = token
        map["fcm-client-id"] = clientId
        return map
    }
}
