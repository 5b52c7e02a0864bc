/*
 * Sends a token-deletion request using the stored client id, secret and access token plus the
 * current locale. Missing values are sent as empty strings. The reply's result and error fields
 * are returned unchanged, and nothing is stored.
 */
package oauth

import app.strings.LocaleUtil
import oauth.model.OAuthResult
import oauth.repository.OAuthRepository

class DeleteTokenUseCase(private val oauthRepository: OAuthRepository) {
    suspend operator fun invoke(): OAuthResult {
        val clientId = oauthRepository.clientId ?: ""
        val clientSecret = oauthRepository.clientSecret ?: ""
        val accessToken = oauthRepository.accessToken ?: ""
        val response = oauthRepository.requestDeleteToken(clientId, clientSecret, accessToken, LocaleUtil.locale)

        return OAuthResult(
            response.result,
            response.error,
            response.errorDescription
        )
    }
}
