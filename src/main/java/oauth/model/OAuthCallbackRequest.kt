package oauth.model

/** The extras of the login page's result: the authorization code and state, or its error. */
data class OAuthCallbackRequest(
    val oauthCode: String?,
    val oauthState: String?,
    val errorCode: String?,
    val errorDesc: String?,
)
