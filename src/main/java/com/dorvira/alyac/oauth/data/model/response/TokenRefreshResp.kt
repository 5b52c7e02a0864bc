package com.dorvira.alyac.oauth.data.model.response

import e00.c_2

/**
 * The three annotated names match those of LoginResp, which also has loginType.
 */
data class TokenRefreshResp(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("refresh_token") val refreshToken: String
){
    fun toLoginResp(){
    }
}
