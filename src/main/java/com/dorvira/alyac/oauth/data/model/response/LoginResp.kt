package com.dorvira.alyac.oauth.data.model.response

import e00.c_2

import login.LoginType

/**
 * loginType has no annotated name and defaults to NONE; as a var, callers can set it after
 * construction.
 */
data class LoginResp(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("refresh_token") val refreshToken: String,
    var loginType: LoginType = LoginType.NONE
)
