/*
 * Login response holding the access token, refresh token and token type.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.google.gson.annotations.SerializedName

import login.LoginType

data class LoginResp(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    var loginType: LoginType = LoginType.NONE
)
