/*
 * Holds a Facebook login result in shared UserOAuthSuccess form: the token string, user id, expiry
 * as epoch milliseconds, and email, which is empty when unavailable.
 */
package com.dorvira.alyac.oauth.data.sns.facebook

import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess

internal data class FacebookOAuthSuccess(
    override val accessToken: String,
    override val userId: String,
    override val expireAt: Long,
    override val email: String,
) : UserOAuthSuccess(
    accessToken = accessToken,
    userId = userId,
    expireAt = expireAt,
    email = email
)
