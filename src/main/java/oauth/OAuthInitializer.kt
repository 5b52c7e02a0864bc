/*
 * Stores OAuth client settings and last error info through OAuthRepository, with one suspend save
 * per value, awaited in order.
 */
package oauth

import oauth.repository.OAuthRepository

class OAuthInitializer(private val oauthRepository: OAuthRepository) {

    /**
     * Overwrites all five stored values, passing null client fields through unchanged.
     */
    suspend fun initData(
        clientId: String?,
        clientSecret: String?,
        clientName: String?,
        callbackUrl: String?,
        lastErrorCode: String,
        lastErrorMessage: String,
    ) {
        oauthRepository.saveClientId(clientId = clientId)
        oauthRepository.saveClientSecret(clientSecret = clientSecret)
        oauthRepository.saveClientName(clientName = clientName)
        oauthRepository.saveCallbackUrl(callbackUrl = callbackUrl)
        oauthRepository.saveLastErrorInfo(lastErrorCode = lastErrorCode, lastErrorMessage = lastErrorMessage)
    }

    /**
     * Updates only the error info and, unlike initData, accepts a null code or message.
     */
    suspend fun setUpLastErrorInfo(lastErrorCode: String?, lastErrorMessage: String?) {
        oauthRepository.saveLastErrorInfo(
            lastErrorCode = lastErrorCode,
            lastErrorMessage = lastErrorMessage,
        )
    }
}
