package oauth

import com.dorvira.alyac.oauth.data.model.UserOAuthError
import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess

/**
 * Receives the outcome of an SNS login: the signed-in account or the reason it failed.
 */
interface OAuthResultCallback {
    fun onSuccess(result: UserOAuthSuccess)

    fun onError(error: UserOAuthError)
}
