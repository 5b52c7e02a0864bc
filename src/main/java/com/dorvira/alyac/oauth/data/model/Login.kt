/*
 * Holds access and refresh tokens with their expiry times; the mutable login type defaults to
 * NONE.
 */
package com.dorvira.alyac.oauth.data.model

import login.LoginType

data class Login(
    val accessToken: String,
    val accessTokenExpireTime: Long,
    val tokenType: String,
    val refreshToken: String,
    val refreshTokenExpireTime: Long,
    var loginType: LoginType = LoginType.NONE
)
