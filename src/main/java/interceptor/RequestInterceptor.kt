package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import token.TokenManager

/**
 * Signs each sign-in API request with the current account's token, unless the call set its own
 * Authorization header.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val login = TokenManager.loginResp
        if (login == null || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "${login.tokenType} ${login.accessToken}").build()
        )
    }
}
