/*
 * Turns an OAuth callback's code and state into tokens and refreshes the access token, reading
 * client credentials from the repository and writing results back to it. invoke records the
 * callback through saveCallbackInfo, requests tokens, then saves either the whole result or the
 * last error. refreshToken saves new tokens and an expiry on success, or the error otherwise.
 */
package oauth

import app.strings.LocaleUtil
import oauth.model.OAuthErrorCode
import oauth.model.OAuthCallbackRequest
import oauth.model.OAuthTokenResult
import oauth.repository.OAuthRepository

class OAuthTokenUseCase(private val oauthRepository: OAuthRepository) {
    suspend fun invoke(request: OAuthCallbackRequest): OAuthTokenResult {
        val clientId = oauthRepository.clientId ?: ""
        val clientSecret = oauthRepository.clientSecret ?: ""
        val authCode = request.oauthCode ?: ""
        val state = request.oauthState ?: ""
        val locale = LocaleUtil.locale

        // Runs before the request, so the callback's error becomes the last error; only the cancel
        // and failure branches below replace it.
        saveCallbackInfo(request)

        val response = oauthRepository.requestAccessToken(clientId, clientSecret, state, authCode, locale)

        // Interruption is checked first, so a reply flagged both interrupted and successful is
        // reported as a user cancel and saveOAuthResult is skipped, though the returned tokens
        // still come from the reply.
        val error = if (response.isOAuthInterrupted) {
            OAuthErrorCode.CLIENT_USER_CANCEL.also {
                oauthRepository.saveLastErrorInfo(it.code, it.description)
            }
        } else if (response.isOAuthSuccess) {
            oauthRepository.saveOAuthResult(response)
            response.error
        } else {
            oauthRepository.saveLastErrorInfo(response.error.code, response.errorDescription)
            response.error
        }
        // The message comes from the chosen code's description, not from the reply's
        // errorDescription as in refreshToken.
        return OAuthTokenResult(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            errorCode = error,
            errorMessage = error.description
        )
    }

    suspend fun saveCallbackInfo(request: OAuthCallbackRequest) {
        oauthRepository.saveOAuthCode(request.oauthCode)
        oauthRepository.saveOAuthState(request.oauthState)
        oauthRepository.saveLastErrorInfo(request.errorCode, request.errorDesc)
    }

    suspend fun refreshToken(): OAuthTokenResult {
        val clientId = oauthRepository.clientId ?: ""
        val clientSecret = oauthRepository.clientSecret ?: ""
        val refreshToken = oauthRepository.refreshToken ?: ""

        val response = oauthRepository.requestRefreshToken(clientId, clientSecret, refreshToken, LocaleUtil.locale)

        // On failure the stored tokens stay as they were; only the last error is updated.
        if (!response.isOAuthSuccess) {
            oauthRepository.saveLastErrorInfo(response.error.code, response.errorDescription)
        } else {
            // The access token, its expiry and a rotated refresh token, when the reply has one,
            // are saved here.
            oauthRepository.saveAccessToken(response.accessToken)
            if (response.refreshToken.isNotEmpty()) oauthRepository.saveRefreshToken(response.refreshToken)
            // expiry stored as epoch seconds
            val expiresAtSec = System.currentTimeMillis() / 1000 + response.expiresIn
            // For example, a clock of 5,000,000 ms and an expiresIn of 3600 give 5000 + 3600 =
            // 8600.
            oauthRepository.saveAccessTokenExpiresAt(expiresAtSec)
        }

        return OAuthTokenResult(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            errorCode = response.error,
            errorMessage = response.errorDescription
        )
    }

    companion object
}
