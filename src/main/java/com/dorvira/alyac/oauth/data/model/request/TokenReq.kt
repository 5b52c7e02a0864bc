/*
 * Holds one access token; toMap uses the same access-token key as the JSON field.
 */
package com.dorvira.alyac.oauth.data.model.request

import com.google.gson.annotations.SerializedName

data class TokenReq(
    @SerializedName("access-token") val accessToken: String
){
    fun toMap(): Map<String, Any> {
        return linkedMapOf(
            "access-token" to accessToken
        )
    }
}
