package oauth.model

/**
 * Reply of the token server to an access, refresh or delete request. expiresInString is the
 * token's lifetime in seconds as sent.
 */
data class OAuthResponse @JvmOverloads constructor(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresInString: String,
    val result: String,
    val error: OAuthErrorCode,
    val errorDescription: String,
    /** True when the request was cut off before the reply arrived. */
    val isOAuthInterrupted: Boolean = false,
) {
    val expiresIn: Long
        get() = expiresInString.toLongOrNull() ?: 0L

    val isOAuthSuccess: Boolean
        get() = error == OAuthErrorCode.NONE

    companion object {
        @JvmStatic
        fun emptyWithError(error: OAuthErrorCode, errorDescription: String): OAuthResponse =
            OAuthResponse("", "", "", "", "", error, errorDescription)
    }
}
