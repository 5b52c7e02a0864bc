/*
 * Base type for OAuth failures, where the code, message and exception are all optional.
 */
package com.dorvira.alyac.oauth.data.model

abstract class UserOAuthError(open val errorCode: String? = null, open val errorMessage: String? = null, open val exception: Exception? = null)
