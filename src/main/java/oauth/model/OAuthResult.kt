package oauth.model

/** Outcome of a token delete request. */
data class OAuthResult(
    val result: String,
    val error: OAuthErrorCode,
    val errorDescription: String,
)
