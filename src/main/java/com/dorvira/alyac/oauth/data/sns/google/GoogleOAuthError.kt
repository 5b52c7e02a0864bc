/*
 * Wraps a Google sign-in exception as a UserOAuthError, with its two other fields null.
 */
package com.dorvira.alyac.oauth.data.sns.google

import com.dorvira.alyac.oauth.data.model.UserOAuthError

data class GoogleOAuthError(override val exception: Exception) :
    UserOAuthError(null, null, exception)
