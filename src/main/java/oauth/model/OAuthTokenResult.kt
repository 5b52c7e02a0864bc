package oauth.model

/** Outcome of a token request as the login flow reports it. */
data class OAuthTokenResult(
    val accessToken: String,
    val refreshToken: String,
    val errorCode: OAuthErrorCode,
    val errorMessage: String,
)
