package ad

import token.TokenManager

/**
 * The Authorization header value of the signed-in account, in the form the sign-in API requests
 * carry: "<token type> <access token>"; empty when no account is signed in.
 */
object AuthorizationHeader {
    val header: String
        get() = TokenManager.loginResp?.let { "${it.tokenType} ${it.accessToken}" } ?: ""
}
