/*
 * Carries the Google ID token (as accessToken), account ID and email; the parent takes userId
 * first.
 */
package com.dorvira.alyac.oauth.data.sns.google

import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess

data class GoogleOAuthSuccess(
    override val accessToken: String,
    override val userId: String,
    override val email: String
) :
    UserOAuthSuccess(userId, accessToken, null, null, email)
