/*
 * A Kakao login failure for onError; code and message may be null, but a cause is required.
 */
package com.dorvira.alyac.oauth.data.sns.kakao

import com.dorvira.alyac.oauth.data.model.UserOAuthError

data class KakaoOAuthError(
    override val errorCode: String?,
    override val errorMessage: String?,
    override val exception: Exception
) : UserOAuthError(errorCode, errorMessage, exception)
