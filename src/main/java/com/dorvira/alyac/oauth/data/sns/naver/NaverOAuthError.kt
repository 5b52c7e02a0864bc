/*
 * Wraps a Naver failure as a UserOAuthError that carries a string code and message.
 */
package com.dorvira.alyac.oauth.data.sns.naver

import com.dorvira.alyac.oauth.data.model.UserOAuthError

data class NaverOAuthError(
    override val errorCode: String,
    override val errorMessage: String
) : UserOAuthError(errorCode, errorMessage)
