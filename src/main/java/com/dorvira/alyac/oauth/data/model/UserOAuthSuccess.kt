/*
 * Base type for OAuth results; only email is non-null.
 */
package com.dorvira.alyac.oauth.data.model

abstract class UserOAuthSuccess(open val userId: String?, open val accessToken: String?, open val refreshToken: String? = null, open val expireAt: Long? = null, open val email: String)
