/*
 * Wraps a Facebook SDK exception as the shared UserOAuthError reported to callers.
 */
package com.dorvira.alyac.oauth.data.sns.facebook

import com.dorvira.alyac.oauth.data.model.UserOAuthError

internal data class FacebookOAuthError(
    override val exception: Exception
) : UserOAuthError(
    exception = exception
)
