/*
 * Refreshed token response with the same three JSON fields as LoginResp, minus its loginType.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.google.gson.annotations.SerializedName

data class TokenRefreshResp(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String
){
    fun toLoginResp(){
    }
}
