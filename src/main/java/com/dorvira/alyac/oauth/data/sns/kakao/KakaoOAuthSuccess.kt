/*
 * Holds a Kakao login result; the superclass constructor gets null as refresh token, but the
 * overriding refreshToken property returns the value passed here.
 */
package com.dorvira.alyac.oauth.data.sns.kakao

import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess

data class KakaoOAuthSuccess(
    override val userId: String,
    override val accessToken: String,
    override val refreshToken: String?,
    override val expireAt: Long,
    override val email: String
) : UserOAuthSuccess(userId, accessToken, null, expireAt, email)
