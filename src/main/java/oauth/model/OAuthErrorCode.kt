package oauth.model

/**
 * Error of a login or token request: the code as the token server sends it, and a readable
 * description.
 */
enum class OAuthErrorCode(val code: String, val description: String) {
    NONE("", ""),
    CLIENT_USER_CANCEL("user_cancel", "The user cancelled the login."),
    CLIENT_ERROR_CONNECTION_ERROR("connection_error", "The token server could not be reached."),
    CLIENT_ERROR_CERTIFICATION_ERROR("certification_error", "The token server's certificate was not accepted."),
    SERVER_ERROR_ACCESS_DENIED("access_denied", "The token server denied access."),
    SERVER_ERROR_SERVER_ERROR("server_error", "The token server had an internal error."),
    SERVER_ERROR_TEMPORARILY_UNAVAILABLE("temporarily_unavailable", "The token server is temporarily unavailable."),
    ERROR_NO_CATAGORIZED("unknown_error", "An unknown error occurred.");

    companion object {
        /** A missing or empty code means no error; an unknown one is uncategorized. */
        @JvmStatic
        fun fromString(code: String?): OAuthErrorCode {
            if (code.isNullOrEmpty()) return NONE
            return entries.firstOrNull { it.code == code } ?: ERROR_NO_CATAGORIZED
        }
    }
}
