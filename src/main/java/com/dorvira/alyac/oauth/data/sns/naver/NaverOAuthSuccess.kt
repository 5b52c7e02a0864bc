/*
 * Passes the profile id, both tokens, the expiry time and the email unchanged to UserOAuthSuccess,
 * where only userId may be null.
 */
package com.dorvira.alyac.oauth.data.sns.naver

import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess

data class NaverOAuthSuccess(
    override val userId: String?,
    override val accessToken: String,
    override val refreshToken: String,
    override val expireAt: Long,
    override val email: String
) : UserOAuthSuccess(userId, accessToken, refreshToken, expireAt, email)
