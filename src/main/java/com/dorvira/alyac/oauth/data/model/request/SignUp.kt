/*
 * Sign-up request data, serialized by Gson or flattened by toMap into a key-value map; only the
 * invite code is optional.
 */
package com.dorvira.alyac.oauth.data.model.request

import login.LoginType
import com.google.gson.annotations.SerializedName as JsonName

data class SignUp(
    @field:JsonName("gender") val gender: Gender,
    @field:JsonName("year-of-birth") val birth: Int,
    @field:JsonName("login-access-token") val accessToken: String,
    @field:JsonName("login-type") val loginType: LoginType,
    @field:JsonName("fcm-client-id") val clientId: String,
    @field:JsonName("invite-code") var inviteCode: String? = null
) {
    fun toMap(): Map<String, @JvmSuppressWildcards Any> {
        val map: MutableMap<String, @JvmSuppressWildcards Any> = mutableMapOf()
        // The gender and login type enum values are stored as objects, not converted to strings.
        map["gender"] = gender
        map["year-of-birth"] = birth
        map["login-access-token"] = accessToken
        map["fcm-client-id"] = clientId

        map["login-type"] = loginType

        // A null or empty invite code leaves the key out, so the map has five entries; otherwise
        // it has six.
        inviteCode?.let {
            if (it.isNotEmpty()) {
                map["invite-code"] = it
            }
        }

        return map
    }
}
