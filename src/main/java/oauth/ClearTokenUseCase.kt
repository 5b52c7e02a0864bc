/*
 * Writes empty strings over the saved access and refresh tokens and resets the last error to NONE.
 */
package oauth

import oauth.model.OAuthErrorCode
import oauth.repository.OAuthRepository

class ClearTokenUseCase(private val oauthRepository: OAuthRepository) {
    suspend operator fun invoke() {
        oauthRepository.saveAccessToken("")
        oauthRepository.saveRefreshToken("")
        oauthRepository.saveLastErrorInfo(OAuthErrorCode.NONE.code, "")
    }
}
